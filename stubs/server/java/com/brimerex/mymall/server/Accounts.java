/*
 * Stand-in for the mall's backend server: accounts. Registration and password reset with SMS codes
 * (written to the log, as no text can be sent), password and third-party login, mobile binding,
 * tokens (10013 none or unknown, 10014 revoked, 10015 expired), profile, dashboard, push devices,
 * uploads and feedback.
 */
package com.brimerex.mymall.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.server.MallServer.Fail;
import com.brimerex.mymall.server.MallServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.brimerex.mymall.server.MallServer.now;
import static com.brimerex.mymall.server.MallServer.obj;
import static com.brimerex.mymall.server.MallServer.out;
import static com.brimerex.mymall.server.MallServer.ts;

final class Accounts {

    private static final String[] PROVIDERS = {"", "qq_sign_in_info", "weibo_sign_in_info", "wechat_sign_in_info"};
    private static final String[] PROVIDER_IDS = {"", "openid", "uid", "code"};
    private static final String[] PROVIDER_NAMES = {"", "QQ用户", "微博用户", "微信用户"};

    private final MallServer s;
    private final SecureRandom random = new SecureRandom();
    final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> byMobile = new HashMap<>();
    /** token -> {user, expires, revoked} */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    /** purpose:mobile -> {code, expires} */
    private final Map<String, JSONObject> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** third-party links: user_auth_id -> {user_auth_id, provider, open_id, name, head_url, sex, _user} */
    private final Map<Integer, JSONObject> auths = new LinkedHashMap<>();
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();
    private final JSONArray feedbackCategories;

    Accounts(MallServer s, JSONObject data) {
        this.s = s;
        feedbackCategories = data.getJSONArray("feedback_categories");
        s.route("api/account/signup_captcha", r -> sendCode(r, "register"));
        s.route("api/account/bind_captcha", r -> sendCode(r, "bind"));
        s.route("api/account/forget_password", r -> sendCode(r, "forgot"));
        s.route("api/account/signup", this::signup);
        s.route("api/account/login", this::login);
        s.route("api/account/third_login", this::thirdLogin);
        s.route("api/account/bind_mobile", this::bindMobile);
        s.route("api/account/reset_password", this::resetPassword);
        s.route("api/account/password_set", r -> setPassword(r.user(), password(r.s("password"))));
        s.route("api/account/password_modify", this::modifyPassword);
        s.route("api/account/signoff", this::signoff);
        s.route("api/account/info", r -> info(r.user()));
        s.route("api/account/update", this::update);
        s.route("api/page/dashboard", this::dashboard);
        s.route("api/device/bind", this::bindDevice);
        s.route("api/device/unbind", r -> {
            devices.remove(r.s("channel_id"));
            return null;
        });
        s.route("api/push/callback", r -> {
            System.out.println("[mall] push opened: category " + r.s("category") + ", relation " + r.s("relation")
                    + ", device " + r.s("device") + (r.userOrNull() == null ? "" : ", user " + r.uid()));
            return null;
        });
        s.route("api/image/upload", this::upload);
        s.route("api/feedback/category_list", r -> feedbackCategories);
        s.create("api/feedback/submit", this::submitFeedback);
    }

    /** Seed accounts of the catalogue (with a password, and optionally addresses). */
    void seed(JSONArray seedUsers) {
        for (Object o : seedUsers) {
            JSONObject u = (JSONObject) o;
            JSONObject user = newUser(u.getString("mobile"), u.getString("name"), u.getString("head_url"), u.getIntValue("sex"));
            user.put("description", u.getString("description"));
            setPassword(user, u.getString("password"));
            JSONArray addresses = u.getJSONArray("addresses");
            for (int i = 0; addresses != null && i < addresses.size(); i++) {
                s.members.addAddress(user.getIntValue("id"), addresses.getJSONObject(i));
            }
        }
    }

    // ---------------------------------------------------------------- tokens

    JSONObject auth(String token) {
        if (token == null) {
            throw new Fail(10013, "请先登录");
        }
        JSONObject t = tokens.get(token);
        if (t == null) {
            throw new Fail(10013, "登录信息不存在，请重新登录");
        }
        if (t.getBooleanValue("revoked")) {
            throw new Fail(10014, "登录已失效，请重新登录");
        }
        if (t.getLongValue("expires") < now()) {
            throw new Fail(10015, "登录已过期，请重新登录");
        }
        return users.get(t.getIntValue("user"));
    }

