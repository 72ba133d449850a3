/*
 * Defines the string keys that screens use for Intent and Bundle extras and that storage uses for
 * saved app state, grouped by feature. Many constants are aliases that point at another constant
 * in the same group, so two names yield one key string and either name can write or read the same
 * entry. Every value is a compile-time constant, so classes that use one carry the string inlined
 * and must be rebuilt when it changes.
 */
package com.brimerex.mymall.constant;

/**
 * Intent/Bundle extra keys and storage keys. Names that one screen writes and another reads hold
 * the same string.
 */
public class KeyConstant {

    // 商品
    public static final String goodsId = "goodsId";
    /**
     * GOODS_ID and KEY_MERCHANT_GOODS_ID both equal goodsId, so a value put under one is read back
     * under the others, and changing goodsId's string moves all three.
     */
    public static final String GOODS_ID = goodsId;
    public static final String KEY_MERCHANT_GOODS_ID = goodsId;
    public static final String GOODS_SKU_ID = "goodsSkuId";
    public static final String KEY_MERCHANT_GOODS_SKU_ID = GOODS_SKU_ID;
    public static final String goodsWebContent = "goodsWebContent";
    public static final String GOODS_DESCRIPTION = goodsWebContent;

    // 店铺
    public static final String shopId = "shopId";
    public static final String SHOP_ID = shopId;
    public static final String shopGroupId = "shopGroupId";
    public static final String shopGroupName = "shopGroupName";

    // 分类/搜索
    public static final String TITLE = "title";
    /**
     * TITLE, searchTitle and goodsSearchName all resolve to "title", so putting two of them into
     * one Bundle keeps only the later value.
     */
    public static final String searchTitle = TITLE;
    public static final String goodsSearchName = TITLE;
    public static final String CATEGORY_CODE = "categoryCode";
    public static final String goodsCategoryCode = CATEGORY_CODE;
    public static final String brandId = "brandId";
    public static final String BRAND_ID = brandId;
    public static final String searchKeyword = "searchKeyword";
    public static final String searchType = "searchType";

    // 首页
    public static final String blockId = "blockId";
    public static final String homeBlockId = blockId;
    public static final String homeParams = "homeParams";
    public static final String webPageUrl = "webPageUrl";

    // 订单
    public static final String orderId = "orderId";
    public static final String ORDER_ID = orderId;
    public static final String ORDER_GOODS_ITEM = "orderGoodsItem";
    /**
     * commentGoodsInfo aliases ORDER_GOODS_ITEM, so it is also the string "orderGoodsItem".
     */
    public static final String commentGoodsInfo = ORDER_GOODS_ITEM;
    public static final String orderIndex = "orderIndex";
    /**
     * KEY_ORDER_STATUS shares the string "orderIndex", so an order-status extra and an order index
     * occupy the same slot.
     */
    public static final String KEY_ORDER_STATUS = orderIndex;
    public static final String transportId = "transportId";
    public static final String TRANSPORT_ID = transportId;
    public static final String orderConfirmContent = "orderConfirmContent";
    /**
     * CART_ITEM is the same key string as orderConfirmContent, not a separate cart key.
     */
    public static final String CART_ITEM = orderConfirmContent;
    public static final String orderConfirmFromCart = "orderConfirmFromCart";
    public static final String refundId = "refundId";

    // 知识/评论
    public static final String zrtId = "zrtId";
    /**
     * KNOWLEDGE_ID is the string "zrtId", shared with zrtId.
     */
    public static final String KNOWLEDGE_ID = zrtId;
    public static final String commentContent = "commentContent";
    public static final String COMMENT_CONTENT = commentContent;
    public static final String commentImages = "commentImages";
    public static final String COMMENT_IMAGES = commentImages;

    // 图片选择/浏览/裁剪
    public static final String imagePickerMode = "imagePickerMode";
    public static final String imagePickerMultiLimit = "imagePickerMultiLimit";
    public static final String imagePickerPath = "imagePickerPath";
    public static final String imagePickerPaths = "imagePickerPaths";
    /**
     * IMAGE_SELECT_RESULT reuses "imagePickerPaths", while IMAGE_PATHS below is the distinct
     * "imagePaths"; mixing them up writes and reads different entries.
     */
    public static final String IMAGE_SELECT_RESULT = imagePickerPaths;
    public static final String imageCropPath = "imageCropPath";
    public static final String KEY_IMAGE_PATH = imageCropPath;
    public static final String IMAGE_VIEW_MODE = "imageViewMode";
    public static final String IMAGE_PATHS = "imagePaths";
    public static final String IMAGE_POSITION = "imagePosition";
    public static final String IMAGE_MAX_SELECT_COUNT = "imageMaxSelectCount";
    public static final String IMAGE_SELECTED_PATHS = "imageSelectedPaths";

    // 地址
    public static final String addressDetail = "addressDetail";
    /**
     * KEY_ADDRESS and ADDRESS are two more names for "addressDetail".
     */
    public static final String KEY_ADDRESS = addressDetail;
    public static final String ADDRESS = addressDetail;
    public static final String addressId = "addressId";
    public static final String ADDRESS_ID = addressId;
    public static final String KEY_REGION_CODE = "regionCode";
    public static final String KEY_REGION_NAME = "regionName";

    // 登录/用户 (StorageApi keys and extras)
    public static final String userToken = "userToken";
    /**
     * TOKEN, USER_ID, IS_THIRD_LOGIN, EXTRA_DATA and KEY_LOGIN_MODE alias the keys just above
     * them, so EXTRA_DATA, for example, is the string "userCache".
     */
    public static final String TOKEN = userToken;
    public static final String userId = "userId";
    public static final String USER_ID = userId;
    public static final String userIsThird = "userIsThird";
    public static final String IS_THIRD_LOGIN = userIsThird;
    public static final String userCache = "userCache";
    public static final String EXTRA_DATA = userCache;
    public static final String loginMode = "loginMode";
    public static final String KEY_LOGIN_MODE = loginMode;

    // 优惠券
    public static final String couponEventCategory = "couponEventCategory";
    public static final String couponPackage = "couponPackage";
    public static final String couponSchema = "couponSchema";
    public static final String couponSuccess = "couponSuccess";

    // 分享
    public static final String shareContent = "shareContent";
    public static final String shareContentKey = "shareContentKey";
    public static final String shareIcon = "shareIcon";
    public static final String shareIconUrl = "shareIconUrl";
    public static final String shareUrl = "shareUrl";

    // 应用状态 (StorageApi / SharedPreferences keys)
    public static final String forceDebug = "forceDebug";
    public static final String guideFlag = "guideFlag";
    public static final String lastAppVersion = "lastAppVersion";
    public static final String pushBind = "pushBind";
}
