/*
 * Holds app-wide static configuration: an application context captured once, two lookup tables
 * that map Activity and Fragment classes to Chinese page names, and a log level chosen from the
 * debug flag. Java runs the static initializers in textual order the first time any static member
 * is touched. So appContext is read first, then both maps are filled, and only then is the log
 * level set. Callers look up a page name by its Class object, and a class absent from a map yields
 * null from get.
 */
package com.brimerex.mymall.common;

import android.content.Context;

import com.brimerex.mymall.common.utils.LogUtils;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.context.GuideActivity;
import com.brimerex.mymall.context.ImageCropActivity;
import com.brimerex.mymall.context.ImagePickerActivity;
import com.brimerex.mymall.context.ImagesViewerActivity;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.MycApplication;
import com.brimerex.mymall.context.SplashActivity;
import com.brimerex.mymall.context.address.MeAddressAddActivity;
import com.brimerex.mymall.context.address.MeAddressCity1Activity;
import com.brimerex.mymall.context.address.MeAddressCity2Activity;
import com.brimerex.mymall.context.address.MeAddressCity3Activity;
import com.brimerex.mymall.context.address.MeAddressSelectActivity;
import com.brimerex.mymall.context.cart.ShoppingCartActivity;
import com.brimerex.mymall.context.cart.ShoppingCartFragment;
import com.brimerex.mymall.context.category.CategoryFragment;
import com.brimerex.mymall.context.category.CategorySearchActivity;
import com.brimerex.mymall.context.comment.CommentOrderActivity;
import com.brimerex.mymall.context.comment.CommentRefundApplyActivity;
import com.brimerex.mymall.context.comment.CommentZrtActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.goods.GoodsTipsFragment;
import com.brimerex.mymall.context.goods.GoodsWebPageFragment;
import com.brimerex.mymall.context.home.HomeBrandDetailActivity;
import com.brimerex.mymall.context.home.HomeFragment;
import com.brimerex.mymall.context.home.HomeSearchActivity;
import com.brimerex.mymall.context.home.HomeSearchDetailActivity;
import com.brimerex.mymall.context.home.HomeThemeDetailActivity;
import com.brimerex.mymall.context.login.ForgetPasswdFragment;
import com.brimerex.mymall.context.login.LoginActivity;
import com.brimerex.mymall.context.login.LoginFragment;
import com.brimerex.mymall.context.login.ProtocolFragment;
import com.brimerex.mymall.context.login.RegisterFragment;
import com.brimerex.mymall.context.me.MeAboutActivity;
import com.brimerex.mymall.context.me.MeAddressActivity;
import com.brimerex.mymall.context.me.MeDescriptionModifyActivity;
import com.brimerex.mymall.context.me.MeFavoriteActivity;
import com.brimerex.mymall.context.me.MeFavoriteGoodsFragment;
import com.brimerex.mymall.context.me.MeFavoriteShopFragment;
import com.brimerex.mymall.context.me.MeFavoriteZrtFragment;
import com.brimerex.mymall.context.me.MeFragment;
import com.brimerex.mymall.context.me.MeMessageActivity;
import com.brimerex.mymall.context.me.MeNickNameModifyActivity;
import com.brimerex.mymall.context.me.MeOrderActivity;
import com.brimerex.mymall.context.me.MePasswordModifyActivity;
import com.brimerex.mymall.context.me.MeSettingsActivity;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.context.order.OrderAllFragment;
import com.brimerex.mymall.context.order.OrderConfirmActivity;
import com.brimerex.mymall.context.order.OrderDetailActivity;
import com.brimerex.mymall.context.order.OrderEvaluateFragment;
import com.brimerex.mymall.context.order.OrderPaySuccessActivity;
import com.brimerex.mymall.context.order.OrderPaymentFragment;
import com.brimerex.mymall.context.order.OrderReceiveFragment;
import com.brimerex.mymall.context.order.OrderShipFragment;
import com.brimerex.mymall.context.order.OrderTransportActivity;
import com.brimerex.mymall.context.refund.RefundActivity;
import com.brimerex.mymall.context.refund.RefundDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.context.shops.ShopGroupActivity;
import com.brimerex.mymall.context.shops.ShopGroupGoodsActivity;
import com.brimerex.mymall.context.shops.ShopSearchActivity;
import com.brimerex.mymall.context.zrt.ZrtCommentListActivity;
import com.brimerex.mymall.context.zrt.ZrtDetailActivity;
import com.brimerex.mymall.context.zrt.ZrtFragment;

import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly; all
 * its state lives in the class-level fields below.
 */
public abstract class CommonConfig {

    /**
     * Evaluated once during class initialization, so the field keeps whatever
     * MycApplication.getContext() returned at that moment and is not re-read later; being
     * non-final, any code can reassign it.
     */
    public static Context appContext = MycApplication.getContext();

