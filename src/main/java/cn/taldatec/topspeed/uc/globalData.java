/*
 * Static, process-wide fields shared across the app's classes, starting as empty strings, zero,
 * false or null. In the code shown, PostData reads versionName and defaultAgent and
 * RefererReceiver writes BCreferer.
 */
package cn.taldatec.topspeed.uc;

import android.content.Context;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.HttpContext;

/**
 * 全局数据实体类
 * */
public class globalData
{
    /**
     * 存储设备ID
     */
    public static String deviceId = "";

    /**
     * 会话ID
     */
    public static String session_id = "";

    /**
     * 请求ID
     */

    public static String request_id = "";


    public static String appSign = "";

    /**
     * 本次session 已准备好的支付地址
     */

    public static String billUrl = "";


    /**
     * 直连下载地址
     */
    public static String downloadLink = "";

    /**
     * 断开重连地址
     */
    public static String redirUrl = "";

    /**
     * 最后一次loaded的地址
     */

    public static String lastUrl = "";
    

    /**
     * 实际引用地址 将要向服务器发送的referer
     */

    public static String referer = "";

    /**
     * Basic Context
     */
    public static Context ctx = null;

    /**
     * 主 Activity Context
     */
    public static Context mainCtx = null;

    /**
     * 版本号
     * */
    public static int versionNumber = 0;

    /**
     * 版本名
     * */
    public static String versionName = "";

    public static BasicCookieStore cookieStore = null;
    public static HttpContext localContext = null;

    public static int reloadPageTry = 0;

    public static String Path = "";
    public static String Query = "";

    /**
     * Set by RefererReceiver from the broadcast's referrer after URL decoding, and also saved to
     * preferences there.
     */
    public static String BCreferer = "";

    public static boolean logged = false;

    /**
     * Replaces %default-user-agent% in the User-Agent that PostData builds.
     */
    public static String defaultAgent = "";

    public static String tracking_url = "";
}
