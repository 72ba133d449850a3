/*
 * Stand-in for the mall's backend server: trade. Per-user cart, the fee engine (goods, tax with its
 * waiver, transport, coupon), coupons granted once per event, schema or package, orders through their
 * statuses with logistics traces, payment records that stay unpaid until the app reports that a
 * payment SDK paid, goods comments and refunds. Time moves orders on when read: unpaid orders close
 * at payment_expire_at, paid orders ship after -Dmymall.shipSeconds (default 60), shipped orders are
 * received at finish_expire_at, refunds are audited and paid after -Dmymall.refundSeconds (default 60)
 * each.
 */
package com.brimerex.mymall.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.server.MallServer.Fail;
import com.brimerex.mymall.server.MallServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.brimerex.mymall.server.MallServer.NEVER;
import static com.brimerex.mymall.server.MallServer.money;
import static com.brimerex.mymall.server.MallServer.now;
import static com.brimerex.mymall.server.MallServer.obj;
import static com.brimerex.mymall.server.MallServer.out;
import static com.brimerex.mymall.server.MallServer.page;
import static com.brimerex.mymall.server.MallServer.ts;

final class Trade {

    private static final String[] PAY_NAMES = {"", "支付宝", "微信", "PayPal", "银联"};

    private final MallServer s;
    private final JSONObject rules;
    private final long refundMillis = Integer.getInteger("mymall.refundSeconds", 60) * 1000L;
    private final Map<Integer, JSONObject> schemas = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> packages = new LinkedHashMap<>();
    private final JSONObject events;
    private final JSONArray reasons;
    private final JSONArray companies;

    /** user -> lines {sku_id, goods_id, shop_id, quantity}, oldest first */
    private final Map<Integer, List<JSONObject>> carts = new HashMap<>();
    private final Map<Integer, JSONObject> coupons = new LinkedHashMap<>();
    private final Set<String> grants = new HashSet<>();
    private final Map<Integer, JSONObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> payments = new HashMap<>();
    private final Map<Integer, JSONObject> logistics = new HashMap<>();
    private final Map<Integer, JSONObject> refunds = new LinkedHashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private int nextId = 1;

