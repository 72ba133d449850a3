/*
 * Third picker level: the shared list behaviour with its own title, listing children of the code
 * passed in by the second level.
 */
package com.brimerex.mymall.context.address;

import android.os.Bundle;
import android.view.View;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;

public class MeAddressCity3Activity extends MeAddressCity1Activity {

    @Override
    public void initView(View view) {
        super.initView(view);

        navigation_bar.getCenterText().setText(R.string.title_main_me_address_city3);

        // The code replaces parentCode after super.initView; a missing extra leaves the root code
        // in place.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.KEY_REGION_CODE))
            parentCode = bundle.getString(KeyConstant.KEY_REGION_CODE);
    }
}
