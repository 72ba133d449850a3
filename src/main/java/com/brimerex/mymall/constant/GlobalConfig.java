package com.brimerex.mymall.constant;

/**
 * 全局配置
 */
public class GlobalConfig {

    /**
     * API base address, handed to HttpEngine.init as its base URL. It is the backend on this
     * machine's loopback; the port is the one setting, the system property mymall.port (default
     * 8686). Every UrlConstant value is built on it.
     */
    public static final String apiSecret = "http://127.0.0.1:" + Integer.getInteger("mymall.port", 8686) + "/";

    /**
     * Push service API key: a placeholder, no real key.
     */
    public static final String activeKey = "YOUR_BAIDU_PUSH_API_KEY";

    /**
     * Device value that web pages receive as device=; 2 is this Android app, as in the push
     * callback's device param.
     */
    public static final String envVersion = "2";

    /**
     * 领取优惠券的广播
     */
    public static final String couponAction = "com.brimerex.mymall.action.COUPON";

    /**
     * 请求登录的广播
     */
    public static final String loginRequestAction = "com.brimerex.mymall.action.LOGIN_REQUEST";

    /**
     * 调试模式, set once at start-up through setDebugMode
     */
    public static boolean debugMode = false;

    public static void setDebugMode(boolean debugMode) {
        GlobalConfig.debugMode = debugMode;
    }
}
