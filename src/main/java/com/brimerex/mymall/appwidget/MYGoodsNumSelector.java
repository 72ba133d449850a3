/*
 * A quantity picker in which minus and add buttons step a count shown in the middle text view. The
 * count stays between a minimum of at least 1 and a maximum. Clicks notify the DataListener only
 * when the value actually moved. Setters and limit clamping update the display without notifying.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.dradera.api.listener.DataListener;

public class MYGoodsNumSelector extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.tv_goods_num_minus) TextView tv_goods_num_minus;
    @Bind(R.id.tv_goods_num_detail) TextView tv_goods_num_detail;
    @Bind(R.id.tv_goods_num_add) TextView tv_goods_num_add;

    DataListener<Integer> dataListener = null; // 数据变化监听器
    /**
     * Starts at 1, but the constructor does not write it to the middle text view.
     */
    int num = 1; // 当前数据
    int maxLimit = Integer.MAX_VALUE; // 最大值限制
    int minLimit = 1; // 最小值限制

    public MYGoodsNumSelector(Context context) {
        this(context, null, 0);
    }

    public MYGoodsNumSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYGoodsNumSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(R.layout.view_goods_num_selector, this, true);
        ButterKnife.bind(this);

        tv_goods_num_minus.setOnClickListener(this);
        tv_goods_num_add.setOnClickListener(this);
    }

    public int getNum() {
        return num;
    }

    /**
     * Neither clamps the value to the limits nor notifies the listener.
     */
    public void setNum(int num) {
        this.num = num;
        tv_goods_num_detail.setText(String.valueOf(this.num));
    }

    public void setDataListener(DataListener<Integer> dataListener) {
        this.dataListener = dataListener;
    }

    public void setMaxLimit(int maxLimit) {
        // 0 means no upper limit. Example: with num 5, setMaxLimit(3) lowers num to 3 and shows
        // it, while setMaxLimit(0) allows any count.
        if (maxLimit == 0) {
            maxLimit = Integer.MAX_VALUE;
        }
        this.maxLimit = maxLimit;

        if (num > this.maxLimit) {
            num = this.maxLimit;
            tv_goods_num_detail.setText(String.valueOf(num));
        }
    }

    public void setMinLimit(int minLimit) {
        // Values below 1 become 1, so the minus button never takes the count below 1.
        if (minLimit < 1) {
            minLimit = 1;
        }
        this.minLimit = minLimit;

        if (num < this.minLimit) {
            num = this.minLimit;
            tv_goods_num_detail.setText(String.valueOf(num));
        }
    }

    @Override
    public void onClick(View v) {
        // Stays true only when the count actually changed, so a press at a limit is silent.
        // Example: with num 3 and maxLimit 3, pressing add changes nothing and no callback fires.
        boolean doCallback = true;
        switch (v.getId()) {
            case R.id.tv_goods_num_minus:
                if (num > minLimit) {
                    --num;
                    tv_goods_num_detail.setText(String.valueOf(num));
                } else {
                    doCallback = false;
                }
                break;

            case R.id.tv_goods_num_add:
                if (num < maxLimit) {
                    ++num;
                    tv_goods_num_detail.setText(String.valueOf(num));
                } else {
                    doCallback = false;
                }
                break;
        }

        if (doCallback && dataListener != null) {
            dataListener.onData(this, num);
        }
    }
}
