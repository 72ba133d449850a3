/*
 * A bottom-sheet payment chooser offering four payment rows plus a pay button and a close icon.
 * The constructor rejects any context other than a BasePaymentActivity, binds the views and routes
 * every click to the single onClick method. Choosing a row updates paymentType and the selected
 * highlight. The pay and close controls report that type to the ResultListener with codes 1 and
 * -1. show() forces the weixin row selected each time the dialog opens.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.context.base.BasePaymentActivity;
import com.dradera.api.appwidget.MYBottomDialog;
import com.dradera.api.listener.ResultListener;

public class MYPayBottomDialog extends MYBottomDialog implements View.OnClickListener {
    @Bind(R.id.btn_payment)
    Button btn_payment;
    @Bind(R.id.iv_payment_close)
    ImageView iv_payment_close;
    @Bind(R.id.ly_payment_paypal)
    LinearLayout ly_payment_paypal;
    @Bind(R.id.ly_payment_weixin)
    LinearLayout ly_payment_weixin;
    @Bind(R.id.ly_payment_zhifubao)
    LinearLayout ly_payment_zhifubao;
    @Bind(R.id.ly_payment_yinlian)
    LinearLayout ly_payment_yinlian;

    // 默认微信支付
    int paymentType = 2;

    /**
     * Optional; while it is null, pay and close clicks do nothing beyond reaching their switch
     * branch.
     */
    ResultListener resultListener;

    public MYPayBottomDialog(Context context) {
        super(context, R.layout.dialog_pay_bottom, 2131558617);

        // Checked after the superclass constructor has run, so a wrong context still throws
        // IllegalArgumentException before any views are bound.
        if (!(context instanceof BasePaymentActivity))
            throw new IllegalArgumentException("context must instanceof BasePaymentActivity");

        window.setBackgroundDrawable(null);
        // Fills the @Bind fields from the content view; every listener below needs them non-null,
        // so this must come first.
        ButterKnife.bind(this, getContentView());

        // Marks the paypal row selected at construction, but each show() clears this and selects
        // the weixin row instead.
        ly_payment_paypal.setSelected(true);
        ly_payment_paypal.setOnClickListener(this);
        ly_payment_weixin.setOnClickListener(this);
        ly_payment_zhifubao.setOnClickListener(this);
        ly_payment_yinlian.setOnClickListener(this);

        btn_payment.setOnClickListener(this);
        iv_payment_close.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Runs the same path as a tap on the weixin row: all four highlights are cleared and
        // paymentType becomes 2, so every opening starts from that choice whatever was picked last
        // time.
        onClick(ly_payment_weixin);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MYPayBottomDialog setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public int getPaymentType() {
        return paymentType;
    }

    /**
     * Clears all four options first, so at most one stays selected. The pay and close buttons leave
     * the selection and paymentType as they are.
     */
    @Override
    public void onClick(View v) {
        if (v != btn_payment && v != iv_payment_close) {
            ly_payment_paypal.setSelected(false);
            ly_payment_weixin.setSelected(false);
            ly_payment_zhifubao.setSelected(false);
            ly_payment_yinlian.setSelected(false);
        }
        // Type codes are weixin 2, zhifubao 1, yinlian 4 and paypal 3. A tap on yinlian, for
        // example, leaves paymentType at 4 with only that row highlighted.
        switch (v.getId()) {
            case R.id.ly_payment_weixin:
                paymentType = 2;
                v.setSelected(true);
                break;
            case R.id.ly_payment_zhifubao:
                paymentType = 1;
                v.setSelected(true);
                break;
            case R.id.ly_payment_yinlian:
                paymentType = 4;
                v.setSelected(true);
                break;
            case R.id.ly_payment_paypal:
                paymentType = 3;
                v.setSelected(true);
                break;
            case R.id.btn_payment:
                // Both result branches pass the current type; opening the dialog and pressing pay
                // at once gives onResult(1, 2).
                if (resultListener != null) resultListener.onResult(1, getPaymentType());
                break;
            case R.id.iv_payment_close:
                if (resultListener != null) resultListener.onResult(-1, getPaymentType());
                break;
            // Any other view id changes nothing here, although the four highlights were already
            // cleared above if that view was neither pay nor close.
            default:
                break;
        }
    }
}
