/*
 * Compile-time switches, addresses and a User-Agent template shared as constants; PostData.getPost
 * fills tantoraAgent by replacing %versionName% with globalData.versionName and
 * %default-user-agent% with globalData.defaultAgent.
 */
package cn.taldatec.topspeed.uc;

/**
 * 控制开关
 * */
public class gameConfig
{
	/**
     *  调试模式
     */

    public static final boolean Debug = false;


    /**
     *  社区登录地址
     */
    public static final String loginUrl = "http://game.example/nologin/login/android";


    /**
     *  User-Agent 模板，使用时替换 %default-user-agent% 与 %versionName%
     */

    public static final String tantoraAgent = "%default-user-agent% tantora-android [%versionName%]";

    /**
     *  twitter 网页版
     */

    public static final String twitterLink = "https://mobile.twitter.com/home";


    /**
     * 是否启动安装跟踪
     */

    public static final boolean useInstallTracking = true;


    /**
     *  登陆异常时最大尝试次数
     */

    public static final int maxRetry = 1;

    public static final boolean useTapJoy = false;

    public static  final boolean useBillingService = false;


}
