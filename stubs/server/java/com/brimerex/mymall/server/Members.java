/*
 * Stand-in for the mall's backend server: what each member keeps. Favourite goods, shops and
 * articles; addresses with exactly one primary; message threads with shops (a shop answers with
 * its automatic reply); article comments.
 */
package com.brimerex.mymall.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.server.MallServer.Fail;
import com.brimerex.mymall.server.MallServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.brimerex.mymall.server.MallServer.now;
import static com.brimerex.mymall.server.MallServer.obj;
import static com.brimerex.mymall.server.MallServer.out;
import static com.brimerex.mymall.server.MallServer.page;
import static com.brimerex.mymall.server.MallServer.ts;

final class Members {

    private static final String[] ADDRESS_KEYS = {"recipient_cn", "mobile", "mailbox", "recipient_identity", "region_code", "region_cn", "address_cn"};

    private final MallServer s;
    /** user -> kind (goods, shop, knowledge) -> ids, oldest first */
    private final Map<Integer, Map<String, Set<Integer>>> favourites = new HashMap<>();
    private final Map<Integer, List<JSONObject>> addresses = new HashMap<>();
    /** user -> shop -> messages, oldest first */
    private final Map<Integer, Map<Integer, List<JSONObject>>> threads = new HashMap<>();
    private final Map<Integer, List<JSONObject>> articleComments = new HashMap<>();
    private int nextId = 1;

