/*
 * Runs the account tab hosted by MainActivity. It shows either a login/register area or the
 * signed-in user's header, and sends taps to the order, address, favorite, coupon, message,
 * feedback, about and refund screens. initView wires the listeners once. onResume redraws the
 * login state and header on every resume, then sends a dashboard request whose listener sets the
 * order-count badges and the unread-message dot. Entries that need an account check
 * UserUtils.isLoggedIn first; if that fails they send the logout broadcast instead of opening a
 * screen.
 */
package com.brimerex.mymall.context.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCircleTipView;
import com.brimerex.mymall.appwidget.MYSettingsItem;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.address.MeAddressActivity;
import com.brimerex.mymall.context.coupon.MeCouponActivity;
import com.brimerex.mymall.context.favorate.MeFavoriteActivity;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.context.login.LoginActivity;
import com.brimerex.mymall.context.message.MeMessageActivity;
import com.brimerex.mymall.context.order.MeOrderActivity;
import com.brimerex.mymall.context.refund.RefundActivity;
import com.brimerex.mymall.entities.DashBoard;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.SysUtils;
import com.dradera.api.utils.ViewUtils;

/**
 * 我的界面
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Header bar; initView sets only its third click handler, which leads to the settings screen.
     */
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigationBar;
    /**
     * Becomes clickable only once onResume has found a cached user; a tap then opens the avatar in
     * the image viewer.
     */
    @Bind(R.id.ivMeUserFace)
    MYImageView iv_user_face;
    @Bind(R.id.tvMeUserTitle)
    TextView tv_user_title;
    @Bind(R.id.tvMeUserDesc)
    TextView tv_user_desc;

    /**
     * Settings rows, all sent through onClick and told apart there by view id.
     */
    @Bind(R.id.lySettingsOrders)
    MYSettingsItem ly_settings_orders;
    @Bind(R.id.lySettingsAddresses)
    MYSettingsItem ly_settings_addresses;
    @Bind(R.id.lySettingsFavorites)
    MYSettingsItem ly_settings_favorites;
    @Bind(R.id.lySettingsCoupon)
    MYSettingsItem ly_settings_coupon;
    @Bind(R.id.lySettingsMessages)
    MYSettingsItem ly_settings_messages;
    @Bind(R.id.lySettingsFeedback)
    MYSettingsItem ly_settings_feedback;
    @Bind(R.id.lySettingsAbout)
    MYSettingsItem ly_settings_about;

    /**
     * Order-status rows. Each one holds an MYCircleTipView badge, which is found with
     * ViewUtils.findChildView whenever it is shown or hidden.
     */
    @Bind(R.id.rySettingsEvaluated)
    RelativeLayout ry_settings_evaluated;
    @Bind(R.id.rySettingsReceived)
    RelativeLayout ry_settings_received;
    @Bind(R.id.rySettingsShipped)
    RelativeLayout ry_settings_shipped;
    @Bind(R.id.rySettingsPayment)
    RelativeLayout ry_settings_payment;
    @Bind(R.id.rySettingsRefund)
    RelativeLayout ry_settings_refund;

    /**
     * onResume keeps these two areas mutually exclusive: only one of them is visible, depending on
     * the login state.
     */
    @Bind(R.id.lySettingsLoginArea)
    LinearLayout ly_settings_login_area;
    @Bind(R.id.lySettingsUserArea)
    LinearLayout ly_settings_user_area;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.btn_register)
    Button btn_register;

    /**
     * Dot that shows unread messages; it is shown or hidden only, never given a count.
     */
    @Bind(R.id.vSettingsMessagesTips)
    View v_settings_messages_tips;

    @Override
    public int getResID() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // The first two listener slots are passed null, so only the third handler responds.
        navigationBar.setClickListeners(null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLoggedIn()) {
                    // Logged in but no cached user: the waiting dialog is shown and the main
                    // screen's onResume fetches the user; its listener refreshes this header and
                    // hides the dialog. Settings open on a later tap.
                    if (UserUtils.getUser() == null) {
                        getBaseActivity().showWaitingDialog();
                        ((MainActivity) getActivity()).onResume();
                    } else {
                        ActivityUtils.startActivity(getActivity(), MeSettingsActivity.class, null);
                    }
                } else {
                    // When not logged in, settings do not open; the logout broadcast is sent, the
                    // same response the protected entries in onClick give.
                    UserUtils.sendLogoutBroadcast(getActivity());
                }
            }
        });

        ly_settings_orders.setOnClickListener(this);
        ly_settings_addresses.setOnClickListener(this);
        ly_settings_favorites.setOnClickListener(this);
        ly_settings_coupon.setOnClickListener(this);
        ly_settings_messages.setOnClickListener(this);
        ly_settings_feedback.setOnClickListener(this);
        ly_settings_about.setOnClickListener(this);
        // The about row's subtext shows the app version name in parentheses.
        ly_settings_about.setSubText("(" + SysUtils.getVersionName() + ")");

        ry_settings_payment.setOnClickListener(this);
        ry_settings_shipped.setOnClickListener(this);
        ry_settings_received.setOnClickListener(this);
        ry_settings_evaluated.setOnClickListener(this);
        ry_settings_refund.setOnClickListener(this);

        // These buttons sit in the login area, so they can only be tapped while onResume has it
        // visible.
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle is built on every tap but is filled only by the four order-status cases.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_login:
                ActivityUtils.startActivity(getActivity(), LoginActivity.class, null);
                break;
            case R.id.btn_register:
                // Register opens the same LoginActivity with KEY_LOGIN_MODE set to 1; a plain
                // login passes no bundle, so the key is absent.
                ActivityUtils.startActivity(getActivity(),
                        LoginActivity.class, new ParamsBuilder().putExtra(KeyConstant.KEY_LOGIN_MODE, 1).buildBundle());
                break;
            case R.id.ivMeUserFace:
                // An empty or null avatar URL opens nothing; otherwise the viewer gets a
                // one-element array and starts at index 0.
                if (!TextUtils.isEmpty(UserUtils.getUser().getHead_url())) {
                    ImagesViewerActivity.startViewImage(getActivity(),
                            new String[]{UserUtils.getUser().getHead_url()}, 0);
                }
                break;
            case R.id.lySettingsAddresses:
                // Protected cases return rather than break once the broadcast is sent; after the
                // switch nothing else runs, so the effect is the same.
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MeAddressActivity.class, null);
                break;
            case R.id.lySettingsFavorites:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MeFavoriteActivity.class, null);
                break;
            case R.id.lySettingsMessages:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MeMessageActivity.class, null);
                break;
            case R.id.lySettingsCoupon:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MeCouponActivity.class, null);
                break;
            case R.id.lySettingsOrders:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MeOrderActivity.class, null);
                break;
            // Feedback and about open without a login check.
            case R.id.lySettingsFeedback:
                ActivityUtils.startActivity(getActivity(), MeFeedbackActivity.class, null);
                break;
            case R.id.lySettingsAbout:
                ActivityUtils.startActivity(getActivity(), MeAboutActivity.class, null);
                break;
            case R.id.rySettingsPayment:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                // Each status row passes its own KEY_ORDER_STATUS value to MeOrderActivity:
                // payment 1, shipped 2, received 3, evaluated 4. The plain orders row passes no
                // status.
                bundle.putInt(KeyConstant.KEY_ORDER_STATUS, 1);
                ActivityUtils.startActivity(getActivity(), MeOrderActivity.class, bundle);
                break;
            case R.id.rySettingsShipped:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                bundle.putInt(KeyConstant.KEY_ORDER_STATUS, 2);
                ActivityUtils.startActivity(getActivity(), MeOrderActivity.class, bundle);
                break;
            case R.id.rySettingsReceived:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                bundle.putInt(KeyConstant.KEY_ORDER_STATUS, 3);
                ActivityUtils.startActivity(getActivity(), MeOrderActivity.class, bundle);
                break;
            case R.id.rySettingsEvaluated:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                bundle.putInt(KeyConstant.KEY_ORDER_STATUS, 4);
                ActivityUtils.startActivity(getActivity(), MeOrderActivity.class, bundle);
                break;
            case R.id.rySettingsRefund:
                if (!UserUtils.isLoggedIn()) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                // Refund opens a separate screen and passes no status.
                ActivityUtils.startActivity(getActivity(), RefundActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out: the login area replaces the user area, and all five badges, the message dot
        // and the avatar image are cleared. The dashboard listener never touches the refund badge,
        // so it only changes here.
        if (!UserUtils.isLoggedIn()) {
            ly_settings_user_area.setVisibility(View.GONE);
            ly_settings_login_area.setVisibility(View.VISIBLE);

            ViewUtils.findChildView(ry_settings_payment, MYCircleTipView.class).setVisibility(View.GONE);
            ViewUtils.findChildView(ry_settings_shipped, MYCircleTipView.class).setVisibility(View.GONE);
            ViewUtils.findChildView(ry_settings_received, MYCircleTipView.class).setVisibility(View.GONE);
            ViewUtils.findChildView(ry_settings_evaluated, MYCircleTipView.class).setVisibility(View.GONE);
            ViewUtils.findChildView(ry_settings_refund, MYCircleTipView.class).setVisibility(View.GONE);
            v_settings_messages_tips.setVisibility(View.GONE);
            iv_user_face.setImage(null);
        } else {
            ly_settings_user_area.setVisibility(View.VISIBLE);
            ly_settings_login_area.setVisibility(View.GONE);
            // Logged in with no cached user: the header keeps its old content and no dashboard
            // request is sent until a user is cached.
            if (UserUtils.getUser() != null) {
                iv_user_face.setImage(UserUtils.getUser().getHead_url());
                tv_user_title.setText(UserUtils.getUser().getName());
                tv_user_desc.setText(UserUtils.getUser().getDescription());

                // Calling this again on each resume just replaces the listener with the same one.
                iv_user_face.setOnClickListener(this);

                // 订单及未读消息统计
                HttpObjectRequester<DashBoard> httpObjectRequester =
                        new HttpObjectRequester<>(
                                UrlConstant.pageDashboardUrl + UserUtils.getToken(),
                                null, new HttpObjectListener<DashBoard>() {
                            @Override
                            public void onError(boolean isError, int errorCode, String msg, DashBoard obj, int totalIncomeNum) {
                                // errorCode 0 means the counts arrived; any other code only shows
                                // the server message as a toast, and the badges keep their
                                // previous state.
                                if (errorCode == 0) {
                                    // 待付款数量
                                    if (obj.getOrder_unpaid() != 0) {
                                        // Any nonzero count shows its badge with the number as
                                        // text; for example, order_unpaid 3 shows "3" on the
                                        // payment row, and 0 hides the badge.
                                        ViewUtils.findChildView(ry_settings_payment, MYCircleTipView.class).setVisibility(View.VISIBLE);
                                        ViewUtils.findChildView(ry_settings_payment, MYCircleTipView.class).setText(String.valueOf(obj.getOrder_unpaid()));
                                    } else {
                                        ViewUtils.findChildView(ry_settings_payment, MYCircleTipView.class).setVisibility(View.GONE);
                                    }
                                    // 待发货数量
                                    if (obj.getOrder_unsend() != 0) {
                                        ViewUtils.findChildView(ry_settings_shipped, MYCircleTipView.class).setVisibility(View.VISIBLE);
                                        ViewUtils.findChildView(ry_settings_shipped, MYCircleTipView.class).setText(String.valueOf(obj.getOrder_unsend()));
                                    } else {
                                        ViewUtils.findChildView(ry_settings_shipped, MYCircleTipView.class).setVisibility(View.GONE);
                                    }
                                    // 待收货数量
                                    if (obj.getOrder_unsign() != 0) {
                                        ViewUtils.findChildView(ry_settings_received, MYCircleTipView.class).setVisibility(View.VISIBLE);
                                        ViewUtils.findChildView(ry_settings_received, MYCircleTipView.class).setText(String.valueOf(obj.getOrder_unsign()));
                                    } else {
                                        ViewUtils.findChildView(ry_settings_received, MYCircleTipView.class).setVisibility(View.GONE);
                                    }
                                    // 待评论数量
                                    if (obj.getOrder_uncomment() != 0) {
                                        ViewUtils.findChildView(ry_settings_evaluated, MYCircleTipView.class).setVisibility(View.VISIBLE);
                                        ViewUtils.findChildView(ry_settings_evaluated, MYCircleTipView.class).setText(String.valueOf(obj.getOrder_uncomment()));
                                    } else {
                                        ViewUtils.findChildView(ry_settings_evaluated, MYCircleTipView.class).setVisibility(View.GONE);
                                    }

                                    // Only zero versus nonzero matters here; the unread count
                                    // itself is not displayed.
                                    if (obj.getUnread_messages() == 0) {
                                        v_settings_messages_tips.setVisibility(View.GONE);
                                    } else {
                                        v_settings_messages_tips.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    MYToast.show(msg);
                                }
                            }
                        }, DashBoard.class);
                // The request URL is the dashboard address with the user token appended, and it is
                // sent with no parameters.
                HttpEngine.getInstance().send(httpObjectRequester, this);
            }
        }
    }
}
