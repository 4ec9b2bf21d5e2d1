/*
 * Shared mutable static SDK settings: ids, debug flag and base URL.
 */
package cn.taldatec.topspeed.uc.pay;

public class UCSdkConfig {
	public static int cpId = 0;
	public static int gameId = 0;
	public static int serverId = 0;
	public static boolean debugMode = false;
	public static String baseUrl = "http://203.0.113.10:84/nologin/login";

}
