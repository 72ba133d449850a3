/*
 * Tests after-sales actions started from OrderDetailActivity: applying for a refund and viewing
 * it, and reviewing an item with stars, text and a photo chosen in ImagePickerActivity. Results
 * are checked on the server through order, which reads UserUtils.getToken, so signIn logs in
 * before each test. orderDetail opens an order's screen and waits for its content button.
 * openPicker and check open the picker from a review screen and tick grid cells. AppHost.gallery
 * is called before photos are picked, with the number of cells that the test then ticks.
 */
package com.brimerex.mymall.context.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.image.ImagePickerActivity;
import com.brimerex.mymall.context.order.OrderDetailActivity;
import com.brimerex.mymall.context.refund.RefundDetailActivity;
import com.brimerex.mymall.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Jobs 18 (refund an item, view the refund) and 20 (review an item), from the order detail. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen and every order lookup uses the logged-in
        // account.
        AppHost.login();
    }

    @Test
    public void appliesForARefundOnAShippedItemAndViewsIt() throws Exception {
        // On the order from AppHost.order(3), the content button opens the refund apply screen.
        int order = AppHost.order(3);
        Activity detail = orderDetail(order);
        detail.findViewById(R.id.btn_me_orders_content).performClick();
        Activity apply = AppHost.next(detail);
        // The reason list shows in a new alert after loading, so the test keeps the latest alert
        // and waits for a different one that is not a ProgressDialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        apply.findViewById(R.id.et_refund_reason).performClick();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Item 2 of the reason list is the one that the server then reports as "质量问题".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((TextView) apply.findViewById(R.id.et_refund_price)).setText("20");
        ((TextView) apply.findViewById(R.id.et_refund_num)).setText("1");
        ((TextView) apply.findViewById(R.id.et_comments_input)).setText("盒子压坏了");
        // The navigation bar's right button submits; the screen finishing means the request was
        // handled.
        apply.findViewById(R.id.rl_navibar_right).performClick();
        AppHost.waitFor(apply::isFinishing);
        JSONObject refund = order(order).getJSONArray("refunds").getJSONObject(0);
        assertEquals("质量问题", refund.getString("apply_reason_str"));
        assertEquals(20f, refund.getFloatValue("apply_fee"), 0.001f);

        // Reopening the order shows "查看退款" on the same button, and tapping it opens
        // RefundDetailActivity with the description that was entered.
        Activity again = orderDetail(order);
        assertEquals("查看退款", ((TextView) again.findViewById(R.id.btn_me_orders_content)).getText().toString());
        again.findViewById(R.id.btn_me_orders_content).performClick();
        Activity view = AppHost.next(again);
        assertEquals(RefundDetailActivity.class, view.getClass());
        assertTrue(AppHost.find(view, "盒子压坏了", 0) != null);
    }

    @Test
    public void aRefundWithoutADescriptionIsNotSent() throws Exception {
        int order = AppHost.order(3);
        Activity detail = orderDetail(order);
        detail.findViewById(R.id.btn_me_orders_content).performClick();
        Activity apply = AppHost.next(detail);
        ((TextView) apply.findViewById(R.id.et_refund_reason)).setText("质量问题");
        ((TextView) apply.findViewById(R.id.et_refund_price)).setText("20");
        // Submitting without a description must only toast; no dialog may still be showing, and
        // the server must hold no refund.
        apply.findViewById(R.id.rl_navibar_right).performClick();
        AppHost.pump(300);
        assertEquals(apply.getString(R.string.alert_authen_name_null), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, order(order).getJSONArray("refunds").size());
    }

    @Test
    public void reviewsAReceivedItemWithStarsTextAndAPhoto() throws Exception {
        AppHost.gallery(1);
        int order = AppHost.order(4);
        Activity detail = orderDetail(order);
        detail.findViewById(R.id.btn_me_orders_content).performClick();
        Activity review = AppHost.next(detail);
        View stars = review.findViewById(R.id.rs_rating_bar);
        long t = SystemClock.uptimeMillis();
        // A single touch-down at x = 3.5 × the bar's height + 15, vertically centered (for a bar
        // 40 high: x 155, y 20), must give the 4 stars checked below.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getHeight() * 3.5f + 15, stars.getHeight() / 2f, 0));
        ((TextView) review.findViewById(R.id.et_comments_input)).setText("很好吃");
        Activity picker = openPicker(review);
        check(picker, 1);
        picker.findViewById(R.id.rl_navibar_right).performClick();
        // Passes the picker's result back to the review screen, which is how the chosen photo
        // reaches it.
        AppHost.returnResult(picker, review);
        review.findViewById(R.id.rl_navibar_right).performClick();
        AppHost.waitFor(review::isFinishing);

        JSONObject done = order(order);
        JSONObject comment = done.getJSONArray("comments").getJSONObject(0);
        assertEquals("很好吃", comment.getString("comment"));
        assertEquals(4, comment.getIntValue("stars"));
        // The photo must come back as an uploaded URL, and the order's status becomes 5 once it is
        // reviewed.
        assertTrue(comment.getJSONArray("images").getJSONObject(0).getString("image_url").contains("/uploads/"));
        assertEquals(5, done.getIntValue("status"));
    }

    @Test
    public void thePickerKeepsAtMostFourPhotos() throws Exception {
        AppHost.gallery(5);
        Activity detail = orderDetail(AppHost.order(4));
        detail.findViewById(R.id.btn_me_orders_content).performClick();
        Activity review = AppHost.next(detail);
        Activity picker = openPicker(review);
        // Five photos are ticked; the fifth is refused with the limit toast, formatted with 4.
        for (int cell = 1; cell <= 5; cell++) {
            check(picker, cell);
        }
        assertEquals(String.format(picker.getString(R.string.text_max_limit), 4), ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.rl_navibar_right).performClick();
        // The picker returns only the 4 accepted paths.
        assertEquals(4, shadowOf(picker).getResultIntent().getStringArrayExtra(KeyConstant.imagePickerPaths).length);
    }

    @Test
    public void aPhotoDeselectedInTheViewerIsUntickedInThePicker() throws Exception {
        AppHost.gallery(2);
        Activity detail = orderDetail(AppHost.order(4));
        detail.findViewById(R.id.btn_me_orders_content).performClick();
        Activity review = AppHost.next(detail);
        Activity picker = openPicker(review);
        check(picker, 1);
        check(picker, 2);
        RecyclerView grid = picker.findViewById(R.id.gv_list);
        // Tapping the cell itself, not its tick area, opens the viewer for photo 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity viewer = AppHost.next(picker);
        // The viewer's right button and its bottom text are tapped in this order, and the result
        // goes back to the picker; afterwards cell 1 must be unticked and cell 2 still ticked.
        viewer.findViewById(R.id.rl_navibar_right).performClick();
        viewer.findViewById(R.id.tv_image_view_bottom).performClick();
        AppHost.returnResult(viewer, picker);
        // A short idle lets the grid rebind before the checkboxes are read.
        AppHost.idle(50);
        assertFalse(((MYCheckBox) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_image_picker)).isChecked());
        assertTrue(((MYCheckBox) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_image_picker)).isChecked());
    }

    static Activity orderDetail(int order) throws Exception {
        Activity detail = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra(KeyConstant.orderId, order));
        // Waits until the content button exists and is on screen; until then the order has not
        // loaded.
        AppHost.waitFor(() -> detail.findViewById(R.id.btn_me_orders_content) != null && detail.findViewById(R.id.btn_me_orders_content).isShown());
        return detail;
    }

    static JSONObject order(int order) throws Exception {
        // Returns the order's data object, whose refunds, comments and status the tests read.
        return AppHost.post(UrlConstant.orderDetailUrl + UserUtils.getToken(), "{\"order_id\":" + order + "}").getJSONObject("data");
    }

    /** Taps the first photo slot of a comment screen and starts the picker it asks for. */
    static Activity openPicker(Activity comment) throws Exception {
        ((ViewGroup) comment.findViewById(R.id.ly_comments_images)).getChildAt(0).performClick();
        Activity picker = AppHost.next(comment);
        assertEquals(ImagePickerActivity.class, picker.getClass());
        RecyclerView grid = picker.findViewById(R.id.gv_list);
        // Waits for more than one child, because child 0 is the camera cell and the photos follow
        // it.
        AppHost.waitFor(() -> grid.getChildCount() > 1);
        return picker;
    }

    /** Ticks the photo in a cell of the picker's grid (cell 0 is the camera). */
    static void check(Activity picker, int cell) {
        RecyclerView grid = picker.findViewById(R.id.gv_list);
        // Scrolls to the cell and idles so that it is laid out; findViewHolderForAdapterPosition
        // returns null for a cell that is not laid out.
        grid.scrollToPosition(cell);
        AppHost.idle(50);
        grid.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.ry_image_picker).performClick();
    }
}
