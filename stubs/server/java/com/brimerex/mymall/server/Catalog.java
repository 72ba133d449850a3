/*
 * Stand-in for the mall's backend server: the catalogue (loaded from stubs/server/data/catalog.json).
 * Home page blocks and goods, topics, categories and brands, goods search with filters, sorting and
 * paging, goods detail with SKUs, stock and flash sales, shops with groups, articles, and the HTML
 * pages the app shows or shares.
 */
package com.brimerex.mymall.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.server.MallServer.Fail;
import com.brimerex.mymall.server.MallServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brimerex.mymall.server.MallServer.now;
import static com.brimerex.mymall.server.MallServer.obj;
import static com.brimerex.mymall.server.MallServer.page;
import static com.brimerex.mymall.server.MallServer.ts;

final class Catalog {

    private final MallServer s;
    final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    final Map<Integer, JSONObject> skus = new LinkedHashMap<>();
    final Map<Integer, JSONObject> shops = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> brands = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> warehouses = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> topics = new LinkedHashMap<>();
    final Map<Integer, JSONObject> articles = new LinkedHashMap<>();
    final Map<Integer, JSONObject> promotions = new LinkedHashMap<>();
    private final JSONArray categories;
    private final JSONArray homeBlocks;
    private final JSONObject pages;

    Catalog(MallServer s, JSONObject data) {
        this.s = s;
        index(data.getJSONArray("shops"), shops);
        index(data.getJSONArray("brands"), brands);
        index(data.getJSONArray("warehouses"), warehouses);
        index(data.getJSONArray("topics"), topics);
        index(data.getJSONArray("articles"), articles);
        index(data.getJSONArray("goods"), goods);
        for (JSONObject g : goods.values()) {
            float min = Float.MAX_VALUE;
            for (Object o : g.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) o;
                sku.put("_goods", g.getIntValue("id"));
                skus.put(sku.getIntValue("id"), sku);
                min = Math.min(min, sku.getFloatValue("price"));
            }
            g.put("_price", min);
        }
        for (Object o : data.getJSONArray("promotions")) {
            JSONObject p = (JSONObject) o;
            long start = now() + (long) (p.getDoubleValue("start_hours") * 3_600_000L);
            p.put("_start", start);
            p.put("_expire", start + (long) (p.getDoubleValue("hours") * 3_600_000L));
            promotions.put(p.getIntValue("id"), p);
        }
        for (JSONObject a : articles.values()) {
            a.put("_published", now() - a.getLongValue("publish_days_ago") * 86_400_000L);
        }
        categories = data.getJSONArray("categories");
        homeBlocks = data.getJSONArray("home_blocks");
        pages = data.getJSONObject("pages");

