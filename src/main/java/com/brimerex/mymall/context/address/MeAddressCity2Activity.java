/*
 * Second picker level: the first level's list behaviour with its own title, listing children of
 * the code it was given.
 */
package com.brimerex.mymall.context.address;

import android.os.Bundle;
import android.view.View;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;

public class MeAddressCity2Activity extends MeAddressCity1Activity {

    @Override
    public void initView(View view) {
        super.initView(view);

        navigation_bar.getCenterText().setText(R.string.title_main_me_address_city2);

        // Without KEY_REGION_CODE, parentCode keeps the root value and this level lists the root's
        // children.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.KEY_REGION_CODE))
            parentCode = bundle.getString(KeyConstant.KEY_REGION_CODE);
    }
}
