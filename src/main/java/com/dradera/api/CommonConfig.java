package com.dradera.api;

import android.content.Context;

/**
 * 公共配置
 */
public class CommonConfig {

    /**
     * application context, set by init
     */
    public static Context context = null;

    /**
     * debug mode: LogUtils prints debug and info messages only when true
     */
    public static boolean debug = false;

    /**
     * 初始化
     */
    public static void init(Context _context, boolean _debug) {
        context = _context;
        debug = _debug;
    }
}