    Trade(MallServer s, JSONObject data) {
        this.s = s;
        rules = s.rules;
        for (Object o : data.getJSONArray("coupon_schemas")) {
            schemas.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : data.getJSONArray("coupon_packages")) {
            packages.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        events = data.getJSONObject("coupon_events");
        reasons = data.getJSONArray("refund_reasons");
        companies = data.getJSONArray("delivery_companies");

        s.route("api/cart/add", this::cartAdd);
        s.route("api/cart/count", r -> obj("total", cart(r.uid()).stream().mapToInt(l -> l.getIntValue("quantity")).sum()));
        s.route("api/cart/detail", this::cartDetail);
        s.route("api/cart/update", this::cartUpdate);
        s.route("api/order/calc", r -> calc(r.uid(), r.i("merchant_shop_id"), r.arr("merchant_goods"),
                r.has("coupon_id") ? r.i("coupon_id") : -1).footer);
        s.create("api/cart/submit", r -> createOrder(r, true));
        s.create("api/order/create", r -> createOrder(r, false));
        s.route("api/order/search", this::orderSearch);
        s.route("api/order/detail", r -> orderOut(order(r.uid(), r.i("order_id"))));
        s.route("api/order/cancel", this::cancel);
        s.route("api/order/confirm", this::confirm);
        s.route("api/order/delete", this::delete);
        s.route("api/order/logistics", this::logistics);
        s.route("api/payment/start", this::startPayment);
        s.route("api/payment/paying", this::paid);
        s.route("api/refund/reasons", r -> reasons);
        s.route("api/refund/apply", this::applyRefund);
        s.route("api/refund/list", this::refundList);
        s.route("api/refund/detail", this::refundDetail);
        s.route("api/coupon/list", this::couponList);
        s.route("api/coupon/receive", this::receiveCoupons);
        s.route("api/goods/comment_list", this::commentList);
        s.route("api/goods/comment_delete", this::deleteComment);
        s.route("api/order/comment", this::comment);
    }

    // ---------------------------------------------------------------- cart

    private List<JSONObject> cart(int user) {
        return carts.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private JSONObject sku(int skuId) {
        JSONObject sku = s.catalog.skus.get(skuId);
        if (sku == null) {
            throw new Fail("商品规格不存在");
        }
        return sku;
    }

    /** Checks a cart quantity against stock and the goods' quota. */
    private void checkQuantity(JSONObject sku, int quantity) {
        JSONObject g = s.catalog.goods(sku.getIntValue("_goods"));
        if (quantity <= 0) {
            throw new Fail("购买数量有误");
        }
        if (quantity > sku.getIntValue("quantity")) {
            throw new Fail(sku.getIntValue("quantity") == 0 ? "该商品已售罄" : "库存不足，最多可购买 " + sku.getIntValue("quantity") + " 件");
        }
        if (quantity > g.getIntValue("buy_quota")) {
            throw new Fail("该商品限购 " + g.getIntValue("buy_quota") + " 件");
        }
    }

    private Object cartAdd(Req r) {
        List<JSONObject> cart = cart(r.uid());
        JSONObject sku = sku(r.i("merchant_goods_sku_id"));
        int n = r.has("quantity") ? r.i("quantity") : 1;
        JSONObject line = cart.stream().filter(l -> l.getIntValue("sku_id") == sku.getIntValue("id")).findFirst().orElse(null);
        checkQuantity(sku, n + (line == null ? 0 : line.getIntValue("quantity")));
        if (line == null) {
            JSONObject g = s.catalog.goods(sku.getIntValue("_goods"));
            cart.add(obj("sku_id", sku.getIntValue("id"), "goods_id", g.getIntValue("id"), "shop_id", g.getIntValue("shop_id"), "quantity", n));
        } else {
            line.put("quantity", line.getIntValue("quantity") + n);
        }
        return null;
    }

    /** Sets the quantities of the listed lines (0 removes the line). */
    private Object cartUpdate(Req r) {
        List<JSONObject> cart = cart(r.uid());
        for (Object o : r.arr("merchant_goods")) {
            JSONObject item = (JSONObject) o;
            JSONObject sku = sku(item.getIntValue("sku_id"));
            int quantity = item.getIntValue("quantity");
            cart.removeIf(l -> l.getIntValue("sku_id") == sku.getIntValue("id") && quantity <= 0);
            if (quantity > 0) {
                checkQuantity(sku, quantity);
                JSONObject line = cart.stream().filter(l -> l.getIntValue("sku_id") == sku.getIntValue("id")).findFirst().orElse(null);
                if (line == null) {
                    JSONObject g = s.catalog.goods(sku.getIntValue("_goods"));
                    cart.add(obj("sku_id", sku.getIntValue("id"), "goods_id", g.getIntValue("id"), "shop_id", g.getIntValue("shop_id"),
                            "quantity", quantity));
                } else {
                    line.put("quantity", quantity);
                }
            }
        }
        return null;
    }

    /** One entry per shop and warehouse, with its fees and the shop's coupons (anonymous: empty). */
    private Object cartDetail(Req r) {
        JSONObject user = r.userOrNull();
        List<JSONObject> items = new ArrayList<>();
        if (user == null) {
            return page(r, items, null);
        }
        int uid = user.getIntValue("id");
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject l : cart(uid)) {
            JSONObject g = s.catalog.goods(l.getIntValue("goods_id"));
            groups.computeIfAbsent(g.getIntValue("shop_id") + ":" + g.getIntValue("warehouse_category"), k -> new JSONArray())
                    .add(obj("id", g.getIntValue("id"), "sku_id", l.getIntValue("sku_id"), "quantity", l.getIntValue("quantity")));
        }
        for (JSONArray lines : groups.values()) {
            int shopId = s.catalog.goods(lines.getJSONObject(0).getIntValue("id")).getIntValue("shop_id");
            Calc c = calc(uid, shopId, lines, -1);
            JSONArray goods = new JSONArray();
            for (JSONObject l : c.lines) {
                JSONObject g = l.getJSONObject("goods"), sku = l.getJSONObject("sku");
                float price = l.getFloatValue("price"), fee = price * l.getIntValue("quantity");
                goods.add(obj("merchant_goods_id", g.getIntValue("id"), "merchant_goods_sku_id", sku.getIntValue("id"),
                        "name_cn", g.getString("name_cn"), "picture_thumb_url", sku.getString("image_url"),
                        "sku_properties_json_cn", Catalog.skuJson(sku), "price", price, "price_market_ref", g.getFloatValue("price_market_ref"),
                        "tax", sku.getFloatValue("tax"), "tax_fee", money(fee * sku.getFloatValue("tax")), "quantity", l.getIntValue("quantity"),
                        "stock", sku.getIntValue("quantity"), "buy_quota", g.getIntValue("buy_quota"), "total_fee", money(fee),
                        "warehouse_category", g.getIntValue("warehouse_category")));
            }
            JSONArray shopCoupons = new JSONArray();
            for (JSONObject schema : schemas.values()) {
                if (schema.getIntValue("merchant_shop_id") == shopId && schema.getBooleanValue("claimable")) {
                    JSONObject item = schemaItem(schema);
                    item.put("isGet", grants.contains(uid + ":schema:" + schema.getIntValue("id")) || coupons.values().stream()
                            .anyMatch(uc -> uc.getIntValue("_user") == uid && uc.getIntValue("coupon_schema_id") == schema.getIntValue("id")));
                    shopCoupons.add(item);
                }
            }
            JSONObject f = c.footer;
            items.add(obj("merchant_shop", s.catalog.shopOut(s.catalog.shop(shopId)), "merchant_goods", goods,
                    "warehouse_category", c.warehouse, "goods_fee", f.get("goods_fee"), "tax_fee", f.get("tax_fee"),
                    "total_fee", f.get("total_fee"), "free_tax", f.get("free_tax"), "can_buy", f.get("can_buy"),
                    "alert", f.get("alert"), "shop_coupons", shopCoupons));
        }
        return page(r, items, null);
    }

    // ---------------------------------------------------------------- fee engine

    static final class Calc {
        final List<JSONObject> lines = new ArrayList<>();
        JSONObject footer;
        JSONObject coupon;
        int warehouse;
    }

    /**
     * The fees of some lines [{id, sku_id, quantity}] of one shop. coupon: -1 none, 0 the best usable
     * one, > 0 that user coupon when usable.
     */
    Calc calc(int user, int shopId, JSONArray merchantGoods, int coupon) {
        Calc c = new Calc();
        String alert = null;
        double goodsFee = 0, taxFee = 0;
        for (Object o : merchantGoods) {
            JSONObject item = (JSONObject) o;
            JSONObject g = s.catalog.goods(item.getIntValue("id") > 0 ? item.getIntValue("id")
                    : sku(item.getIntValue("sku_id")).getIntValue("_goods"));
            JSONObject sku = item.getIntValue("sku_id") == 0 && g.getJSONArray("skus").size() == 1
                    ? g.getJSONArray("skus").getJSONObject(0) : sku(item.getIntValue("sku_id"));
            int quantity = item.getIntValue("quantity");
            shopId = shopId > 0 ? shopId : g.getIntValue("shop_id");
            if (sku.getIntValue("_goods") != g.getIntValue("id") || g.getIntValue("shop_id") != shopId) {
                throw new Fail("商品信息有误，请刷新后重试");
            }
            if (quantity <= 0) {
                throw new Fail("购买数量有误");
            }
            JSONObject promotion = s.catalog.promotion(sku.getIntValue("id"));
            float price = promotion == null ? sku.getFloatValue("price") : promotion.getFloatValue("promotion_price");
            String name = g.getString("name_cn");
            if (quantity > sku.getIntValue("quantity")) {
                alert = name + (sku.getIntValue("quantity") == 0 ? " 已售罄" : " 库存不足，仅剩 " + sku.getIntValue("quantity") + " 件");
            } else if (quantity > g.getIntValue("buy_quota")) {
                alert = name + " 限购 " + g.getIntValue("buy_quota") + " 件";
            } else if (quantity < g.getIntValue("buy_min_quota")) {
                alert = name + " " + g.getIntValue("buy_min_quota") + " 件起购";
            } else if (promotion != null && promotion.getIntValue("promotion_max_per_order") > 0
                    && quantity > promotion.getIntValue("promotion_max_per_order")) {
                alert = name + " 抢购价每单限购 " + promotion.getIntValue("promotion_max_per_order") + " 件";
            } else if (promotion != null && quantity > promotion.getIntValue("promotion_quantity")) {
                alert = name + " 抢购库存仅剩 " + promotion.getIntValue("promotion_quantity") + " 件";
            }
            if (c.lines.isEmpty()) {
                c.warehouse = g.getIntValue("warehouse_category");
            } else if (c.warehouse != g.getIntValue("warehouse_category")) {
                alert = "不同仓库发货的商品请分开下单";
            }
            c.lines.add(obj("goods", g, "sku", sku, "quantity", quantity, "price", price, "promotion", promotion));
            goodsFee += price * quantity;
            taxFee += price * quantity * sku.getFloatValue("tax");
        }
        if (c.lines.isEmpty()) {
            alert = "请选择要购买的商品";
        } else if (c.warehouse != 2 && goodsFee > rules.getDoubleValue("order_limit") && c.lines.stream().mapToInt(l -> l.getIntValue("quantity")).sum() > 1) {
            alert = "跨境订单金额不能超过 " + rules.getIntValue("order_limit") + " 元，请分开下单";
        }
        boolean freeTax = taxFee <= rules.getDoubleValue("tax_free_limit");
        boolean freeShipping = goodsFee >= rules.getDoubleValue("free_shipping_above");
        JSONArray usable = new JSONArray();
        double couponFee = 0;
        for (JSONObject uc : coupons.values()) {
            JSONObject schema = schemas.get(uc.getIntValue("coupon_schema_id"));
            if (uc.getIntValue("_user") == user && couponStatus(uc) == 2 && uc.getLongValue("_valid") <= now()
                    && (schema.getIntValue("merchant_shop_id") == 0 || schema.getIntValue("merchant_shop_id") == shopId)
                    && goodsFee > 0 && goodsFee >= schema.getDoubleValue("min_fee")) {
                JSONObject item = couponItem(uc);
                item.put("selected", false);
                double off = discount(schema, goodsFee);
                if (coupon == uc.getIntValue("id") || coupon == 0 && off > couponFee) {
                    couponFee = off;
                    c.coupon = item;
                }
                usable.add(item);
            }
        }
        if (c.coupon != null) {
            c.coupon.put("selected", true);
        } else if (coupon > 0 && alert == null) {
            alert = "所选优惠券不可用于本单";
        }
        double transport = rules.getDoubleValue("transport_fee");
        double total = goodsFee + (freeTax ? 0 : taxFee) + (freeShipping ? 0 : transport) - couponFee;
        c.footer = obj("goods_fee", money(goodsFee), "transport_fee", money(transport), "tax_fee", money(taxFee),
                "coupon_fee", money(couponFee), "total_fee", money(Math.max(0, total)), "can_buy", alert == null,
                "free_tax", freeTax, "free_shipping", freeShipping, "alert", alert == null ? "" : alert, "coupons", usable);
        return c;
    }

    private static double discount(JSONObject schema, double goodsFee) {
        return schema.getIntValue("discount_category") == 1 ? goodsFee * (1 - schema.getDoubleValue("discount_amount"))
                : Math.min(goodsFee, schema.getDoubleValue("discount_amount"));
    }

    // ---------------------------------------------------------------- coupons

    /** 2 unused, 3 used, 4 expired. */
    private static int couponStatus(JSONObject uc) {
        return uc.getIntValue("_order") > 0 ? 3 : uc.getLongValue("_expire") < now() ? 4 : 2;
    }

    private JSONObject schemaItem(JSONObject schema) {
        return obj("id", schema.getIntValue("id"), "coupon_schema_id", schema.getIntValue("id"),
                "merchant_shop_id", schema.getIntValue("merchant_shop_id"), "name", schema.getString("name"), "title", schema.getString("title"),
                "description", schema.getString("description"), "discount_category", schema.getIntValue("discount_category"),
                "discount_amount", schema.getFloatValue("discount_amount"), "valide_at", ts(now()),
                "expire_at", ts(now() + schema.getLongValue("days") * 86_400_000L));
    }

    private JSONObject couponItem(JSONObject uc) {
        JSONObject item = schemaItem(schemas.get(uc.getIntValue("coupon_schema_id")));
        item.put("id", uc.getIntValue("id"));
        item.put("user_account_id", uc.getIntValue("_user"));
        item.put("code", uc.getString("code"));
        item.put("valide_at", ts(uc.getLongValue("_valid")));
        item.put("expire_at", ts(uc.getLongValue("_expire")));
        item.put("status", couponStatus(uc));
        return item;
    }

    private Object couponList(Req r) {
        int user = r.uid();
        int status = Math.max(2, r.i("status"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject uc : coupons.values()) {
            if (uc.getIntValue("_user") == user && couponStatus(uc) == status) {
                items.add(0, couponItem(uc));
            }
        }
        return page(r, items, null);
    }

    /** Grants the coupons of an event, a package or one schema: once per user each. */
    private Object receiveCoupons(Req r) {
        int user = r.uid();
        List<Integer> ids = new ArrayList<>();
        String grant;
        if (r.has("event_category")) {
            grant = "event:" + r.i("event_category");
            JSONArray list = events.getJSONArray(String.valueOf(r.i("event_category")));
            if (list == null) {
                throw new Fail("该活动没有可领取的优惠券");
            }
            ids.addAll(list.toJavaList(Integer.class));
        } else if (r.has("coupon_package_id")) {
            grant = "package:" + r.i("coupon_package_id");
            JSONObject p = packages.get(r.i("coupon_package_id"));
            if (p == null) {
                throw new Fail("礼包不存在");
            }
            ids.addAll(p.getJSONArray("schemas").toJavaList(Integer.class));
        } else {
            grant = "schema:" + r.i("coupon_schema_id");
            JSONObject schema = schemas.get(r.i("coupon_schema_id"));
            if (schema == null || !schema.getBooleanValue("claimable")
                    || r.has("merchant_shop_id") && r.i("merchant_shop_id") != schema.getIntValue("merchant_shop_id")) {
                throw new Fail("优惠券不存在或不可领取");
            }
            ids.add(schema.getIntValue("id"));
        }
        if (!grants.add(user + ":" + grant)) {
            throw new Fail("您已经领取过了");
        }
        JSONArray granted = new JSONArray();
        for (int id : ids) {
            JSONObject schema = schemas.get(id);
            int cid = nextId++;
            JSONObject uc = obj("id", cid, "coupon_schema_id", id, "code", String.format("C%d%06d", cid, (cid * 7919) % 1_000_000),
                    "_user", user, "_valid", now(), "_expire", now() + schema.getLongValue("days") * 86_400_000L, "_order", 0);
            coupons.put(cid, uc);
            granted.add(couponItem(uc));
        }
        return obj("coupons", granted);
    }

    /** Name and description of a coupon schema or package, for its h5 page. */
    JSONObject couponPage(String kind, int id) {
        return kind.equals("coupon_schema") ? schemas.get(id) : packages.containsKey(id)
                ? obj("name", packages.get(id).getString("name"), "description", packages.get(id).getJSONArray("schemas").size() + " 张优惠券")
                : null;
    }

    // ---------------------------------------------------------------- orders

    private Object createOrder(Req r, boolean fromCart) {
        int user = r.uid();
        JSONObject address = s.members.address(user, r.i("user_address_id"));
        Calc c = calc(user, r.i("merchant_shop_id"), r.arr("merchant_goods"), r.has("coupon_id") ? r.i("coupon_id") : -1);
        if (!c.footer.getBooleanValue("can_buy")) {
            throw new Fail(c.footer.getString("alert"));
        }
        int id = nextId++;
        JSONObject first = c.lines.get(0).getJSONObject("goods");
        JSONArray lines = new JSONArray();
        for (JSONObject l : c.lines) {
            JSONObject g = l.getJSONObject("goods"), sku = l.getJSONObject("sku");
            int quantity = l.getIntValue("quantity");
            sku.put("quantity", sku.getIntValue("quantity") - quantity);
            JSONObject promotion = l.getJSONObject("promotion");
            if (promotion != null) {
                promotion.put("promotion_quantity", promotion.getIntValue("promotion_quantity") - quantity);
            }
            lines.add(obj("id", nextId++, "merchant_goods_id", g.getIntValue("id"), "merchant_goods_sku_id", sku.getIntValue("id"),
                    "name_cn", g.getString("name_cn"), "merchant_goods_sku_json_cn", Catalog.skuJson(sku),
                    "merchant_goods_sku_picture_url", sku.getString("image_url"), "price", l.getFloatValue("price"), "quantity", quantity,
                    "tax", sku.getFloatValue("tax"), "merchant_price", l.getFloatValue("price"), "exchange_rate", 1,
                    "_promotion", promotion == null ? 0 : promotion.getIntValue("id")));
            if (fromCart) {
                cart(user).removeIf(line -> line.getIntValue("sku_id") == sku.getIntValue("id"));
            }
        }
        if (c.coupon != null) {
            coupons.get(c.coupon.getIntValue("id")).put("_order", id);
            c.coupon.put("status", 3);
        }
        long t = now();
        JSONObject order = obj("id", id, "code", "MY" + ts(t).substring(0, 10).replace("-", "") + String.format("%06d", id),
                "status", 1, "order_payment_status", 0, "order_transport_status", 0, "order_transport_id", 0,
                "merchant_shop", s.catalog.shopOut(s.catalog.shop(first.getIntValue("shop_id"))), "order_goods", lines,
                "address", out(address), "coupon", c.coupon, "warehouse_category", c.warehouse,
                "create_at", ts(t), "payment_at", NEVER, "transport_at", NEVER, "signature_at", NEVER, "finish_at", NEVER,
                "close_at", NEVER, "cancel_at", NEVER, "update_at", ts(t),
                "payment_expire_at", ts(t + rules.getLongValue("payment_minutes") * 60_000L), "finish_expire_at", NEVER,
                "_user", user, "_pay_expire", t + rules.getLongValue("payment_minutes") * 60_000L, "_deleted", false);
        for (String k : new String[]{"goods_fee", "tax_fee", "transport_fee", "coupon_fee", "total_fee", "free_tax", "free_shipping"}) {
            order.put(k, c.footer.get(k));
        }
        orders.put(id, order);
        System.out.println("[mall] order " + order.getString("code") + " created, total " + order.get("total_fee"));
        return obj("order_id", id);
    }

    /** A user's order, moved on to where time has taken it. */
    private JSONObject order(int user, int id) {
        JSONObject o = orders.get(id);
        if (o == null || o.getIntValue("_user") != user || o.getBooleanValue("_deleted")) {
            throw new Fail("订单不存在");
        }
        tick(o);
        return o;
    }

    private void tick(JSONObject o) {
        long t = now();
        long shipMillis = shipMillis();
        if (o.getIntValue("status") == 1 && t > o.getLongValue("_pay_expire")) {
            release(o);
            set(o, "status", 6, "order_payment_status", 2, "close_at", ts(o.getLongValue("_pay_expire")));
        }
        if (o.getIntValue("status") == 2 && t >= o.getLongValue("_paid") + shipMillis) {
            ship(o, o.getLongValue("_paid") + shipMillis);
        }
        if (o.getIntValue("status") == 3 && t > o.getLongValue("_finish_expire")) {
            receive(o, o.getLongValue("_finish_expire"));
        }
    }

    private static void set(JSONObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        o.put("update_at", ts(now()));
    }

    /** Gives back the stock, the flash-sale stock and the coupon of an order that will not be paid. */
    private void release(JSONObject o) {
        for (Object x : o.getJSONArray("order_goods")) {
            JSONObject l = (JSONObject) x;
            JSONObject sku = s.catalog.skus.get(l.getIntValue("merchant_goods_sku_id"));
            sku.put("quantity", sku.getIntValue("quantity") + l.getIntValue("quantity"));
            JSONObject promotion = s.catalog.promotions.get(l.getIntValue("_promotion"));
            if (promotion != null) {
                promotion.put("promotion_quantity", promotion.getIntValue("promotion_quantity") + l.getIntValue("quantity"));
            }
        }
        if (o.getJSONObject("coupon") != null) {
            coupons.get(o.getJSONObject("coupon").getIntValue("id")).put("_order", 0);
        }
    }

    /** -Dmymall.shipSeconds, read at use time so that a test in the same JVM may set it. */
    private static long shipMillis() {
        return Integer.getInteger("mymall.shipSeconds", 60) * 1000L;
    }

    private void ship(JSONObject o, long at) {
        int id = nextId++;
        String company = companies.getString(id % companies.size());
        long step = Math.max(60_000L, shipMillis());
        JSONArray trace = new JSONArray();
        trace.add(obj("_at", at, "context", "商家已发货，" + company + " 已揽件"));
        trace.add(obj("_at", at + step, "context", "快件已到达【" + o.getJSONObject("address").getString("region_cn") + "】转运中心"));
        trace.add(obj("_at", at + 2 * step, "context", "快件正在派送中，请保持电话畅通"));
        logistics.put(id, obj("id", id, "delivery_company", company, "code", String.format("%d%010d", 75, id * 104_729L), "_trace", trace,
                "_order", o.getIntValue("id")));
        long finish = at + rules.getLongValue("auto_receive_days") * 86_400_000L;
        set(o, "status", 3, "order_transport_status", 2, "order_transport_id", id, "transport_at", ts(at),
                "finish_expire_at", ts(finish), "_finish_expire", finish);
    }

    private void receive(JSONObject o, long at) {
        JSONArray trace = logistics.get(o.getIntValue("order_transport_id")).getJSONArray("_trace");
        trace.removeIf(step -> ((JSONObject) step).getLongValue("_at") > at);
        trace.add(obj("_at", at, "context", "已签收，感谢使用"));
        set(o, "status", 4, "order_transport_status", 3, "signature_at", ts(at));
    }

    private JSONObject orderOut(JSONObject o) {
        JSONObject view = out(o);
        JSONArray lines = new JSONArray();
        for (Object x : o.getJSONArray("order_goods")) {
            lines.add(out((JSONObject) x));
        }
        view.put("order_goods", lines);
        JSONArray orderComments = new JSONArray(), orderRefunds = new JSONArray();
        for (JSONObject c : comments) {
            if (c.getIntValue("order_id") == o.getIntValue("id")) {
                orderComments.add(out(c));
            }
        }
        for (JSONObject f : refunds.values()) {
            if (f.getIntValue("_order") == o.getIntValue("id")) {
                orderRefunds.add(refundOut(f));
            }
        }
        view.put("comments", orderComments);
        view.put("refunds", orderRefunds);
        view.put("has_refund", orderRefunds.size());
        view.put("order_refund_status", orderRefunds.isEmpty() ? 0 : orderRefunds.getJSONObject(orderRefunds.size() - 1).getIntValue("status"));
        return view;
    }

    /** Orders of one status (0 = all), newest first. */
    private Object orderSearch(Req r) {
        int user = r.uid(), status = r.i("status");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (o.getIntValue("_user") == user && !o.getBooleanValue("_deleted")) {
                tick(o);
                if (status == 0 || o.getIntValue("status") == status) {
                    items.add(0, orderOut(o));
                }
            }
        }
        return page(r, items, null);
    }

    /** Orders of a user per status (index 1..7), not deleted. */
    int[] orderCounts(int user) {
        int[] counts = new int[8];
        for (JSONObject o : orders.values()) {
            if (o.getIntValue("_user") == user && !o.getBooleanValue("_deleted")) {
                tick(o);
                counts[o.getIntValue("status")]++;
            }
        }
        return counts;
    }

    private Object cancel(Req r) {
        JSONObject o = order(r.uid(), r.i("order_id"));
        if (o.getIntValue("status") != 1) {
            throw new Fail("只有待付款的订单可以取消");
        }
        release(o);
        set(o, "status", 7, "cancel_at", ts(now()));
        return null;
    }

    private Object confirm(Req r) {
        JSONObject o = order(r.uid(), r.i("order_id"));
        if (o.getIntValue("status") != 3) {
            throw new Fail("订单还未发货，不能确认收货");
        }
        receive(o, now());
        return null;
    }

    private Object delete(Req r) {
        int user = r.uid();
        List<JSONObject> list = new ArrayList<>();
        for (int id : r.ints("order_ids")) {
            JSONObject o = order(user, id);
            if (o.getIntValue("status") < 5) {
                throw new Fail("进行中的订单不能删除");
            }
            list.add(o);
        }
        list.forEach(o -> set(o, "_deleted", true));
        return null;
    }

    private Object logistics(Req r) {
        int user = r.uid();
        JSONObject l = logistics.get(r.i("transport_id"));
        if (l == null) {
            throw new Fail("物流信息不存在");
        }
        order(user, l.getIntValue("_order"));
        List<JSONObject> info = new ArrayList<>();
        for (Object o : l.getJSONArray("_trace")) {
            JSONObject step = (JSONObject) o;
            if (step.getLongValue("_at") <= now()) {
                info.add(0, obj("context", step.getString("context"), "time", ts(step.getLongValue("_at")).replace('T', ' ')));
            }
        }
        JSONObject view = out(l);
        view.put("logistics_info", info);
        return view;
    }

    // ---------------------------------------------------------------- payments

    /** A payment record (unpaid) and what the app hands to the payment SDK of the chosen type. */
    private Object startPayment(Req r) {
        int user = r.uid();
        JSONObject o = order(user, r.i("order_id"));
        int type = r.i("order_payment_type");
        if (o.getIntValue("status") != 1) {
            throw new Fail(o.getIntValue("status") == 6 ? "订单已超时关闭" : o.getIntValue("status") == 7 ? "订单已取消" : "订单已支付");
        }
        if (type < 1 || type > 4) {
            throw new Fail("不支持的支付方式");
        }
        int id = nextId++;
        String amount = String.format("%.2f", o.getFloatValue("total_fee"));
        String tradeNo = o.getString("code") + "-" + id;
        payments.put(id, obj("id", id, "order_id", o.getIntValue("id"), "type", type, "status", 0, "amount", amount, "_user", user));
        JSONObject params;
        if (type == 1) {
            String order = "partner=\"mymall\"&out_trade_no=\"" + tradeNo + "\"&subject=\"" + o.getString("code")
                    + "\"&total_fee=\"" + amount + "\"";
            params = obj("paramStr", order + "&sign=\"" + Accounts.hash("alipay", order) + "\"&sign_type=\"SHA256\"");
        } else if (type == 2) {
            String nonce = Accounts.hash("nonce", tradeNo + now()).substring(0, 32);
            String timestamp = String.valueOf(now() / 1000);
            String prepay = "wx" + ts(now()).replaceAll("\\D", "") + String.format("%08d", id);
            params = obj("appid", "YOUR_WECHAT_APP_ID", "partner_id", "1900000109", "prepay_id", prepay, "package", "Sign=WXPay",
                    "nonce_str", nonce, "timestamp", timestamp, "sign", Accounts.hash("wechat", prepay + nonce + timestamp).substring(0, 32).toUpperCase());
        } else if (type == 4) {
            params = obj("tn", ts(now()).replaceAll("\\D", "") + String.format("%07d", id));
        } else {
            params = obj("amount", amount, "currency", "CNY", "invoice", tradeNo);
        }
        return obj("order_payment_id", id, "params", params);
    }

    /** The app reports that the payment SDK paid: the payment and its order become paid. */
    private Object paid(Req r) {
        int user = r.uid();
        JSONObject p = payments.get(r.i("order_payment_id"));
        if (p == null || p.getIntValue("_user") != user) {
            throw new Fail("支付记录不存在");
        }
        JSONObject o = order(user, p.getIntValue("order_id"));
        if (p.getIntValue("status") == 1) {
            return obj("status", 1);
        }
        if (o.getIntValue("status") != 1) {
            throw new Fail(o.getIntValue("status") >= 6 ? "订单已关闭，款项将原路退回" : "订单已支付");
        }
        p.put("status", 1);
        long t = now();
        set(o, "status", 2, "order_payment_status", 1, "payment_at", ts(t), "_paid", t, "_payment_type", p.getIntValue("type"));
        tick(o);
        System.out.println("[mall] order " + o.getString("code") + " paid by " + PAY_NAMES[p.getIntValue("type")]);
        return obj("status", 1);
    }

    // ---------------------------------------------------------------- refunds

    private Object applyRefund(Req r) {
        int user = r.uid();
        JSONObject o = order(user, r.i("order_id"));
        JSONObject line = null;
        for (Object x : o.getJSONArray("order_goods")) {
            line = ((JSONObject) x).getIntValue("id") == r.i("order_goods_id") ? (JSONObject) x : line;
        }
        if (line == null) {
            throw new Fail("订单商品不存在");
        }
        int status = o.getIntValue("status");
        if (status < 2 || status > 4) {
            throw new Fail("该订单当前不能申请退款");
        }
        for (JSONObject f : refunds.values()) {
            if (f.getIntValue("order_goods_id") == line.getIntValue("id")) {
                throw new Fail("该商品已申请过退款");
            }
        }
        int quantity = r.i("quantity") <= 0 ? line.getIntValue("quantity") : r.i("quantity");
        if (quantity > line.getIntValue("quantity")) {
            throw new Fail("退款数量不能超过购买数量 " + line.getIntValue("quantity"));
        }
        float max = money(line.getFloatValue("price") * quantity * (1 + (o.getBooleanValue("free_tax") ? 0 : line.getFloatValue("tax"))));
        float fee = r.f("apply_fee") <= 0 ? max : money(r.f("apply_fee"));
        if (fee > max) {
            throw new Fail("退款金额不能超过 " + max + " 元");
        }
        JSONObject reason = null;
        for (Object x : reasons) {
            reason = ((JSONObject) x).getIntValue("value") == r.i("apply_reason") ? (JSONObject) x : reason;
        }
        if (reason == null) {
            throw new Fail("请选择退款原因");
        }
        JSONArray images = new JSONArray();
        for (String url : r.strings("apply_images")) {
            images.add(obj("image_url", url));
        }
        int id = nextId++;
        JSONObject shop = o.getJSONObject("merchant_shop");
        refunds.put(id, obj("id", id, "status", 1, "merchant_shop_id", shop.getIntValue("id"), "merchant_shop_name", shop.getString("name"),
                "merchant_goods_id", line.getIntValue("merchant_goods_id"), "order_goods_id", line.getIntValue("id"), "order_id", o.getIntValue("id"),
                "order_goods_name_cn", line.getString("name_cn"), "merchant_goods_sku_json_cn", line.getString("merchant_goods_sku_json_cn"),
                "merchant_goods_sku_picture_url", line.getString("merchant_goods_sku_picture_url"), "apply_fee", fee, "apply_quantity", quantity,
                "apply_reason", reason.getIntValue("value"), "apply_reason_str", reason.getString("name"), "apply_desc", r.s("apply_desc"),
                "images", images, "payment_type_str", "原路退回（" + PAY_NAMES[o.getIntValue("_payment_type")] + "）",
                "apply_create_at", ts(now()), "apply_audit_at", NEVER, "paid_at", NEVER, "_user", user, "_order", o.getIntValue("id"), "_at", now()));
        return obj("refund_id", id);
    }

    /** A refund, moved on by time: audited (2) one period after applying, refunded (5) one period later. */
    private JSONObject refundOut(JSONObject f) {
        long at = f.getLongValue("_at");
        if (f.getIntValue("status") == 1 && now() >= at + refundMillis) {
            f.put("status", 2);
            f.put("apply_audit_at", ts(at + refundMillis));
        }
        if (f.getIntValue("status") == 2 && now() >= at + 2 * refundMillis) {
            f.put("status", 5);
            f.put("paid_at", ts(at + 2 * refundMillis));
        }
        return out(f);
    }

    private Object refundList(Req r) {
        int user = r.uid();
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject f : refunds.values()) {
            if (f.getIntValue("_user") == user) {
                items.add(0, refundOut(f));
            }
        }
        return page(r, items, null);
    }

