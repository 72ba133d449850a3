/*
 * Describes one entry inside a HomeBlock: its image, titles, category, parent block id and several
 * redirect targets, together with an optional raw JSON config. setConfig also reads that config
 * and, depending on which keys it holds, builds either a HomeSpike or a GoodsListItem from it.
 * Those derived objects share their fields with setSpike and setGoods, so whichever setter runs
 * last decides the stored value.
 */
package com.brimerex.mymall.entities;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 首页区块子项目对象
 */
public class HomeBlockItem {

    private int category; //区块类型
    /**
     * Kept as the raw fastjson object even after setConfig derives spike or goods from it; the two
     * copies are not kept in step afterwards.
     */
    private JSONObject config;
    /**
     * Set directly by setGoods or derived in setConfig when the config has a name_cn key; it stays
     * null when neither happens.
     */
    private GoodsListItem goods;
    private int id;
    private String image_url;//图片地址
    private int page_block_id;//区块id
    /**
     * Each redirect target is stored on its own; nothing in this class picks one of them or checks
     * that only one is set.
     */
    private int redirect_block;//跳转区块id
    private String redirect_category;//跳转分类id
    private int redirect_goods;//商品跳转id
    private int redirect_shop;
    private String redirect_url;
    private String redirect_video;
    /**
     * Set directly by setSpike or derived in setConfig when the config holds
     * merchant_goods_sku_id.
     */
    private HomeSpike spike;
    private String subtitle;//子标题
    private String title;//标题

    public int getCategory() {
        return category;
    }

    public JSONObject getConfig() {
        return config;
    }

    public GoodsListItem getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getPage_block_id() {
        return page_block_id;
    }

    public int getRedirect_block() {
        return redirect_block;
    }

    public String getRedirect_category() {
        return redirect_category;
    }

    public int getRedirect_goods() {
        return redirect_goods;
    }

    public int getRedirect_shop() {
        return redirect_shop;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getRedirect_video() {
        return redirect_video;
    }

    public HomeSpike getSpike() {
        return spike;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Stores the config, then tests its keys in order: merchant_goods_sku_id wins, so
     * {"merchant_goods_sku_id":5,"name_cn":"x"} builds only a spike and leaves goods untouched. If
     * only name_cn is present, goods is built instead. A null config, or one with neither key,
     * leaves spike and goods exactly as they were rather than clearing them. Calling setGoods or
     * setSpike afterwards replaces the derived object.
     */
    public void setConfig(JSONObject config) {
        this.config = config;
        if(config!=null) {
            if (config.containsKey("merchant_goods_sku_id")) {
                // Round-trips the config through a JSON string so fastjson can map its keys onto
                // HomeSpike's properties; keys without a matching property are skipped.
                spike = JSON.parseObject(config.toJSONString(), HomeSpike.class);
            } else if (config.containsKey("name_cn")) {
                // The same round trip, this time into GoodsListItem; only keys that match its
                // properties, such as name_cn and price, are filled.
                goods = JSON.parseObject(config.toJSONString(), GoodsListItem.class);
            }
        }
    }

    public void setGoods(GoodsListItem goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setPage_block_id(int page_block_id) {
        this.page_block_id = page_block_id;
    }

    public void setRedirect_block(int redirect_block) {
        this.redirect_block = redirect_block;
    }

    public void setRedirect_category(String redirect_category) {
        this.redirect_category = redirect_category;
    }

    public void setRedirect_goods(int redirect_goods) {
        this.redirect_goods = redirect_goods;
    }

    public void setRedirect_shop(int redirect_shop) {
        this.redirect_shop = redirect_shop;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setRedirect_video(String redirect_video) {
        this.redirect_video = redirect_video;
    }

    public void setSpike(HomeSpike spike) {
        this.spike = spike;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
