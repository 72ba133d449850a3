/*
 * Handles a failed comment-delete request from GoodsCommentsFragment. On a nonzero status it shows
 * the server's error message and refreshes the fragment's list through listLoader.
 */
package com.brimerex.mymall.context.goods;

import com.alibaba.fastjson.JSONObject;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;

class GoodsCommentsFragment$DeleteCommentListener extends HttpListener<JSONObject> {
   final GoodsCommentsFragment fragment;

   GoodsCommentsFragment$DeleteCommentListener(GoodsCommentsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(boolean isCache, int status, String errorMessage, JSONObject object) {
      if(status != 0) {
         MYToast.show(errorMessage);
         fragment.listLoader.refresh();
      }

   }
}
