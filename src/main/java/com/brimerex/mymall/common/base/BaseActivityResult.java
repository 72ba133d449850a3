package com.brimerex.mymall.common.base;

import android.content.Intent;

/**
* 对于Activity Result可以在 接受了请求后，基于不同的requestCode，在不同的fragment中实现方法，
* 达到类似于fragment直接获取到startActivity(xxx)之后，xxxActivity回传的intent效果
 *
 */
public interface BaseActivityResult {
    /**
     * 回调方法，针对不同的requestCode在不同的fragment实现不同的方法
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        intent数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