    Members(MallServer s) {
        this.s = s;
        s.route("api/collected/goods_add", r -> collect(r.uid(), "goods", s.catalog.goods(r.i("merchant_goods_id")).getIntValue("id")));
        s.route("api/collected/goods_delete", r -> uncollect(r, "goods", r.ints("collected_goods_ids")));
        s.route("api/collected/goods_list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (int id : newestFirst(r.uid(), "goods")) {
                items.add(s.catalog.listItem(s.catalog.goods(id)));
            }
            return page(r, items, null);
        });
        s.route("api/collected/shop_add", r -> collect(r.uid(), "shop", s.catalog.shop(r.i("merchant_shop_id")).getIntValue("id")));
        s.route("api/collected/shop_delete", r -> uncollect(r, "shop", r.ints("collected_shop_ids")));
        s.route("api/collected/shop_list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (int id : newestFirst(r.uid(), "shop")) {
                items.add(s.catalog.shopListItem(s.catalog.shop(id)));
            }
            return page(r, items, null);
        });
        s.route("api/collected/knowledge_add", r -> collect(r.uid(), "knowledge", s.catalog.article(r.i("merchant_knowledge_id")).getIntValue("id")));
        s.route("api/collected/knowledge_delete", r -> uncollect(r, "knowledge", r.ints("merchant_knowledge_ids")));
        s.route("api/collected/knowledge_list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (int id : newestFirst(r.uid(), "knowledge")) {
                items.add(s.catalog.articleOut(s.catalog.article(id)));
            }
            return page(r, items, null);
        });

        s.route("api/address/list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject a : addresses(r.uid())) {
                items.add(out(a));
            }
            return page(r, items, obj("addresses", items));
        });
        s.create("api/address/add", r -> obj("user_address_id", addAddress(r.uid(), r.p).getIntValue("id")));
        s.route("api/address/modify", r -> {
            JSONObject a = address(r.uid(), r.i("id"));
            for (String k : ADDRESS_KEYS) {
                if (r.p.containsKey(k)) {
                    a.put(k, r.s(k));
                }
            }
            checkAddress(a);
            return null;
        });
        s.route("api/address/delete", this::deleteAddresses);
        s.route("api/address/primary", r -> {
            JSONObject primary = address(r.uid(), r.i("address_id"));
            for (JSONObject a : addresses(r.uid())) {
                a.put("is_primary", a == primary ? 1 : 0);
            }
            return null;
        });

        s.route("api/message/thread_list", this::threadList);
        s.route("api/message/list", this::messageList);
        s.create("api/message/compose", this::compose);

        s.route("api/knowledge/comment_list", r -> {
            List<JSONObject> list = new ArrayList<>(articleComments(s.catalog.article(r.i("knowledge_id")).getIntValue("id")));
            Collections.reverse(list);
            return page(r, list, null);
        });
        s.create("api/knowledge/comment", this::commentArticle);
        s.route("api/knowledge/comment_delete", r -> {
            int user = r.uid();
            for (List<JSONObject> list : articleComments.values()) {
                for (JSONObject c : list) {
                    if (c.getIntValue("id") == r.i("comment_id")) {
                        if (c.getIntValue("user_account_id") != user) {
                            throw new Fail("只能删除自己的评论");
                        }
                        list.remove(c);
                        return null;
                    }
                }
            }
            throw new Fail("评论不存在");
        });
    }

    // ---------------------------------------------------------------- favourites

    Set<Integer> favourites(int user, String kind) {
        return favourites.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashSet<>());
    }

    private List<Integer> newestFirst(int user, String kind) {
        List<Integer> ids = new ArrayList<>(favourites(user, kind));
        Collections.reverse(ids);
        return ids;
    }

    /** How many members keep this goods, shop or article. */
    int followers(String kind, int id) {
        int n = 0;
        for (Map<String, Set<Integer>> f : favourites.values()) {
            n += f.containsKey(kind) && f.get(kind).contains(id) ? 1 : 0;
        }
        return n;
    }

    private Object collect(int user, String kind, int id) {
        favourites(user, kind).add(id);
        return null;
    }

    private Object uncollect(Req r, String kind, List<Integer> ids) {
        favourites(r.uid(), kind).removeAll(ids);
        return null;
    }

    // ---------------------------------------------------------------- addresses

    private List<JSONObject> addresses(int user) {
        return addresses.computeIfAbsent(user, u -> new ArrayList<>());
    }

    JSONObject address(int user, int id) {
        for (JSONObject a : addresses(user)) {
            if (a.getIntValue("id") == id) {
                return a;
            }
        }
        throw new Fail("收货地址不存在");
    }

    private static void checkAddress(JSONObject a) {
        for (String k : new String[]{"recipient_cn", "mobile", "region_code", "address_cn"}) {
            if (a.getString(k) == null || a.getString(k).trim().isEmpty()) {
                throw new Fail("请填写完整的收货信息");
            }
        }
        if (!a.getString("mobile").trim().matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
    }

    /** Adds an address; the first one becomes the primary. */
    JSONObject addAddress(int user, JSONObject fields) {
        JSONObject a = obj("id", nextId++);
        for (String k : ADDRESS_KEYS) {
            a.put(k, fields.getString(k) == null ? "" : fields.getString(k).trim());
        }
        checkAddress(a);
        a.put("is_primary", addresses(user).isEmpty() ? 1 : 0);
        addresses(user).add(a);
        return a;
    }

    private Object deleteAddresses(Req r) {
        List<JSONObject> list = addresses(r.uid());
        List<Integer> ids = r.ints("address_ids");
        list.removeIf(a -> ids.contains(a.getIntValue("id")));
        if (!list.isEmpty() && list.stream().noneMatch(a -> a.getIntValue("is_primary") == 1)) {
            list.get(0).put("is_primary", 1);
        }
        return null;
    }

    // ---------------------------------------------------------------- messages with shops

    private List<JSONObject> thread(int user, int shop) {
        return threads.computeIfAbsent(user, u -> new LinkedHashMap<>()).computeIfAbsent(shop, k -> new ArrayList<>());
    }

    int unread(int user) {
        int n = 0;
        for (List<JSONObject> thread : threads.getOrDefault(user, Collections.emptyMap()).values()) {
            n += (int) thread.stream().filter(m -> !m.getBooleanValue("_read")).count();
        }
        return n;
    }

    private Object threadList(Req r) {
        int user = r.uid();
        List<JSONObject> items = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> e : threads.getOrDefault(user, Collections.emptyMap()).entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            JSONObject shop = s.catalog.shop(e.getKey());
            JSONObject latest = e.getValue().get(e.getValue().size() - 1);
            items.add(obj("id", e.getKey(), "merchant_shop_id", e.getKey(), "name", shop.getString("name"),
                    "name_p_j", shop.getString("name"), "logo", shop.getString("logo_url"), "latest", latest.getString("content"),
                    "unread", (int) e.getValue().stream().filter(m -> !m.getBooleanValue("_read")).count(),
                    "create_at", latest.getString("create_at"), "_last", latest.getIntValue("id")));
        }
        items.sort(Comparator.comparing((JSONObject t) -> t.getIntValue("_last")).reversed());
        items.replaceAll(MallServer::out);
        return page(r, items, null);
    }

    /** A thread, newest first; reading it marks the shop's messages read. */
    private Object messageList(Req r) {
        int user = r.uid();
        List<JSONObject> thread = thread(user, s.catalog.shop(r.i("merchant_shop_id")).getIntValue("id"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject m : thread) {
            m.put("_read", true);
            items.add(0, out(m));
        }
        return page(r, items, null);
    }

    private Object compose(Req r) {
        JSONObject user = r.user();
        JSONObject shop = s.catalog.shop(r.i("merchant_shop_id"));
        if (r.s("content").isEmpty()) {
            throw new Fail("请输入消息内容");
        }
        List<JSONObject> thread = thread(user.getIntValue("id"), shop.getIntValue("id"));
        boolean answered = thread.stream().anyMatch(m -> m.getIntValue("from_auth_category") == 2 && now() - m.getLongValue("_at") < 600_000);
        thread.add(message(shop, 1, user.getIntValue("id"), user.getString("head_url"), r.s("content"), true));
        if (!answered) {
            thread.add(message(shop, 2, shop.getIntValue("id"), shop.getString("logo_url"), shop.getString("auto_reply"), false));
        }
        return null;
    }

    private JSONObject message(JSONObject shop, int category, int from, String head, String content, boolean read) {
        return obj("id", nextId++, "merchant_shop_id", shop.getIntValue("id"), "content", content, "create_at", ts(now()),
                "from_auth_category", category, "from_auth_id", from, "from_head_url", head, "_read", read, "_at", now());
    }

    // ---------------------------------------------------------------- article comments

    List<JSONObject> articleComments(int article) {
        return articleComments.computeIfAbsent(article, a -> new ArrayList<>());
    }

    private Object commentArticle(Req r) {
        JSONObject user = r.user();
        int article = s.catalog.article(r.i("knowledge_id")).getIntValue("id");
        if (r.s("comment").isEmpty()) {
            throw new Fail("请输入评论内容");
        }
        JSONArray images = new JSONArray();
        for (String url : r.strings("images")) {
            images.add(obj("image_url", url));
        }
        articleComments(article).add(obj("id", nextId++, "operation_knowledge_id", article, "user_account_id", user.getIntValue("id"),
                "user_name", user.getString("name"), "user_head_url", user.getString("head_url"), "comment", r.s("comment"),
                "create_at", ts(now()), "images", images));
        return null;
    }
}
