/*
 * Sends feedback. initView puts a category fragment into its container and wires the navigation
 * bar. The left button closes the screen. The right button sends a request only when categories
 * are loaded and the content field validates. The request carries the chosen category's id, the
 * content and the contact, and the user's token is appended to the URL. A reply with code 0 shows
 * a success toast and closes the screen; any other code shows the server message.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;

/**
 * 意见反馈: the user picks a category in MeFeedBackCategoryFragment, writes the feedback and an
 * optional contact, and sends them with the right button of the navigation bar.
 */
public class MeFeedbackActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.et_me_feedback_content)
    MYEditText et_me_feedback_content;
    @Bind(R.id.et_me_feedback_contact)
    MYEditText et_me_feedback_contact;

    /**
     * Created in initView. Its items and selectIndex supply the category id sent with the
     * feedback.
     */
    MeFeedBackCategoryFragment categoryFragment;

    @Override
    public int getResID() {
        return R.layout.me_feedback_activity_layout;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // 反馈类别
        categoryFragment = new MeFeedBackCategoryFragment();
        // replace removes any fragment already in ly_me_messages_category's container, so
        // rebuilding the view does not stack category fragments.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ly_me_feedback_category, categoryFragment)
                .commit();

        // Three slots in order: left, middle (null) and right.
        navigation_bar.setClickListeners(new View.OnClickListener() { // 左侧按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, new View.OnClickListener() { // 右侧按钮
            @Override
            public void onClick(View v) {
                // Nothing to send until the categories have arrived.
                if (categoryFragment.items == null || categoryFragment.items.length == 0) {
                    return;
                }
                // 提交反馈
                if (ValidationUtils.validate(new MYEditText[]{et_me_feedback_content})) {
                    // The waiting dialog stays up until the reply, and onError hides it on both
                    // outcomes.
                    showWaitingDialogNoFinish();
                    // selectIndex is used directly as an index into items, so it must lie between
                    // 0 and items.length - 1; the length check above guarantees there is at least
                    // one item.
                    HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.feedbackSubmitUrl + UserUtils.getToken(), new ParamsBuilder()
                            .put("feedback_category_id", categoryFragment.items[categoryFragment.selectIndex].getId())
                            .put("content", et_me_feedback_content.getText().toString())
                            .put("contact", et_me_feedback_contact.getText().toString()).build(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean isServerError, int code, String msg, JSONObject object) {
                            hideWaitingDialog();
                            // Code 0 means success even though the reply arrives in onError.
                            if (code == 0) { // 成功
                                MYToast.show(getString(R.string.str_me_feedback_success));
                                finish();
                            } else {
                                MYToast.show(msg);
                            }
                        }
                    });
                    // getActivity() is cast to BaseActivity because that is the type
                    // HttpEngine.send takes.
                    HttpEngine.getInstance().send(requester, (BaseActivity) getActivity());
                }
            }
        });

        // 在按钮状态上绑定输入框
        ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_me_feedback_content}, navigation_bar);
    }
}