        s.route("api/page/home", this::home);
        s.route("api/page/home_goods", r -> page(r, listItems(new ArrayList<>(goods.values())), null));
        s.route("api/page/block_item_detail", this::blockDetail);
        s.route("api/page/category_list", this::categoryList);
        s.route("api/page/category_brand_list", this::categoryBrands);
        s.route("api/goods/search", this::searchGoods);
        s.route("api/goods/detail", this::goodsDetail);
        s.route("api/shop/search", this::searchShops);
        s.route("api/shop/detail", this::shopDetail);
        s.route("api/shop/goods_search", this::shopGoods);
        s.route("api/shop/group_list", r -> page(r, shop(r.i("merchant_shop_id")).getJSONArray("groups"), null));
        s.route("api/page/knowledge_list", this::articleList);
        s.route("api/knowledge/detail", this::articleDetail);
    }

    private static void index(JSONArray list, Map<Integer, JSONObject> into) {
        for (Object o : list) {
            into.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
    }

    // ---------------------------------------------------------------- lookups and views

    JSONObject goods(int id) {
        JSONObject g = goods.get(id);
        if (g == null) {
            throw new Fail("商品不存在或已下架");
        }
        return g;
    }

    JSONObject shop(int id) {
        JSONObject shop = shops.get(id);
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        return shop;
    }

    JSONObject listItem(JSONObject g) {
        return obj("id", g.getIntValue("id"), "name_cn", g.getString("name_cn"), "picture_thumb_url", image(g),
                "price", g.getFloatValue("_price"), "price_market_ref", g.getFloatValue("price_market_ref"));
    }

    List<JSONObject> listItems(List<JSONObject> list) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : list) {
            items.add(listItem(g));
        }
        return items;
    }

    static String image(JSONObject g) {
        return g.getJSONArray("images").getString(0);
    }

    JSONObject shopOut(JSONObject shop) {
        int id = shop.getIntValue("id");
        return obj("id", id, "name", shop.getString("name"), "logo_url", shop.getString("logo_url"),
                "background_url", shop.getString("background_url"), "summary_cn", shop.getString("summary_cn"),
                "collected", shop.getIntValue("collected") + s.members.followers("shop", id));
    }

    JSONObject shopListItem(JSONObject shop) {
        return obj("id", shop.getIntValue("id"), "logo_url", shop.getString("logo_url"), "name", shop.getString("name"),
                "summary_cn", shop.getString("summary_cn"));
    }

    /** The SKU properties as the app reads them: a string holding [{k,kid,v,vid,image}]. */
    static String skuJson(JSONObject sku) {
        JSONArray props = new JSONArray();
        for (Object o : sku.getJSONArray("props")) {
            JSONObject p = ((JSONObject) o).clone();
            p.put("image", sku.getString("image_url"));
            props.add(p);
        }
        return props.toJSONString();
    }

    static String skuText(JSONObject sku) {
        StringBuilder text = new StringBuilder();
        for (Object o : sku.getJSONArray("props")) {
            JSONObject p = (JSONObject) o;
            text.append(text.length() == 0 ? "" : " ").append(p.getString("k")).append(":").append(p.getString("v"));
        }
        return text.toString();
    }

    /** The flash sale running now on a SKU with stock left, or null. */
    JSONObject promotion(int skuId) {
        for (JSONObject p : promotions.values()) {
            if (p.getIntValue("sku_id") == skuId && p.getLongValue("_start") <= now() && now() < p.getLongValue("_expire")
                    && p.getIntValue("promotion_quantity") > 0) {
                return p;
            }
        }
        return null;
    }

    /**
     * The flash sale on a SKU that has not ended, whether coming, running or sold out, or null: the
     * goods detail shows its state.
     */
    JSONObject shownPromotion(int skuId) {
        for (JSONObject p : promotions.values()) {
            if (p.getIntValue("sku_id") == skuId && now() < p.getLongValue("_expire")) {
                return p;
            }
        }
        return null;
    }

    JSONObject promotionOut(JSONObject p) {
        JSONObject sku = skus.get(p.getIntValue("sku_id"));
        JSONObject g = goods.get(sku.getIntValue("_goods"));
        return obj("id", p.getIntValue("id"), "merchant_goods_id", g.getIntValue("id"), "merchant_goods_sku_id", sku.getIntValue("id"),
                "title", p.getString("title"), "subtitle", p.getString("subtitle"), "goods_image_url", sku.getString("image_url"),
                "price", sku.getFloatValue("price"), "promotion_price", p.getFloatValue("promotion_price"),
                "promotion_quantity", p.getIntValue("promotion_quantity"),
                "promotion_max_per_order", p.getIntValue("promotion_max_per_order"),
                "start_at", ts(p.getLongValue("_start")), "expire_at", ts(p.getLongValue("_expire")));
    }

    JSONObject articleOut(JSONObject a) {
        int id = a.getIntValue("id");
        return obj("id", id, "title", a.getString("title"), "image_url", a.getString("image_url"), "author", a.getString("author"),
                "author_head_url", a.getString("author_head_url"), "publish_at", ts(a.getLongValue("_published")),
                "readed", a.getIntValue("readed"), "collected", a.getIntValue("collected") + s.members.followers("knowledge", id),
                "commented", s.members.articleComments(id).size(), "shared", a.getIntValue("shared"));
    }

    // ---------------------------------------------------------------- home, topics, categories

    private Object home(Req r) {
        JSONArray blocks = new JSONArray();
        for (Object o : homeBlocks) {
            JSONObject b = (JSONObject) o;
            JSONArray items = new JSONArray();
            if (b.getBooleanValue("promotions")) {
                for (JSONObject p : promotions.values()) {
                    if (promotion(p.getIntValue("sku_id")) == p) {
                        JSONObject spike = promotionOut(p);
                        items.add(obj("id", p.getIntValue("id"), "title", p.getString("title"), "subtitle", p.getString("subtitle"),
                                "image_url", spike.getString("goods_image_url"), "redirect_goods", spike.getIntValue("merchant_goods_id"),
                                "config", spike));
                    }
                }
            } else {
                for (Object io : b.getJSONArray("items")) {
                    JSONObject item = ((JSONObject) io).clone();
                    if (item.containsKey("goods_id")) {
                        item.put("config", listItem(goods(item.getIntValue("goods_id"))));
                        item.remove("goods_id");
                    }
                    items.add(item);
                }
            }
            for (Object io : items) {
                ((JSONObject) io).put("page_block_id", b.getIntValue("id"));
                ((JSONObject) io).put("category", b.getIntValue("category"));
            }
            blocks.add(obj("id", b.getIntValue("id"), "name", b.getString("name"), "category", b.getIntValue("category"),
                    "scale", b.getFloatValue("scale"), "seperator", b.getIntValue("seperator"), "items", items));
        }
        return obj("blocks", blocks);
    }

    private Object blockDetail(Req r) {
        JSONObject topic = topics.get(r.i("block_id"));
        if (topic == null) {
            throw new Fail("专题不存在");
        }
        List<JSONObject> items = new ArrayList<>();
        for (Object o : topic.getJSONArray("items")) {
            JSONObject t = (JSONObject) o;
            JSONObject g = goods(t.getIntValue("goods_id"));
            JSONObject item = listItem(g);
            item.put("goods_image_url", t.getString("image_url") != null ? t.getString("image_url") : image(g));
            item.put("title", t.getString("title"));
            item.put("subtitle", t.getString("subtitle"));
            item.put("bigger", t.getIntValue("bigger"));
            item.put("warehouse_category", g.getIntValue("warehouse_category"));
            items.add(item);
        }
        items.sort(Comparator.comparing(i -> i.getIntValue("bigger") > 0 ? 0 : 1));
        return page(r, items, obj("name", topic.getString("name"), "detail_image_url", topic.getString("image_url")));
    }

    private Object categoryList(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : categories) {
            JSONObject c = (JSONObject) o;
            JSONArray items = new JSONArray();
            for (Object io : c.getJSONArray("items")) {
                JSONObject i = (JSONObject) io;
                items.add(obj("id", i.getIntValue("id"), "goods_category_id", i.getIntValue("id"), "operation_category_id", i.getIntValue("id"),
                        "title", i.getString("title"), "goods_category_code", i.getString("code"), "highlight", i.getIntValue("highlight")));
            }
            list.add(obj("id", c.getIntValue("id"), "goods_category_id", c.getIntValue("id"), "goods_category_code", c.getString("code"),
                    "name", c.getString("name"), "image_url", c.getString("image_url"), "items", items));
        }
        return page(r, list, null);
    }

    /** For each top category, the brands that have goods in it. */
    private Object categoryBrands(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : categories) {
            JSONObject c = (JSONObject) o;
            JSONArray items = new JSONArray();
            for (JSONObject b : brands.values()) {
                boolean has = goods.values().stream().anyMatch(g -> g.getIntValue("brand_id") == b.getIntValue("id")
                        && g.getString("category_code").startsWith(c.getString("code")));
                if (has) {
                    items.add(obj("id", b.getIntValue("id"), "goods_brand_id", b.getIntValue("id"), "name", b.getString("name"),
                            "operation_brand_id", b.getIntValue("id"), "operation_logo_url", b.getString("logo_url")));
                }
            }
            list.add(obj("id", c.getIntValue("id"), "goods_category_id", c.getIntValue("id"), "name", c.getString("name"), "items", items));
        }
        return page(r, list, null);
    }

    // ---------------------------------------------------------------- search

    private boolean matches(JSONObject g, String query) {
        if (query.isEmpty()) {
            return true;
        }
        JSONObject brand = brands.get(g.getIntValue("brand_id"));
        return g.getString("name_cn").toLowerCase().contains(query)
                || brand != null && brand.getString("name").toLowerCase().contains(query);
    }

    /** Goods by category-code prefix and keyword; brand and warehouse filter the items but not the aggregations. */
    private Object searchGoods(Req r) {
        String code = r.s("goods_category_code");
        String query = r.s("query").toLowerCase();
        int brand = r.i("goods_brand_id"), warehouse = r.i("warehouse_category");
        List<JSONObject> found = new ArrayList<>();
        Map<Integer, JSONObject> byBrand = new LinkedHashMap<>(), byWarehouse = new LinkedHashMap<>();
        for (JSONObject g : goods.values()) {
            if (!g.getString("category_code").startsWith(code) || !matches(g, query)) {
                continue;
            }
            JSONObject b = brands.get(g.getIntValue("brand_id"));
            byBrand.put(b.getIntValue("id"), obj("id", b.getIntValue("id"), "name", b.getString("name")));
            JSONObject w = warehouses.get(g.getIntValue("warehouse_category"));
            byWarehouse.put(w.getIntValue("id"), obj("id", w.getIntValue("id"), "name", w.getString("name")));
            if ((brand <= 0 || g.getIntValue("brand_id") == brand) && (warehouse <= 0 || g.getIntValue("warehouse_category") == warehouse)) {
                found.add(g);
            }
        }
        sort(found, r.s("sort"));
        return page(r, listItems(found), obj("aggregations",
                obj("group_by_brands", new ArrayList<>(byBrand.values()), "group_by_warehouse", new ArrayList<>(byWarehouse.values()))));
    }

    private static void sort(List<JSONObject> list, String sort) {
        if (sort.equals("price-asc")) {
            list.sort(Comparator.comparing(g -> g.getFloatValue("_price")));
        } else if (sort.equals("price-desc")) {
            list.sort(Comparator.comparing((JSONObject g) -> g.getFloatValue("_price")).reversed());
        }
    }

    private Object searchShops(Req r) {
        String query = r.s("query").toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shop : shops.values()) {
            if (shop.getString("name").toLowerCase().contains(query) || shop.getString("summary_cn").toLowerCase().contains(query)) {
                found.add(shopListItem(shop));
            }
        }
        return page(r, found, null);
    }

    // ---------------------------------------------------------------- goods, shops, articles

    private Object goodsDetail(Req r) {
        JSONObject g = goods(r.i("merchant_goods_id"));
        JSONObject user = r.userOrNull();
        JSONArray skuList = new JSONArray();
        JSONObject promotion = null;
        for (Object o : g.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            skuList.add(obj("id", sku.getIntValue("id"), "image_url", sku.getString("image_url"), "price", sku.getFloatValue("price"),
                    "tax", sku.getFloatValue("tax"), "quantity", sku.getIntValue("quantity"), "properties_cn", skuText(sku),
                    "properties_json_cn", skuJson(sku)));
            JSONObject p = shownPromotion(sku.getIntValue("id"));
            if (p != null && (promotion == null || sku.getIntValue("id") == r.i("merchant_goods_sku_id"))) {
                promotion = p;
            }
        }
        JSONArray images = new JSONArray();
        for (Object o : g.getJSONArray("images")) {
            images.add(obj("image_url", o));
        }
        JSONObject warehouse = warehouses.get(g.getIntValue("warehouse_category"));
        JSONObject info = listItem(g);
        info.put("description_cn", g.getString("description_cn"));
        info.put("warehouse_category", g.getIntValue("warehouse_category"));
        info.put("buy_min_quota", g.getIntValue("buy_min_quota"));
        info.put("buy_quota", g.getIntValue("buy_quota"));
        return obj("info", info, "skus", skuList, "images", images, "shop", shopOut(shop(g.getIntValue("shop_id"))),
                "promotion", promotion == null ? null : promotionOut(promotion),
                "warehouse_category_image_url", warehouse.getString("image_url"),
                "warehouse_category_image_scale", warehouse.getFloatValue("scale"),
                "is_collected", user != null && s.members.favourites(user.getIntValue("id"), "goods").contains(g.getIntValue("id")));
    }

    private Object shopDetail(Req r) {
        JSONObject shop = shop(r.i("merchant_shop_id"));
        JSONObject user = r.userOrNull();
        return obj("shop", shopOut(shop),
                "is_collected", user != null && s.members.favourites(user.getIntValue("id"), "shop").contains(shop.getIntValue("id")));
    }

    /** A shop's goods, optionally of one group (0 = all) and matching a keyword. */
    private Object shopGoods(Req r) {
        int shopId = shop(r.i("merchant_shop_id")).getIntValue("id");
        int group = r.i("merchant_shop_group_id");
        String query = r.s("query").toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : goods.values()) {
            if (g.getIntValue("shop_id") == shopId && (group <= 0 || g.getJSONArray("groups").contains(group)) && matches(g, query)) {
                found.add(g);
            }
        }
        sort(found, r.s("sort"));
        return page(r, listItems(found), null);
    }

    private Object articleList(Req r) {
        List<JSONObject> list = new ArrayList<>(articles.values());
        list.sort(Comparator.comparing((JSONObject a) -> a.getLongValue("_published")).reversed());
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject a : list) {
            items.add(articleOut(a));
        }
        return page(r, items, null);
    }

    JSONObject article(int id) {
        JSONObject a = articles.get(id);
        if (a == null) {
            throw new Fail("文章不存在");
        }
        return a;
    }

    private Object articleDetail(Req r) {
        JSONObject a = article(r.i("knowledge_id"));
        a.put("readed", a.getIntValue("readed") + 1);
        JSONObject user = r.userOrNull();
        return obj("is_collected", user != null && s.members.favourites(user.getIntValue("id"), "knowledge").contains(a.getIntValue("id")),
                "knowledge", articleOut(a));
    }

    // ---------------------------------------------------------------- HTML pages

    /** The h5/ pages: about, license, tip, goods, brand, block, knowledge, shop, coupon_schema, coupon_package. */
    String h5(String name, Req r) {
        int id = r.i("id");
        switch (name) {
            case "about":
            case "license":
            case "tip":
                return html(name, pages.getString(name));
            case "goods": {
                JSONObject g = goods.get(id);
                JSONObject sku = g == null ? null : g.getJSONArray("skus").getJSONObject(0);
                return g == null ? null : html(g.getString("name_cn"), img(image(g)) + "<h3>" + esc(g.getString("name_cn")) + "</h3><p>￥"
                        + g.getFloatValue("_price") + " (" + esc(skuText(sku)) + ")</p>" + g.getString("description_cn"));
            }
            case "brand": {
                JSONObject b = brands.get(id);
                return b == null ? null : html(b.getString("name"), img(b.getString("image_url")) + goodsLinks(g -> g.getIntValue("brand_id") == id));
            }
            case "block": {
                JSONObject t = topics.get(id);
                if (t == null) {
                    return null;
                }
                List<Integer> ids = new ArrayList<>();
                for (Object o : t.getJSONArray("items")) {
                    ids.add(((JSONObject) o).getIntValue("goods_id"));
                }
                String coupon = t.containsKey("coupon_package_id") ? "<p><a href=\"" + s.url("h5/coupon_package?id="
                        + t.getIntValue("coupon_package_id")) + "\">领取专题礼包</a></p>" : "";
                return html(t.getString("name"), img(t.getString("image_url")) + coupon + goodsLinks(g -> ids.contains(g.getIntValue("id"))));
            }
            case "knowledge": {
                JSONObject a = articles.get(id);
                return a == null ? null : html(a.getString("title"), "<h3>" + esc(a.getString("title")) + "</h3><p>" + esc(a.getString("author"))
                        + " · " + ts(a.getLongValue("_published")).substring(0, 10) + "</p>" + a.getString("body"));
            }
            case "shop": {
                JSONObject shop = shops.get(id);
                return shop == null ? null : html(shop.getString("name"), img(shop.getString("background_url")) + "<p>"
                        + esc(shop.getString("summary_cn")) + "</p>" + goodsLinks(g -> g.getIntValue("shop_id") == id));
            }
            case "coupon_schema":
            case "coupon_package": {
                JSONObject c = s.trade.couponPage(name, id);
                return c == null ? null : html(c.getString("name"), "<h3>" + esc(c.getString("name")) + "</h3><p>" + esc(c.getString("description"))
                        + "</p><p><a href=\"" + s.url("h5/" + name + "?id=" + id) + "\">立即领取</a></p>");
            }
            default:
                return null;
        }
    }

    private String goodsLinks(java.util.function.Predicate<JSONObject> which) {
        StringBuilder list = new StringBuilder("<ul>");
        for (JSONObject g : goods.values()) {
            if (which.test(g)) {
                list.append("<li><a href=\"").append(s.url("h5/goods?id=" + g.getIntValue("id"))).append("\">")
                        .append(esc(g.getString("name_cn"))).append("</a> ￥").append(g.getFloatValue("_price")).append("</li>");
            }
        }
        return list.append("</ul>").toString();
    }

    private static String img(String url) {
        return "<img style=\"width:100%\" src=\"" + url + "\"/>";
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }
}