    // Activity 对应的页面名称
    public static final HashMap<Class<?>, String> activityTitles = new HashMap<Class<?>, String>() {
        {
            // Entries are added by an instance initializer of an anonymous HashMap subclass, which
            // runs while the map is constructed, so the table is complete before the field is
            // assigned; the map itself stays mutable, and a second put for the same class would
            // replace the earlier name.
            put(MainActivity.class, "主界面");
            put(GuideActivity.class, "引导页");
            put(SplashActivity.class, "启动页");
            put(ImagePickerActivity.class, "图片选择页");
            put(ImagesViewerActivity.class, "图片浏览页");
            put(ImageCropActivity.class, "图片裁剪页");
            put(HomeSearchActivity.class, "商品搜索页");
            put(HomeSearchDetailActivity.class, "商品搜索结果页");
            put(HomeThemeDetailActivity.class, "主题馆详情页");
            put(HomeBrandDetailActivity.class, "品牌馆详情页");
            // One title covers the whole login screen; its login, register, forgotten-password and
            // protocol fragments get their own names in fragmentTitles.
            put(LoginActivity.class, "登陆注册页");
            put(ZrtCommentListActivity.class, "知日堂评论页");
            put(ZrtDetailActivity.class, "知日堂详情页");
            put(CommentZrtActivity.class, "发布知日堂评论页");
            put(CommentOrderActivity.class, "发布订单评论页");
            put(MeAddressActivity.class, "我的地址页");
            put(MeAddressSelectActivity.class, "我的地址选择页");
            put(MeAddressAddActivity.class, "我的地址新增页");
            // The three address steps are separate Activities for province, city and district
            // selection, and their class names run 1 to 3 in that order.
            put(MeAddressCity1Activity.class, "我的地址省份选择页");
            put(MeAddressCity2Activity.class, "我的地址城市选择页");
            put(MeAddressCity3Activity.class, "我的地址区县选择页");
            put(MeFavoriteActivity.class, "我的收藏页");
            put(MeSettingsActivity.class, "我的设置页");
            put(MeMessageActivity.class, "我的消息列表页");
            put(MeMessageDetailActivity.class, "我的消息详情页");
            put(MeAboutActivity.class, "关于示例商店页");
            // Order lists filtered by status are titled as Fragments in fragmentTitles, not here.
            put(MeOrderActivity.class, "我的订单列表页");
            put(OrderDetailActivity.class, "我的订单详情页");
            put(OrderPaySuccessActivity.class, "订单成功页");
            put(OrderTransportActivity.class, "订单物流页");
            put(MeDescriptionModifyActivity.class, "修改个性签名页");
            put(MeNickNameModifyActivity.class, "修改用户昵称页");
            put(MePasswordModifyActivity.class, "修改用户密码页");
            put(OrderConfirmActivity.class, "订单确认页");
            put(GoodsDetailActivity.class, "商品详情页");
            put(CategorySearchActivity.class, "分类搜索页");
            put(ShopDetailActivity.class, "店铺详情页");
            put(ShopSearchActivity.class, "店铺商品搜索页");
            put(ShopGroupActivity.class, "店铺商品分组页");
            put(ShopGroupGoodsActivity.class, "店铺分组商品列表页");
            put(ShoppingCartActivity.class, "购物车页");
            put(CommentRefundApplyActivity.class, "退款申请页");
            put(RefundActivity.class, "退款列表页");
            put(RefundDetailActivity.class, "退款详情页");
        }
    };

    // Fragment 对应的页面名称
    public static final HashMap<Class<?>, String> fragmentTitles = new HashMap<Class<?>, String>() {
        {
            // Built the same way as activityTitles; because Fragment classes live in their own
            // map, a caller must pick the map that matches the component kind, since a Fragment
            // class looked up in activityTitles returns null.
            put(ShoppingCartFragment.class, "首页购物车页");
            put(CategoryFragment.class, "首页分类页");
            put(GoodsTipsFragment.class, "购物须知页");
            put(GoodsWebPageFragment.class, "商品详情H5页");
            put(HomeFragment.class, "首页");
            put(LoginFragment.class, "登陆页");
            put(RegisterFragment.class, "注册页");
            put(ForgetPasswdFragment.class, "忘记密码页");
            put(ProtocolFragment.class, "注册协议页");
            // Values starting with 首页 (home) label the home-screen versions, which keeps
            // ShoppingCartFragment's name distinct from ShoppingCartActivity's 购物车页.
            put(MeFragment.class, "首页我");
            put(OrderAllFragment.class, "全部订单页");
            put(OrderPaymentFragment.class, "待付款页");
            put(OrderShipFragment.class, "待发货页");
            put(OrderReceiveFragment.class, "待收货页");
            put(OrderEvaluateFragment.class, "待评价页");
            put(ZrtFragment.class, "首页知日堂页");
            put(MeFavoriteGoodsFragment.class, "我的收藏商品页");
            put(MeFavoriteShopFragment.class, "我的收藏店铺页");
            put(MeFavoriteZrtFragment.class, "我的收藏文章页");
        }
    };

    static {
        // Runs after every static field above because static initializers execute in textual
        // order; it passes level 1 when GlobalConfig.isDebug is true and 0 otherwise, so the level
        // is fixed at first use of CommonConfig and not updated if the flag changes later.
        LogUtils.setLevel(GlobalConfig.isDebug ? 1 : 0);
    }

}
