/*
 * Builds a title bar with left, center and right areas, each able to show an icon, a text or a
 * custom view. The constructor inflates the bar's layout into itself, sets the background, binds
 * the child views, then applies the XML attributes one by one. Clicks on an area reach this
 * object's onClick, which passes them to the listener that setClickListeners stored for that area.
 * Getters hand out the areas and their contents so callers can change them after construction.
 * setEnabled acts only on the right area.
 */
package com.dradera.api.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.dradera.api.utils.ResourceUtils;

public class MYNavigationBar extends RelativeLayout implements View.OnClickListener {
    @Bind({R.id.iv_center})
    ImageView iv_center;
    @Bind({R.id.iv_left})
    ImageView iv_left;
    @Bind({R.id.iv_image_view})
    ImageView iv_right;
    /**
     * Listeners stay null until setClickListeners receives a non-null one for that area.
     */
    OnClickListener leftClickListener;
    /**
     * Custom views inflated from the layout attributes. Each stays null when its attribute is
     * absent, and its getter then returns null.
     */
    View leftView;
    View centerView;
    OnClickListener centerClickListener;
    View rightView;
    OnClickListener rightClickListener;
    @Bind({R.id.rl_navibar_center})
    RelativeLayout rl_navibar_center;
    @Bind({R.id.rl_navibar_left})
    RelativeLayout rl_navibar_left;
    @Bind({R.id.rl_navibar_right})
    RelativeLayout rl_navibar_right;
    @Bind({R.id.tv_goods_grid_price_ref})
    TextView tv_center;
    @Bind({R.id.tv_goods_market_price})
    TextView tv_left;
    @Bind({R.id.tv_goods_num_add})
    TextView tv_right;
    @Bind({R.id.v_divider_01a6})
    View v_divider;

    public MYNavigationBar(Context context) {
        this(context, null);
    }

