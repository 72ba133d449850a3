/*
 * Shows a message conversation with one shop and lets the user send new messages to it. The base
 * list loader fetches rows from the message list URL with the shop id that getParams_2 builds, and
 * the adapter renders them from listLoader. Sending posts the typed text with the same shopId to
 * the compose URL and refreshes the loader when the callback reports error code 0. The activity
 * registers with EventBus in initView and unregisters in onDestroy, and an event with code 6
 * reloads the data.
 */
package com.brimerex.mymall.context.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.ClickLimitListener;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.entities.MessageDetail;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;

import de.greenrobot.event.EventBus;

public class MeMessageDetailActivity extends BaseListLoaderActivity<MessageDetail> {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.lv_list)
    MYSimpleListView lv_list;
    MeMessageDetailActivity$MyMessageDetailAdapter adapter = null;
    @Bind(R.id.et_me_message_detail_send_content)
    MYEditText et_me_message_detail_send_content;
    @Bind(R.id.btn_me_message_detail_send)
    Button btn_me_message_detail_send;

    /**
     * Stays 0 until getParams_2 reads the SHOP_ID extra; the send request uses whatever value it
     * holds at click time.
     */
    int shopId = 0;
    LayoutInflater layoutInflater;


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Pairs with the unregister in onDestroy; onEvent is reached only between the two.
        EventBus.getDefault().register(this);

        Bundle b = this.getIntent().getExtras();
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

        // Without a TITLE extra the bar keeps the center text from the layout.
        if (b != null && b.containsKey(KeyConstant.TITLE)) {
            String title = b.getString(KeyConstant.TITLE);
            navigation_bar.getCenterText().setText(title);
        }
        layoutInflater = LayoutInflater.from(getActivity());
        // Each path calls reset(): directly on empty input, otherwise from the request's
        // onProgress or onError.
        btn_me_message_detail_send.setOnClickListener(new ClickLimitListener() {
            @Override
            public void onValidClick(View v) {
                if (et_me_message_detail_send_content.getEditableText().length() > 0) {
                    // The user token is appended to the compose URL, and the body carries
                    // merchant_shop_id from shopId and the raw input text.
                    HttpJsonRequester request = new HttpJsonRequester(UrlConstant.messageComposeUrl + UserUtils.getToken(),
                            new ParamsBuilder()
                                    .put("merchant_shop_id", shopId)//店铺ID
                                    .put("content", et_me_message_detail_send_content.getEditableText().toString())
                                    .build(),
                            new HttpListener<JSONObject>() {
                                @Override
                                public void onProgress(int precent) {
                                    super.onProgress(precent);
                                    // reset() runs as soon as progress is reported, not only when
                                    // the request finishes.
                                    reset();
                                }

                                @Override
                                public void onError(boolean isNet, int errorCode, String errorMsg, JSONObject errObj) {
                                    reset();
                                    // Error code 0 counts as success and reloads the list so the
                                    // sent message appears; any other code shows the returned
                                    // message.
                                    if (errorCode == 0)
                                        listLoader.refresh();
                                    else
                                        MYToast.show(errorMsg);
                                }
                            });

                    // Dispatches the request through the shared engine with this activity as
                    // context.
                    HttpEngine.getInstance()
                            .send(request, BaseActivity.class.cast(getActivity()));
                } else {
                    MYToast.show(getString(R.string.msg_input_null));
                    reset();
                }
            }
        });
        adapter = new MeMessageDetailActivity$MyMessageDetailAdapter(this);
        lv_list.setAdapter(adapter);
    }

    @Override
    public JSONObject getParams_2() {
        Bundle b = this.getIntent().getExtras();
        if (b != null && b.containsKey(KeyConstant.SHOP_ID)) {
            shopId = b.getInt(KeyConstant.SHOP_ID);
            return new ParamsBuilder()
                    .put("merchant_shop_id", shopId)
                    .build();
        } else {
            MYToast.show("shop id absent");
            finish();
        }

        return null;

    }

    @Override
    public int getResID() {
        return R.layout.activity_messages_detail;
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public String getUrl() {
        return UrlConstant.messageListUrl + UserUtils.getToken();
    }


    @Override
    public Class<MessageDetail[]> getItemsClass() {
        return MessageDetail[].class;
    }


    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, ending event delivery to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Only event code 6 triggers a reload; every other code is ignored.
        if (event.code == 6)
            refreshData();
    }
}
