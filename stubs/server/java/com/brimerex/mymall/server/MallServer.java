/*
 * Stand-in for the mall's backend server (the real one cannot be had). It listens on 127.0.0.1 only,
 * answers every route of the app's UrlConstant in the app's wire format
 * ({"code","msg","data","total"}, always HTTP 200), hosts the images it hands out and the files sent
 * to it, and keeps all state in memory. Catalogue: stubs/server/data/catalog.json.
 */
package com.brimerex.mymall.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallServer {

    /** "Not happened yet": the screens hide timestamps before 2016. */
    static final String NEVER = "1970-01-01T00:00:00";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern IMAGE = Pattern.compile("img/([0-9a-fA-F]{6})(?:-(\\d{1,4})x(\\d{1,4}))?\\.png");

    private final int requestedPort;
    private HttpServer http;
    private String base;
    final Map<String, Handler> routes = new HashMap<>();
    private final java.util.Set<String> createRoutes = new java.util.HashSet<>();
    private final Map<String, Object[]> recentCreates = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    JSONObject rules;
    Accounts accounts;
    Catalog catalog;
    Members members;
    Trade trade;

    public MallServer(int port) {
        this.requestedPort = port;
    }

    /** Starts a server on the given port (0 = any free port) and returns it. */
    public static MallServer start(int port) throws IOException {
        MallServer server = new MallServer(port);
        server.start();
        return server;
    }

    public synchronized void start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 50);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        JSONObject data = absolute(loadCatalogue());
        rules = data.getJSONObject("rules");
        routes.clear();
        accounts = new Accounts(this, data);
        catalog = new Catalog(this, data);
        members = new Members(this);
        trade = new Trade(this, data);
        accounts.seed(data.getJSONArray("users"));
        http.createContext("/", this::exchange);
        http.start();
        System.out.println("[mall] backend stand-in listening on " + base);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    /** The latest SMS code sent to a mobile (the server cannot send texts; it also logs them). */
    public synchronized String getSmsCode(String mobile) {
        return accounts.lastCode(mobile);
    }

    public static void main(String[] args) throws IOException {
        new MallServer(Integer.getInteger("mymall.port", 8686)).start();
    }

    // ---------------------------------------------------------------- plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: answered as HTTP 200 with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    /** An envelope with a total (lists); plain handler results are wrapped as data with total 0. */
    static final class Reply {
        final Object data;
        final int total;

        Reply(Object data, int total) {
            this.data = data;
            this.total = total;
        }
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** A create-type route: an identical request repeated within 10 s (Volley's retry) gets the first answer. */
    void create(String path, Handler h) {
        routes.put(path, h);
        createRoutes.add(path);
    }

    String url(String path) {
        return base + path;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String ts(long millis) {
        return millis <= 0 ? NEVER : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    static float money(double v) {
        return Math.round(v * 100) / 100f;
    }

    /** A copy without the internal keys (those starting with "_"). */
    static JSONObject out(JSONObject o) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>());
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.put(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A list answer: data = {items, extras...}, paged by page (1-based) and size when both are given. */
    static Reply page(Req r, List<?> items, JSONObject extra) {
        int page = r.i("page"), size = r.i("size");
        List<?> shown = items;
        if (page > 0 && size > 0) {
            int from = Math.min(items.size(), (page - 1) * size);
            shown = items.subList(from, Math.min(items.size(), from + size));
        }
        JSONObject data = obj("items", new ArrayList<>(shown));
        if (extra != null) {
            data.putAll(extra);
        }
        data.put("total", items.size());
        return new Reply(data, items.size());
    }

    /** The catalogue: stubs/server/data/catalog.json (run from the project). */
    private JSONObject loadCatalogue() throws IOException {
        File f = new File("stubs/server/data/catalog.json");
        return JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    /** Makes every img/... and h5/... string of the catalogue an absolute URL on this server. */
    private JSONObject absolute(JSONObject data) {
        String text = data.toJSONString().replace("\"img/", "\"" + base + "img/").replace("\"h5/", "\"" + base + "h5/");
        return JSON.parseObject(text);
    }

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            if (path.startsWith("uploads/")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(path);
                }
                send(ex, file == null ? 404 : 200, contentType(path), file == null ? new byte[0] : file);
                return;
            }
            Req r = new Req(ex, body);
            if (path.startsWith("h5/")) {
                String html;
                synchronized (this) {
                    html = catalog.h5(path.substring(3), r);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<p>Not found</p>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject envelope = answer(path, r, body);
            System.out.println("[mall] " + ex.getRequestMethod() + " /" + path + " -> " + envelope.get("code")
                    + (envelope.getIntValue("code") != 0 ? " " + envelope.get("msg") : ""));
            send(ex, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private synchronized JSONObject answer(String path, Req r, byte[] body) {
        Handler h = routes.get(path);
        if (h == null) {
            return obj("code", 40400, "msg", "未知接口: /" + path, "data", null, "total", 0);
        }
        String key = createRoutes.contains(path) ? path + "|" + r.token + "|" + new String(body, StandardCharsets.UTF_8) : null;
        if (key != null) {
            Object[] recent = recentCreates.get(key);
            if (recent != null && now() - (Long) recent[0] < 10_000) {
                return (JSONObject) recent[1];
            }
        }
        JSONObject envelope;
        try {
            Object result = h.handle(r);
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(result, 0);
            envelope = obj("code", 0, "msg", "ok", "data", reply.data, "total", reply.total);
        } catch (Fail f) {
            envelope = obj("code", f.code, "msg", f.getMessage(), "data", null, "total", 0);
        } catch (Exception e) {
            e.printStackTrace();
            envelope = obj("code", 50000, "msg", "服务器错误: " + e, "data", null, "total", 0);
        }
        if (key != null) {
            recentCreates.values().removeIf(v -> now() - (Long) v[0] > 10_000);
            recentCreates.put(key, new Object[]{now(), envelope});
        }
        return envelope;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".webp") ? "image/webp" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
    }

    /** img/rrggbb.png (96x96) or img/rrggbb-WxH.png: a solid-colour PNG, made once and kept. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            Matcher m = IMAGE.matcher(path);
            if (!m.matches()) {
                return new byte[0];
            }
            int w = m.group(2) == null ? 96 : Math.max(1, Math.min(1600, Integer.parseInt(m.group(2))));
            int h = m.group(3) == null ? 96 : Math.max(1, Math.min(1600, Integer.parseInt(m.group(3))));
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(m.group(1), 16)));
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            png = bytes.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    /** Keeps an uploaded file and returns its absolute URL. */
    synchronized String store(byte[] file, String fileName, String type) {
        String ext = "jpg";
        if (fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        } else if (type != null && type.startsWith("image/")) {
            ext = type.substring(6).replace("jpeg", "jpg");
        }
        String path = "uploads/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        uploads.put(path, file);
        return url(path);
    }

    // ---------------------------------------------------------------- request

    /** One request: params from the JSON (or form / multipart) body, then the query string; the token. */
    final class Req {
        final JSONObject p = new JSONObject();
        final String token;
        byte[] file;
        String fileName;
        String fileType;

        Req(HttpExchange ex, byte[] body) {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                parseForm(raw, query);
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (text.startsWith("{")) {
                try {
                    p.putAll(JSON.parseObject(text));
                } catch (com.alibaba.fastjson.JSONException e) {
                    System.out.println("[mall] unreadable JSON body ignored: " + e.getMessage());
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                p.putAll(form);
            } else if (body.length > 0) {
                file = body;
                fileType = type;
            }
            for (Map.Entry<String, String> e : query.entrySet()) {
                p.putIfAbsent(e.getKey(), e.getValue());
            }
            String t = query.get("token");
            token = t == null || t.isEmpty() || t.equals("null") ? null : t;
        }

        private void parseForm(String raw, Map<String, String> into) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) {
                    continue;
                }
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Takes the first part with a filename (or any non-field part) as the file; other parts are params. */
        private void multipart(byte[] body, String contentType) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) {
                return;
            }
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    int end = next - 2 >= headEnd + 4 ? next - 2 : next;
                    byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                    Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    boolean isFile = fname.find() || ctype.find(0) && !ctype.group(1).startsWith("text/plain");
                    if (isFile && file == null) {
                        file = content;
                        fileName = fname.find(0) ? fname.group(1) : null;
                        fileType = ctype.find(0) ? ctype.group(1).trim() : null;
                    } else if (!isFile && name.find()) {
                        p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        boolean has(String k) {
            return p.get(k) != null && !String.valueOf(p.get(k)).isEmpty();
        }

        int i(String k) {
            Object v = p.get(k);
            if (v instanceof Number) {
                return ((Number) v).intValue();
            }
            try {
                return v == null ? 0 : (int) Double.parseDouble(v.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        float f(String k) {
            Object v = p.get(k);
            try {
                return v == null ? 0 : Float.parseFloat(v.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String s(String k) {
            Object v = p.get(k);
            return v == null ? "" : v.toString().trim();
        }

        /** An array param: a JSON array, a JSON array in a string, a comma list or one value. */
        JSONArray arr(String k) {
            Object v = p.get(k);
            if (v instanceof JSONArray) {
                return (JSONArray) v;
            }
            JSONArray a = new JSONArray();
            if (v instanceof List) {
                a.addAll((List<?>) v);
            } else if (v != null && v.toString().trim().startsWith("[")) {
                a = JSON.parseArray(v.toString());
            } else if (v != null && !v.toString().isEmpty()) {
                for (String part : v.toString().split(",")) {
                    a.add(part.trim());
                }
            }
            return a;
        }

        List<Integer> ints(String k) {
            List<Integer> list = new ArrayList<>();
            for (Object o : arr(k)) {
                try {
                    list.add(o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString().trim()));
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            return list;
        }

        List<String> strings(String k) {
            List<String> list = new ArrayList<>();
            for (Object o : arr(k)) {
                if (o != null && !o.toString().isEmpty()) {
                    list.add(o.toString());
                }
            }
            return list;
        }

        /** The signed-in user, or 10013/10014/10015. */
        JSONObject user() {
            return accounts.auth(token);
        }

        /** The signed-in user, or null when the token is absent or not valid (routes open to anyone). */
        JSONObject userOrNull() {
            try {
                return token == null ? null : accounts.auth(token);
            } catch (Fail f) {
                return null;
            }
        }

        int uid() {
            return user().getIntValue("id");
        }
    }
}
