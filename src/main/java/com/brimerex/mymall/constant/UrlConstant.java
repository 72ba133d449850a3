/*
 * Builds every backend address the app calls or opens by joining the API base from GlobalConfig
 * with a route path, with endpoints under "api/" and pages under "h5/". The base reads a system
 * property when GlobalConfig initializes. These values are therefore computed once when the class
 * loads rather than inlined into callers, and a port set after that point is not seen. Several
 * names hold identical strings, so different callers can share one route.
 */
package com.brimerex.mymall.constant;

/**
 * 接口与页面地址: GlobalConfig.apiSecret + route path. A value ending in "token=" or "id=" is
 * completed by its caller with the token or the id.
 */
public class UrlConstant {

    private static final String base = GlobalConfig.apiSecret;

    // 接口
    public static final String LOGIN = base + "api/account/login";
    public static final String THIRD_PARTY_LOGIN = base + "api/account/third_login";
    public static final String BIND_MOBILE = base + "api/account/bind_mobile";
    /**
     * captchaUrl and SEND_CAPTCHA are different routes, signup_captcha and bind_captcha, despite
     * their similar roles.
     */
    public static final String captchaUrl = base + "api/account/signup_captcha";
    public static final String SEND_CAPTCHA = base + "api/account/bind_captcha";
    public static final String forgetPasswordUrl = base + "api/account/forget_password";
    public static final String signupUrl = base + "api/account/signup";
    public static final String resetPasswordUrl = base + "api/account/reset_password";
    /**
     * From here the value ends in "?token=", so a token "abc" yields ".../password_set?token=abc";
     * any further query parameter must start with "&" because the "?" is already used.
     */
    public static final String passwordSetUrl = base + "api/account/password_set?token=";
    public static final String passwordModUrl = base + "api/account/password_modify?token=";
    public static final String signoffUrl = base + "api/account/signoff?token=";
    public static final String accountInfoUrl = base + "api/account/info?token=";
    public static final String accountUpdateUrl = base + "api/account/update?token=";
    public static final String pageDashboardUrl = base + "api/page/dashboard?token=";
    /**
     * deviceBindUrl and deviceUnbindUrl differ only in the last path segment, and both need the
     * token appended.
     */
    public static final String deviceBindUrl = base + "api/device/bind?token=";
    public static final String deviceUnbindUrl = base + "api/device/unbind?token=";
    public static final String pushCallbackUrl = base + "api/push/callback?token=";
    public static final String imageUploadUrl = base + "api/image/upload?token=";
    public static final String feedbackCategoryListUrl = base + "api/feedback/category_list";
    public static final String feedbackSubmitUrl = base + "api/feedback/submit?token=";
    public static final String blockItemDetailUrl = base + "api/page/block_item_detail";
    public static final String pageCategoryListUrl = base + "api/page/category_list";
    public static final String pageCategoryBrandListUrl = base + "api/page/category_brand_list";
    /**
     * GOODS_SEARCH and goodsSearchUrl are the same string; editing one path without the other
     * splits callers across two routes.
     */
    public static final String GOODS_SEARCH = base + "api/goods/search";
    public static final String goodsSearchUrl = base + "api/goods/search";
    public static final String shopSearchUrl = base + "api/shop/search";
    public static final String GOODS_DETAIL = base + "api/goods/detail?token=";
    public static final String goodsCommentListUrl = base + "api/goods/comment_list";
    public static final String goodsCommentDelUrl = base + "api/goods/comment_delete?token=";
    /**
     * COMMENT_ORDER sits under api/order, not api/goods, though comments are listed and deleted
     * through goods routes.
     */
    public static final String COMMENT_ORDER = base + "api/order/comment?token=";
    public static final String GOODS_COLLECT = base + "api/collected/goods_add?token=";
    /**
     * GOODS_UNCOLLECT and collectedGoodsDelUrl both point at goods_delete.
     */
    public static final String GOODS_UNCOLLECT = base + "api/collected/goods_delete?token=";
    public static final String collectedGoodsDelUrl = base + "api/collected/goods_delete?token=";
    public static final String collectedGoodsListUrl = base + "api/collected/goods_list?token=";
    public static final String collectedShopAddUrl = base + "api/collected/shop_add?token=";
    public static final String collectedShopDelUrl = base + "api/collected/shop_delete?token=";
    public static final String collectedShopListUrl = base + "api/collected/shop_list?token=";
    public static final String collectedKnowledgeAddUrl = base + "api/collected/knowledge_add?token=";
    public static final String collectedKnowledgeDelUrl = base + "api/collected/knowledge_delete?token=";
    public static final String collectedKnowledgeListUrl = base + "api/collected/knowledge_list?token=";
    /**
     * Cart, order and payment routes all end in "?token=", so each needs the token appended before
     * use.
     */
    public static final String CART_ADD = base + "api/cart/add?token=";
    public static final String CART_COUNT = base + "api/cart/count?token=";
    public static final String cartDetailUrl = base + "api/cart/detail?token=";
    public static final String cartUpdateUrl = base + "api/cart/update?token=";
    public static final String orderCalcUrl = base + "api/order/calc?token=";
    public static final String cartSubmitUrl = base + "api/cart/submit?token=";
    public static final String orderCreateUrl = base + "api/order/create?token=";
    public static final String orderSearchUrl = base + "api/order/search?token=";
    public static final String orderDetailUrl = base + "api/order/detail?token=";
    public static final String orderCancelUrl = base + "api/order/cancel?token=";
    public static final String orderConfirmUrl = base + "api/order/confirm?token=";
    public static final String orderDeleteUrl = base + "api/order/delete?token=";
    public static final String logisticsInfoUrl = base + "api/order/logistics?token=";
    public static final String orderPaymentUrl = base + "api/payment/start?token=";
    public static final String orderPaymentPayingUrl = base + "api/payment/paying?token=";
    /**
     * REFUND_REASONS is the only refund route without a token parameter.
     */
    public static final String REFUND_REASONS = base + "api/refund/reasons";
    public static final String APPLY_REFUND = base + "api/refund/apply?token=";
    public static final String orderRefundListUrl = base + "api/refund/list?token=";
    public static final String orderRefundDetailUrl = base + "api/refund/detail?token=";
    /**
     * addressListUrl and ADDRESS_LIST are one route under two names.
     */
    public static final String addressListUrl = base + "api/address/list?token=";
    public static final String ADDRESS_LIST = base + "api/address/list?token=";
    public static final String URL_ADDRESS_ADD = base + "api/address/add?token=";
    public static final String URL_ADDRESS_MODIFY = base + "api/address/modify?token=";
    public static final String addressDelUrl = base + "api/address/delete?token=";
    public static final String addressPrimaryUrl = base + "api/address/primary?token=";
    public static final String couponListUrl = base + "api/coupon/list?token=";
    public static final String couponReceiveUrl = base + "api/coupon/receive?token=";
    public static final String messageThreadListUrl = base + "api/message/thread_list?token=";
    public static final String messageListUrl = base + "api/message/list?token=";
    public static final String messageComposeUrl = base + "api/message/compose?token=";
    public static final String shopDetailUrl = base + "api/shop/detail?token=";
    public static final String shopGoodsSearchUrl = base + "api/shop/goods_search";
    public static final String shopGroupListUrl = base + "api/shop/group_list";
    /**
     * The home page, home goods and knowledge list routes carry no token in the URL, while
     * knowledgeDetailUrl does.
     */
    public static final String pageHomeUrl = base + "api/page/home";
    public static final String pageHomeGoodsListUrl = base + "api/page/home_goods";
    public static final String pageKnowledgeListUrl = base + "api/page/knowledge_list";
    public static final String knowledgeDetailUrl = base + "api/knowledge/detail?token=";
    public static final String knowledgeCommentListUrl = base + "api/knowledge/comment_list";
    public static final String knowledgeCommentDelUrl = base + "api/knowledge/comment_delete?token=";
    /**
     * COMMENT_KNOWLEDGE follows the same path shape as COMMENT_ORDER, with the knowledge segment
     * in place of order.
     */
    public static final String COMMENT_KNOWLEDGE = base + "api/knowledge/comment?token=";

    // 网页 (loaded in MYWebView, shared, or matched as link prefixes)
    public static final String aboutUrl = base + "h5/about";
    public static final String licenseUrl = base + "h5/license";
    public static final String tipUrl = base + "h5/tip";
    /**
     * Values ending in "?id=" take the id directly, so id 42 gives ".../h5/goods?id=42";
     * goodsPageUrl and GOODS_SHARE are the same string.
     */
    public static final String goodsPageUrl = base + "h5/goods?id=";
    public static final String GOODS_SHARE = base + "h5/goods?id=";
    public static final String brandPageUrl = base + "h5/brand?id=";
    public static final String blockPageUrl = base + "h5/block?id=";
    public static final String knowledgePageUrl = base + "h5/knowledge?id=";
    public static final String shopPageUrl = base + "h5/shop?id=";
    /**
     * The two coupon pages take the schema id and the package id in the same "?id=" form.
     */
    public static final String couponSchemaPageUrl = base + "h5/coupon_schema?id=";
    public static final String couponPackagePageUrl = base + "h5/coupon_package?id=";
}