    private JSONObject signedIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, obj("user", user.getIntValue("id"),
                "expires", now() + s.rules.getLongValue("token_days") * 86_400_000L, "revoked", false));
        return obj("token", token, "id", user.getIntValue("id"));
    }

    private void revokeAll(int userId, String except) {
        for (Map.Entry<String, JSONObject> e : tokens.entrySet()) {
            if (e.getValue().getIntValue("user") == userId && !e.getKey().equals(except)) {
                e.getValue().put("revoked", true);
            }
        }
    }

    // ---------------------------------------------------------------- users

    private JSONObject newUser(String mobile, String name, String headUrl, int sex) {
        int id = users.size() + 1;
        JSONObject user = obj("id", id, "mobile", mobile,
                "name", name == null || name.isEmpty() ? "用户" + (mobile == null ? id : mobile.substring(mobile.length() - 4)) : name,
                "head_url", headUrl == null || headUrl.isEmpty() ? s.url(String.format("img/%06x.png", 0x909090 + id * 0x0a0503 & 0xffffff)) : headUrl,
                "description", "", "sex", sex);
        users.put(id, user);
        if (mobile != null) {
            byMobile.put(mobile, user);
        }
        return user;
    }

    private static String mobile(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(String pw) {
        if (pw.length() < 6 || pw.length() > 20) {
            throw new Fail("密码长度应为 6 到 20 位");
        }
        return pw;
    }

    private Object setPassword(JSONObject user, String password) {
        String salt = Long.toHexString(random.nextLong());
        user.put("_salt", salt);
        user.put("_password", hash(salt, password));
        return null;
    }

    private static boolean matches(JSONObject user, String password) {
        return user.getString("_password") != null && user.getString("_password").equals(hash(user.getString("_salt"), password));
    }

    static String hash(String salt, String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject info(JSONObject user) {
        JSONObject info = out(user);
        info.put("has_password", user.containsKey("_password"));
        return info;
    }

    // ---------------------------------------------------------------- SMS codes

    private Object sendCode(Req r, String purpose) {
        String mobile = mobile(r);
        if (purpose.equals("register") && byMobile.containsKey(mobile)) {
            throw new Fail("该手机号已注册，请直接登录");
        }
        if (purpose.equals("forgot") && !byMobile.containsKey(mobile)) {
            throw new Fail("该手机号未注册");
        }
        JSONObject code = codes.get(purpose + ":" + mobile);
        if (code == null || code.getLongValue("expires") < now()) {
            code = obj("code", String.format("%06d", random.nextInt(1_000_000)),
                    "expires", now() + s.rules.getLongValue("sms_minutes") * 60_000L);
            codes.put(purpose + ":" + mobile, code);
        }
        lastCodes.put(mobile, code.getString("code"));
        // The code is printed to standard output and never sent as a text message, so a tester
        // reads it from the console or through lastCode, while a real SMS service would deliver it
        // only to the phone.
        System.out.println("[mall] SMS to " + mobile + " (" + purpose + "): your code is " + code.getString("code"));
        return null;
    }

    private void checkCode(Req r, String mobile, String purpose) {
        JSONObject code = codes.get(purpose + ":" + mobile);
        if (code == null || code.getLongValue("expires") < now()) {
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!code.getString("code").equals(r.s("captcha"))) {
            throw new Fail("验证码错误");
        }
        codes.remove(purpose + ":" + mobile);
    }

    String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---------------------------------------------------------------- sign-up, login, binding

    private Object signup(Req r) {
        String mobile = mobile(r);
        if (byMobile.containsKey(mobile)) {
            throw new Fail("该手机号已注册，请直接登录");
        }
        String pw = password(r.s("password"));
        checkCode(r, mobile, "register");
        JSONObject user = newUser(mobile, r.s("nickname"), null, 0);
        setPassword(user, pw);
        return signedIn(user);
    }

    private Object login(Req r) {
        JSONObject user = byMobile.get(r.s("mobile"));
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        if (!user.containsKey("_password")) {
            throw new Fail("该账号还没有设置密码，请用“忘记密码”设置");
        }
        if (!matches(user, r.s("password"))) {
            throw new Fail("手机号或密码错误");
        }
        return signedIn(user);
    }

    private Object thirdLogin(Req r) {
        int provider = r.i("provider");
        if (provider < 1 || provider > 3) {
            throw new Fail("不支持的登录方式");
        }
        JSONObject info = r.p.getJSONObject(PROVIDERS[provider]);
        String key = info == null ? "" : info.getString(PROVIDER_IDS[provider]);
        if (provider == 3 && key != null) {
            // A WeChat code is used once, but the stand-in's code names its WeChat user before the dot.
            key = key.split("\\.", 2)[0];
        }
        if (key == null || key.isEmpty()) {
            throw new Fail("第三方登录信息不完整");
        }
        String openId = hash("open", provider + ":" + key).substring(0, 28);
        JSONObject auth = null;
        for (JSONObject a : auths.values()) {
            if (a.getIntValue("provider") == provider && a.getString("open_id").equals(openId)) {
                auth = a;
            }
        }
        if (auth == null) {
            int id = auths.size() + 1;
            auth = obj("user_auth_id", id, "provider", provider, "open_id", openId,
                    "name", PROVIDER_NAMES[provider] + openId.substring(0, 4),
                    "head_url", s.url(String.format("img/%06x.png", 0x4080c0 + id * 0x102030 & 0xffffff)), "sex", 0, "_user", 0);
            auths.put(id, auth);
        }
        if (auth.getIntValue("_user") > 0) {
            return signedIn(users.get(auth.getIntValue("_user")));
        }
        JSONObject pending = out(auth);
        pending.put("token", "");
        return pending;
    }

    private Object bindMobile(Req r) {
        String mobile = mobile(r);
        JSONObject auth = auths.get(r.i("user_auth_id"));
        if (auth == null || r.has("open_id") && !auth.getString("open_id").equals(r.s("open_id"))) {
            throw new Fail("第三方账号信息无效，请重新登录");
        }
        checkCode(r, mobile, "bind");
        JSONObject user = byMobile.get(mobile);
        if (user == null) {
            user = newUser(mobile, r.has("name") ? r.s("name") : auth.getString("name"),
                    r.has("head_url") ? r.s("head_url") : auth.getString("head_url"), r.i("sex"));
        }
        if (auth.getIntValue("_user") > 0 && auth.getIntValue("_user") != user.getIntValue("id")) {
            throw new Fail("该第三方账号已绑定其他手机号");
        }
        auth.put("_user", user.getIntValue("id"));
        JSONObject result = signedIn(user);
        result.put("has_password", user.containsKey("_password"));
        return result;
    }

    private Object resetPassword(Req r) {
        String mobile = mobile(r);
        JSONObject user = byMobile.get(mobile);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        String pw = password(r.s("password"));
        checkCode(r, mobile, "forgot");
        setPassword(user, pw);
        revokeAll(user.getIntValue("id"), null);
        return null;
    }

    private Object modifyPassword(Req r) {
        JSONObject user = r.user();
        if (user.containsKey("_password") && !matches(user, r.s("password_old"))) {
            throw new Fail("原密码错误");
        }
        setPassword(user, password(r.s("password_new")));
        revokeAll(user.getIntValue("id"), r.token);
        return null;
    }

    private Object signoff(Req r) {
        JSONObject t = r.token == null ? null : tokens.get(r.token);
        if (t != null) {
            t.put("revoked", true);
        }
        return null;
    }

    private Object update(Req r) {
        JSONObject user = r.user();
        if (r.p.containsKey("name")) {
            if (r.s("name").isEmpty() || r.s("name").length() > 20) {
                throw new Fail("昵称应为 1 到 20 个字");
            }
            user.put("name", r.s("name"));
        }
        if (r.p.containsKey("description")) {
            user.put("description", r.s("description"));
        }
        if (r.has("head_url")) {
            user.put("head_url", r.s("head_url"));
        }
        if (r.p.containsKey("sex")) {
            user.put("sex", r.i("sex"));
        }
        return null;
    }

    private Object dashboard(Req r) {
        JSONObject user = r.user();
        int id = user.getIntValue("id");
        int[] orders = s.trade.orderCounts(id);
        return obj("order_unpaid", orders[1], "order_unsend", orders[2], "order_unsign", orders[3],
                "order_uncomment", orders[4], "unread_messages", s.members.unread(id),
                "goods_collected", s.members.favourites(id, "goods").size(),
                "shops_collected", s.members.favourites(id, "shop").size(),
                "mobile", user.getString("mobile") != null);
    }

    // ---------------------------------------------------------------- devices, uploads, feedback

    private Object bindDevice(Req r) {
        int user = r.uid();
        if (!r.has("channel_id")) {
            throw new Fail("缺少推送通道");
        }
        devices.put(r.s("channel_id"), obj("user", user, "channel_id", r.s("channel_id"), "os_name", r.s("os_name"),
                "os_version", r.s("os_version"), "device", r.s("device"), "bind_at", ts(now())));
        System.out.println("[mall] push device bound: " + devices.get(r.s("channel_id")));
        return null;
    }

    private Object upload(Req r) {
        r.user();
        if (r.file == null || r.file.length == 0) {
            throw new Fail("没有收到文件");
        }
        return s.store(r.file, r.fileName, r.fileType);
    }

    private Object submitFeedback(Req r) {
        JSONObject user = r.userOrNull();
        String content = r.s("content");
        if (content.isEmpty()) {
            throw new Fail("请填写反馈内容");
        }
        int category = r.has("feedback_category_id") ? r.i("feedback_category_id") : r.has("category_id") ? r.i("category_id") : r.i("category");
        JSONObject fb = obj("id", feedback.size() + 1, "feedback_category_id", category, "contact", r.s("contact"),
                "content", content, "user_account_id", user == null ? 0 : user.getIntValue("id"), "create_at", ts(now()));
        feedback.add(fb);
        System.out.println("[mall] feedback: " + fb);
        return obj("feedback_id", fb.getIntValue("id"));
    }
}