    private Object refundDetail(Req r) {
        int user = r.uid();
        JSONObject f = refunds.get(r.i("refund_id"));
        if (f == null || f.getIntValue("_user") != user) {
            throw new Fail("退款记录不存在");
        }
        return refundOut(f);
    }

    // ---------------------------------------------------------------- goods comments

    private Object commentList(Req r) {
        int goods = s.catalog.goods(r.i("merchant_goods_id")).getIntValue("id");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : comments) {
            if (c.getIntValue("_goods") == goods) {
                items.add(0, out(c));
            }
        }
        return page(r, items, null);
    }

    private Object deleteComment(Req r) {
        int user = r.uid();
        JSONObject c = comments.stream().filter(x -> x.getIntValue("id") == r.i("comment_id")).findFirst().orElse(null);
        if (c == null) {
            throw new Fail("评论不存在");
        }
        if (c.getIntValue("user_account_id") != user) {
            throw new Fail("只能删除自己的评论");
        }
        comments.remove(c);
        return null;
    }

    /** Comments one line of a received order; when every line has one, the order is finished. */
    private Object comment(Req r) {
        JSONObject user = r.user();
        JSONObject o = order(user.getIntValue("id"), r.i("order_id"));
        if (o.getIntValue("status") != 4) {
            throw new Fail("确认收货后才能评价");
        }
        JSONObject line = null;
        for (Object x : o.getJSONArray("order_goods")) {
            line = ((JSONObject) x).getIntValue("id") == r.i("order_goods_id") ? (JSONObject) x : line;
        }
        if (line == null) {
            throw new Fail("订单商品不存在");
        }
        Set<Integer> done = new HashSet<>();
        for (JSONObject c : comments) {
            if (c.getIntValue("order_id") == o.getIntValue("id")) {
                done.add(c.getIntValue("order_goods_id"));
            }
        }
        if (done.contains(line.getIntValue("id"))) {
            throw new Fail("该商品已评价");
        }
        if (r.s("comment").isEmpty()) {
            throw new Fail("请输入评价内容");
        }
        JSONArray images = new JSONArray();
        for (String url : r.strings("images")) {
            images.add(obj("image_url", url));
        }
        comments.add(obj("id", nextId++, "order_id", o.getIntValue("id"), "order_goods_id", line.getIntValue("id"),
                "user_account_id", user.getIntValue("id"), "user_name", user.getString("name"), "user_head_url", user.getString("head_url"),
                "comment", r.s("comment"), "stars", r.i("stars") > 0 ? Math.min(5, r.i("stars")) : 5,
                "merchant_goods_sku_json", line.getString("merchant_goods_sku_json_cn"), "create_at", ts(now()), "images", images,
                "_goods", line.getIntValue("merchant_goods_id")));
        done.add(line.getIntValue("id"));
        if (done.size() == o.getJSONArray("order_goods").size()) {
            set(o, "status", 5, "finish_at", ts(now()));
        }
        return null;
    }
}
