/*
 * Shows a form for a delivery address that either creates a new address or edits one passed in as
 * JSON under KEY_ADDRESS. initView fills the form in edit mode, wires the navigation bar's close
 * and submit actions, and opens the region picker when the city field is tapped. The picker's
 * result reaches onActivityResult, which stores regionCode and regionName for the submit. Submit
 * validates six inputs and posts them as JSON to the add or modify URL. On a zero result code it
 * then finishes.
 */
package com.brimerex.mymall.context.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYEditTextExt;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.Address;
import com.brimerex.mymall.utils.UserUtils;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.ActivityUtils;

public class MeAddressAddActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.et_me_address_name)
    MYEditTextExt et_me_address_name;

    @Bind(R.id.et_me_address_phone)
    MYEditTextExt et_me_address_phone;

    @Bind(R.id.et_me_address_city)
    MYEditText et_me_address_city;

    @Bind(R.id.et_me_address_detail)
    MYEditTextExt et_me_address_detail;

    @Bind(R.id.et_me_address_card_no)
    MYEditTextExt et_me_address_card_no;

    @Bind(R.id.et_me_address_email)
    MYEditTextExt et_me_address_email;

    @Override
    public int getResID() {
        return R.layout.activity_me_address_add;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // A present KEY_ADDRESS extra puts the screen into edit mode; without it editingAddress
        // stays null and the form opens empty for a new address.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(KeyConstant.KEY_ADDRESS)) {
                editingAddress = JSON.parseObject(bundle.getString(KeyConstant.KEY_ADDRESS), Address.class);
            }
        }
        if (editingAddress != null) {
            et_me_address_name.setText(editingAddress.getRecipient_cn());
            et_me_address_phone.setText(editingAddress.getMobile());
            et_me_address_email.setText(editingAddress.getMailbox());
            et_me_address_city.setText(editingAddress.getRegion_cn());
            et_me_address_detail.setText(editingAddress.getAddress_cn());
            et_me_address_card_no.setText(editingAddress.getRecipient_identity());
            // The region code and name are copied too, because submit sends these stored values
            // rather than the city field's text; without them an unchanged edit would post empty
            // region values.
            regionCode = editingAddress.getRegion_code();
            regionName = editingAddress.getRegion_cn();
        }

        //region 导航栏事件
        navigation_bar.setClickListeners(new View.OnClickListener() {
                             // The first listener closes the screen without setting a result; the
                             // second slot is left null and the third one submits.
                             @Override
                             public void onClick(View v) {
                                 finish();
                             }
                         },
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent unless ValidationUtils.validate accepts all six inputs,
                        // including the city field that onActivityResult fills.
                        if (ValidationUtils.validate(new MYEditText[]{et_me_address_name,
                                et_me_address_phone,
                                et_me_address_email,
                                et_me_address_city,
                                et_me_address_detail,
                                et_me_address_card_no})) {
                            // Name, phone, detail, identity and mailbox come from the form text,
                            // while region_code and region_cn come from the stored picker values,
                            // which start as empty strings.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("region_code", regionCode);
                            jsonObject.put("recipient_cn", et_me_address_name.getText().toString());
                            jsonObject.put("mobile", et_me_address_phone.getText().toString());
                            jsonObject.put("region_cn", regionName);
                            jsonObject.put("address_cn", et_me_address_detail.getText().toString());
                            jsonObject.put("recipient_identity", et_me_address_card_no.getText().toString());
                            jsonObject.put("mailbox", et_me_address_email.getText().toString());
                            // The id is only sent in edit mode, which matches the switch to the
                            // modify URL below.
                            if (editingAddress != null) {
                                jsonObject.put("id", editingAddress.getId());
                            }

                            // The user's token is appended directly to the chosen URL; when
                            // adding, that is URL_ADDRESS_ADD followed by the token string.
                            HttpJsonRequester httpJsonRequester = new HttpJsonRequester(
                                    (editingAddress != null ? UrlConstant.URL_ADDRESS_MODIFY : UrlConstant.URL_ADDRESS_ADD) + UserUtils.getToken(),
                                    jsonObject,
                                    new HttpListener<JSONObject>() {
                                        @Override
                                        public void onError(boolean isSuccess, int code, String err_message, JSONObject returnParam) {
                                            // A code of 0 counts as success even though it arrives
                                            // in onError. Any other code shows an add-failed or
                                            // modify-failed message and keeps the form open for
                                            // another try.
                                            if (code == 0) {
                                                if (editingAddress == null) {
                                                    MYToast.show(getString(R.string.message_address_added_success));

                                                    // In add mode the new Address is rebuilt from the
                                                    // form and the stored region values. It is then
                                                    // handed back as JSON under KEY_ADDRESS with
                                                    // RESULT_OK.
                                                    Address address = new Address();
                                                    address.setRecipient_cn(et_me_address_name.getText().toString());
                                                    address.setRegion_code(regionCode);
                                                    address.setRegion_cn(regionName);
                                                    address.setAddress_cn(et_me_address_detail.getText().toString());
                                                    address.setMobile(et_me_address_phone.getText().toString());
                                                    address.setRecipient_identity(et_me_address_card_no.getText().toString());
                                                    address.setMailbox(et_me_address_email.getText().toString());
                                                    // The id comes from the response's user_address_id
                                                    // rather than the form, so the caller receives a
                                                    // record with its new id.
                                                    address.setId(returnParam.getInteger("user_address_id"));

                                                    Intent intent = new Intent();
                                                    intent.putExtra(KeyConstant.KEY_ADDRESS, JSON.toJSONString(address));
                                                    setResult(RESULT_OK, intent);
                                                }
                                                else {MYToast.show(getString(R.string.message_address_modified_success));}


                                                // Both modes close here after success. Edit mode
                                                // never calls setResult, so its caller gets
                                                // Android's default RESULT_CANCELED with no data.
                                                finish();
                                            }
                                            else {
                                                if (editingAddress == null)
                                                    MYToast.show(getString(R.string.message_address_add_failed));
                                                else
                                                    MYToast.show(getString(R.string.message_address_modify_failed));
                                            }
                                        }
                                    });
                            // The request goes to the shared HttpEngine together with this
                            // activity, and the listener above handles its answer.
                            HttpEngine.getInstance().send(httpJsonRequester, ((BaseActivity) getActivity()));
                        }
                    }
                });
        //endregion

        //region 地址点击事件
        et_me_address_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up action opens the first picker level, so one tap launches it
                // once and not on both down and up. Returning false still lets the field handle
                // the touch itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ActivityUtils.startActivityForResult(getActivity(), MeAddressCity1Activity.class, null, requestCode);
                }
                return false;
            }
        });
        //endregion

        ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_me_address_name,
                et_me_address_phone,
                et_me_address_email,
                et_me_address_city,
                et_me_address_detail,
                et_me_address_card_no}, navigation_bar);
    }

    /**
     * Non-null only in edit mode; it selects the modify URL, the id field and the modify messages.
     */
    Address editingAddress = null;

    /**
     * Request code used to launch the region picker, and checked again in onActivityResult.
     */
    final int requestCode = 255;

    /**
     * Region chosen in the picker or loaded from the edited address; both values stay empty for a
     * new address until a region is picked.
     */
    String regionCode = "";
    String regionName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: a canceled picker or a different request leaves the stored region
        // untouched.
        if ((resultCode == RESULT_OK) && (requestCode == this.requestCode)) {
            // The picker returns the code and the name built by its levels; showing the name fills
            // the city field, so validation sees it as filled.
            regionCode = data.getExtras().getString(KeyConstant.KEY_REGION_CODE);
            regionName = data.getExtras().getString(KeyConstant.KEY_REGION_NAME);
            et_me_address_city.setText(regionName);
        }
    }
}
