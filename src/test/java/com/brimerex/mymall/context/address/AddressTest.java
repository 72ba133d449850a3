/*
 * Exercises the address book screens against the backend after AppHost.login() runs in @Before.
 * Test addresses are created with addOnServer() under unique() names and read back through
 * addresses() and address(name). Most checks therefore compare what the screens did with what the
 * server stores. row() finds an address's row, fill() and tap() drive the form, and AppHost.next
 * and returnResult carry the region picker from province to city to district and back.
 */
package com.brimerex.mymall.context.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The address book (Me -> addresses), its form and region picker, and the order's address choice. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void signIn() throws Exception {
        AppHost.login();
    }

    @Test
    public void addsAnAddressPickingProvinceCityDistrict() throws Exception {
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class));
        // The list's right navigation-bar button opens an empty form.
        list.findViewById(R.id.rl_navibar_right).performClick();
        Activity form = AppHost.next(list);
        String name = unique("王");
        fill(form, name, "13912345678");
        // The region field is opened through tap(), a raw touch down and up, rather than
        // performClick.
        tap(form.findViewById(R.id.et_me_address_city));
        Activity province = AppHost.next(form);
        AppHost.find(province, "浙江省", 0).performClick();
        Activity city = AppHost.next(province);
        AppHost.find(city, "杭州市", 0).performClick();
        Activity district = AppHost.next(city);
        AppHost.find(district, "西湖区", 0).performClick();
        // Results are returned innermost first, district to city, city to province, province to
        // form, so each picker reports to the screen that opened it.
        AppHost.returnResult(district, city);
        AppHost.returnResult(city, province);
        AppHost.returnResult(province, form);
        // The three picked names are joined with no separator.
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.et_me_address_city)).getText().toString());

        form.findViewById(R.id.rl_navibar_right).performClick();
        AppHost.waitFor(form::isFinishing);
        // Save finishes the form; only then is the stored region code compared.
        assertEquals("000001330000330100330106", address(name).getString("region_code"));
        // Pause and resume on the list; the test relies on the list reloading then, so the new row
        // is found.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertTrue(row(list, name) != null);
    }

    @Test
    public void editsATappedAddress() throws Exception {
        String name = unique("赵");
        addOnServer(name);
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class));
        // Tapping a row opens the form filled from that address, whose detail addOnServer set to
        // 建国路 1 号.
        row(list, name).performClick();
        Activity form = AppHost.next(list);
        assertEquals("建国路 1 号", ((TextView) form.findViewById(R.id.et_me_address_detail)).getText().toString());
        ((TextView) form.findViewById(R.id.et_me_address_detail)).setText("建国路 2 号");
        form.findViewById(R.id.rl_navibar_right).performClick();
        AppHost.waitFor(form::isFinishing);
        assertEquals("建国路 2 号", address(name).getString("address_cn"));
    }

    @Test
    public void settingThePrimaryLeavesExactlyOne() throws Exception {
        String name = unique("孙");
        addOnServer(name);
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class));
        // After checking one row's primary box, the sum of is_primary over all addresses must be
        // 1, so any earlier primary has been cleared.
        row(list, name).findViewById(R.id.cb_me_addresses_item_primary).performClick();
        assertTrue(AppHost.waitFor(() -> address(name).getIntValue("is_primary") == 1));
        int primaries = 0;
        for (Object a : addresses()) {
            primaries += ((JSONObject) a).getIntValue("is_primary");
        }
        assertEquals(1, primaries);
    }

    @Test
    public void swipingARowDeletesTheAddress() throws Exception {
        String name = unique("李");
        addOnServer(name);
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class));
        View row = row(list, name);
        // swipeLeft reveals the row's second child, which is clicked as the delete button.
        AppHost.swipeLeft(row);
        ((ViewGroup) row).getChildAt(1).performClick();
        AppHost.idle(500);
        // The idle lets the delete run; the address must then be gone from both the server and the
        // list's texts.
        assertTrue(AppHost.waitFor(() -> address(name) == null));
        assertFalse(AppHost.texts(list).contains(name));
    }

    @Test
    public void aSecondTapOnDeleteDuringTheAnimationDeletesOnlyThatAddress() throws Exception {
        String name = unique("李"), next = unique("郑");
        addOnServer(name);
        addOnServer(next);
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class));
        View row = row(list, name);
        AppHost.swipeLeft(row);
        View delete = ((ViewGroup) row).getChildAt(1);
        // Two clicks on the same delete button while it animates must remove only name; next,
        // added after it, must still exist after a further pump.
        delete.performClick();
        delete.performClick();
        AppHost.idle(500);
        assertTrue(AppHost.waitFor(() -> address(name) == null));
        AppHost.pump(500);
        assertTrue(address(next) != null);
    }

    @Test
    public void theFormSendsNothingUntilEveryFieldIsValid() throws Exception {
        // The server count before the form is used; nothing the invalid form does may change it.
        int before = addresses().size();
        Activity form = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressAddActivity.class));
        View save = form.findViewById(R.id.rl_navibar_right);
        assertFalse(save.isEnabled());
        // A 10-digit phone keeps save disabled, and clicking it anyway shows the phone-number
        // message.
        fill(form, unique("周"), "1391234567");
        ((TextView) form.findViewById(R.id.et_me_address_city)).setText("北京市北京市东城区");
        assertFalse(save.isEnabled());
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_me_address_phone)).setText("13912345678");
        ((TextView) form.findViewById(R.id.et_me_address_detail)).setText("");
        assertFalse(save.isEnabled());
        AppHost.pump(300);
        assertEquals(before, addresses().size());
        ((TextView) form.findViewById(R.id.et_me_address_detail)).setText("东直门 1 号");
        // Save is enabled only once every field is filled and valid.
        assertTrue(save.isEnabled());
    }

    @Test
    public void theOrderGetsTheAddressPickedFromTheList() throws Exception {
        String name = unique("钱"), current = unique("吴");
        addOnServer(current);
        addOnServer(name);
        // The picker opens with current's id as the selected address, so that row must show its
        // check.
        Activity pick = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeAddressSelectActivity.class)
                .putExtra(KeyConstant.addressId, address(current).getIntValue("id")));
        View currentRow = row(pick, current);
        assertTrue(currentRow.findViewById(R.id.cb_me_addresses_item_selected).isShown());
        row(pick, name).performClick();
        // Tapping another row returns RESULT_OK with that address as JSON in addressDetail, whose
        // id must match the server's.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        JSONObject chosen = JSON.parseObject(shadowOf(pick).getResultIntent().getStringExtra(KeyConstant.addressDetail));
        assertEquals(address(name).getIntValue("id"), chosen.getIntValue("id"));
    }

    static String unique(String surname) {
        // The nanoTime remainder below 100000 keeps names apart across tests that share one
        // server, e.g. 王 with remainder 4242 gives 王4242.
        return surname + System.nanoTime() % 100000;
    }

    /** The row of an address; new addresses come last, so the list is scrolled to its end first. */
    static View row(Activity screen, String name) throws Exception {
        RecyclerView list = screen.findViewById(R.id.lv_me_addresses_list);
        // The test waits for more than one item, then scrolls to the last position so the newest
        // addresses are laid out before find searches the rows by text.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return AppHost.find(screen, name, R.id.ly_me_addresses_item);
    }

    /**
     * Fills every field except the region; the caller chooses the phone, so invalid numbers can be
     * tried.
     */
    static void fill(Activity form, String name, String phone) {
        ((TextView) form.findViewById(R.id.et_me_address_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_me_address_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.et_me_address_email)).setText("w@example.com");
        ((TextView) form.findViewById(R.id.et_me_address_detail)).setText("文三路 1 号");
        ((TextView) form.findViewById(R.id.et_me_address_card_no)).setText("330106199001011234");
    }

    static void tap(View view) {
        // Down and up at (1,1) at the same time form a tap that goes through the view's touch
        // handling.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void addOnServer(String name) throws Exception {
        // Every added address shares one phone, region and detail; only the recipient name tells
        // them apart.
        AppHost.post(UrlConstant.URL_ADDRESS_ADD + UserUtils.getToken(), "{\"recipient_cn\":\"" + name
                + "\",\"mobile\":\"13700000000\",\"region_code\":\"000001110000110100110105\",\"region_cn\":\"北京市北京市朝阳区\","
                + "\"address_cn\":\"建国路 1 号\",\"recipient_identity\":\"110105199001011234\",\"mailbox\":\"a@example.com\"}");
    }

    static JSONArray addresses() throws Exception {
        // Fetches the full list on each call, so every read reflects the server's current state.
        return AppHost.post(UrlConstant.addressListUrl + UserUtils.getToken(), "{}").getJSONObject("data").getJSONArray("items");
    }

    static JSONObject address(String name) {
        try {
            // The first address whose recipient_cn equals name is returned, and null if none does.
            for (Object a : addresses()) {
                if (name.equals(((JSONObject) a).getString("recipient_cn"))) {
                    return (JSONObject) a;
                }
            }
            return null;
        } catch (Exception e) {
            // An AssertionError lets lambdas and callers use this without handling a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
