package com.dradera.api.http;

import com.dradera.api.base.BaseActivity;

/**
 * http 请求结果过滤
 */
public abstract class HttpFilter {

    /**
     * @param activity 发起请求的 activity
     * @param statusCode 状态码
     * @param data 结果
     */
    public abstract boolean filter(BaseActivity activity, int statusCode, Object data);
}
