/*
 * Handles failures of the delete-favorite request sent by MeFavoriteZrtFragment$ZrtListAdapter. On
 * a nonzero status it shows a network error toast and calls the fragment's onResume to reload the
 * list.
 */
package com.brimerex.mymall.context.favorate;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;

class MeFavoriteZrtFragment$ZrtListAdapter$DeleteFavoriteListener extends HttpListener<JSONObject> {
   final MeFavoriteZrtFragment$ZrtListAdapter adapter;

   MeFavoriteZrtFragment$ZrtListAdapter$DeleteFavoriteListener(MeFavoriteZrtFragment$ZrtListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onError(boolean isCache, int status, String errorMessage, JSONObject object) {
      // A status of 0 does nothing here; only nonzero statuses lead to the toast and the reload.
      if(status != 0) {
         MYToast.show(adapter.fragment.getString(R.string.str_common_network_error));
         // the item was already removed locally, so reload the list
         adapter.fragment.onResume();
      }

   }
}