    public MYNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYNavigationBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor nothing is inflated or bound, so every view field stays null.
        if (!isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_navigation_bar, this, true);
            setBackgroundColor(ResourceUtils.getColor(R.color.navigation_bar_bg));
            // Binding must follow inflation, since the bound views are the ones just added to this
            // layout.
            ButterKnife.bind(this);
            if (attrs != null) {
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MYNavigationBar);
                // Indices follow the attribute order of R.styleable.MYNavigationBar
                for (int i = 0; i < a.getIndexCount(); i++) {
                    int attr = a.getIndex(i);
                    switch (attr) {
                        case 0:
                            this.iv_center.setImageResource(a.getResourceId(attr, 0));
                            // 0 is View.VISIBLE, so setting an icon or a text also shows that
                            // view.
                            this.iv_center.setVisibility(0);
                            break;
                        case 1:
                            this.tv_center.setText(a.getString(attr));
                            this.tv_center.setVisibility(0);
                            break;
                        case 2:
                            int resId = a.getResourceId(attr, 0);
                            // Inflating with the area as parent but without attaching gives the
                            // view RelativeLayout.LayoutParams, which the cast below needs.
                            // addRule(13) is CENTER_IN_PARENT, and only after that is the view
                            // added to the area.
                            this.centerView = LayoutInflater.from(context).inflate(resId, this.rl_navibar_center, false);
                            LayoutParams params = (LayoutParams) this.centerView.getLayoutParams();
                            params.addRule(13);
                            this.centerView.setLayoutParams(params);
                            this.rl_navibar_center.addView(this.centerView);
                            break;
                        case 3:
                            // 8 is View.GONE, so the divider shows unless this attribute is false.
                            // This case and the next both set the divider, so whichever is read
                            // later decides its visibility.
                            this.v_divider.setVisibility(a.getBoolean(attr, true) ? 0 : 8);
                            break;
                        case 4:
                            // When true, the bar and its three areas get a fully transparent
                            // background and the divider is hidden. When false, nothing changes.
                            if (a.getBoolean(attr, false)) {
                                setBackgroundColor(0);
                                this.rl_navibar_right.setBackgroundColor(0);
                                this.rl_navibar_left.setBackgroundColor(0);
                                this.rl_navibar_center.setBackgroundColor(0);
                                this.v_divider.setVisibility(8);
                                break;
                            }
                            break;
                        case 5:
                            this.iv_left.setImageResource(a.getResourceId(attr, 0));
                            this.iv_left.setVisibility(0);
                            break;
                        case 6:
                            this.tv_left.setText(a.getString(attr));
                            this.tv_left.setVisibility(0);
                            break;
                        case 7:
                            // Same steps as the center custom view, applied to the left area.
                            this.leftView = LayoutInflater.from(context).inflate(a.getResourceId(attr, 0), this.rl_navibar_left, false);
                            LayoutParams leftParams = (LayoutParams) this.leftView.getLayoutParams();
                            leftParams.addRule(13);
                            this.leftView.setLayoutParams(leftParams);
                            this.rl_navibar_left.addView(this.leftView);
                            break;
                        case 8:
                            this.iv_right.setImageResource(a.getResourceId(attr, 0));
                            this.iv_right.setVisibility(0);
                            break;
                        case 9:
                            this.tv_right.setText(a.getString(attr));
                            this.tv_right.setVisibility(0);
                            break;
                        case 10:
                            this.rightView = LayoutInflater.from(context).inflate(a.getResourceId(attr, 0), this.rl_navibar_right, false);
                            LayoutParams rightParams = (LayoutParams) this.rightView.getLayoutParams();
                            rightParams.addRule(13);
                            this.rightView.setLayoutParams(rightParams);
                            this.rl_navibar_right.addView(this.rightView);
                            break;
                        default:
                            break;
                    }
                }
                // Recycling returns the TypedArray for reuse, so it must not be read after this
                // point.
                a.recycle();
            }
        }
    }

    /**
     * A null argument keeps any listener already stored for that area. Each non-null one is stored
     * and makes its area route clicks to onClick, so a second call replaces only the listeners it
     * supplies.
     */
    public void setClickListeners(OnClickListener leftListener, OnClickListener centerListener, OnClickListener rightListener) {
        if (leftListener != null) {
            this.leftClickListener = leftListener;
            this.rl_navibar_left.setOnClickListener(this);
        }
        if (centerListener != null) {
            this.centerClickListener = centerListener;
            this.rl_navibar_center.setOnClickListener(this);
        }
        if (rightListener != null) {
            this.rightClickListener = rightListener;
            this.rl_navibar_right.setOnClickListener(this);
        }
    }

    public View getCenterArea() {
        return this.rl_navibar_center;
    }

    public ImageView getCenterIcon() {
        return this.iv_center;
    }

    public TextView getCenterText() {
        return this.tv_center;
    }

    public View getCenterView() {
        return this.centerView;
    }

    public View getLeftArea() {
        return this.rl_navibar_left;
    }

    public ImageView getLeftIcon() {
        return this.iv_left;
    }

    public TextView getLeftText() {
        return this.tv_left;
    }

    public View getLeftView() {
        return this.leftView;
    }

    public View getRightArea() {
        return this.rl_navibar_right;
    }

    public ImageView getRightIcon() {
        return this.iv_right;
    }

    public TextView getRightText() {
        return this.tv_right;
    }

    public View getRightView() {
        return this.rightView;
    }

    @Override
    public void onClick(View v) {
        // The clicked area itself is passed on to the stored listener. Clicks from any other view
        // are ignored.
        switch (v.getId()) {
            case R.id.rl_navibar_left:
                if (this.leftClickListener != null) {
                    this.leftClickListener.onClick(v);
                    return;
                }
                return;
            case R.id.rl_navibar_center:
                if (this.centerClickListener != null) {
                    this.centerClickListener.onClick(v);
                    return;
                }
                return;
            case R.id.rl_navibar_right:
                if (this.rightClickListener != null) {
                    this.rightClickListener.onClick(v);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the right area and its text and icon change state. super is not called, so the
        // bar's own enabled flag stays as it was.
        if (this.tv_right != null) {
            this.tv_right.setEnabled(enabled);
        }
        if (this.iv_right != null) {
            this.iv_right.setEnabled(enabled);
        }
        this.rl_navibar_right.setEnabled(enabled);
    }
}
