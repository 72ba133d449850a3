package com.dradera.api.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.utils.LogUtils;

import java.nio.charset.Charset;

/**
 * http 请求基类
 * The reply is {"code":int,"msg":String,"data":...,"total":int}; code 0 is success. Params go as
 * a JSON body (POST), no params means GET.
 */
public abstract class HttpBaseRequester<T> extends Request<T> {

    protected JSONObject params;
    protected HttpListener<T> listener;
    protected BaseActivity activity = null;
    protected BaseFragment fragment = null;
    protected HttpFilter httpFilter = null;
    protected String baseUrl = null;

    /**
     * envelope of the last reply, set on the network thread before delivery
     */
    protected int code = 0;
    protected String msg = null;
    protected int total = 0;

    public HttpBaseRequester(String url, JSONObject params, HttpListener<T> listener) {
        super(params == null ? Method.GET : Method.POST, url, listener);
        this.params = params;
        this.listener = listener;
    }

    /**
     * the activity is also the tag, so HttpEngine.cancel(activity) drops the request
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        setTag(activity);
    }

    /**
     * the fragment is also the tag, so HttpEngine.cancel(fragment) drops the request
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        setTag(fragment);
    }

    public void setHttpFilter(HttpFilter httpFilter) {
        this.httpFilter = httpFilter;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A url that is not absolute is joined to the base url.
     */
    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (baseUrl != null && !url.startsWith("http"))
            url = baseUrl + url;
        return url;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return params == null ? null : params.toJSONString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * 解析结果中的data
     */
    protected abstract T parseData(JSONObject result);

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject result = JSON.parseObject(json);
            code = result.getIntValue("code");
            msg = result.getString("msg");
            total = result.getIntValue("total");
            return Response.success(parseData(result), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            LogUtils.e("http parse error = " + e.getMessage());
            return Response.error(new ParseError(response));
        }
    }

    /**
     * The reply goes through the filter first; its answer is handed on as the first argument.
     */
    @Override
    protected void deliverResponse(T data) {
        boolean filtered = false;
        if (httpFilter != null)
            filtered = httpFilter.filter(activity != null ? activity : fragment.getBaseActivity(), code, data);
        if (listener != null)
            deliverResult(filtered, data);
    }

    protected void deliverResult(boolean filtered, T data) {
        listener.onError(filtered, code, msg, data);
    }
}
