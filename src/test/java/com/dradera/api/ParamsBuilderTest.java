package com.dradera.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.WebPageActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ParamsBuilder's Bundle variant, as the main screen routes an opened push message with it. */
@RunWith(RobolectricTestRunner.class)
public class ParamsBuilderTest {

    private static Intent opened(String customContent) throws Exception {
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(KeyConstant.homeParams, customContent);
        return shadowOf(AppHost.start(intent)).getNextStartedActivity();
    }

    @Test
    public void extrasKeepTheirTypesAndSkipNulls() throws Exception {
        Intent goods = opened("{\"category\":\"3\",\"relation\":\"7\"}");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(7, goods.getIntExtra(KeyConstant.goodsId, 0));

        Intent page = opened("{\"category\":\"2\"}");
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertFalse(page.hasExtra(KeyConstant.webPageUrl));
    }
}
