package com.brimerex.mymall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.DataService;
import com.brimerex.mymall.server.MallServer;
import com.dradera.api.storage.StorageApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric as the app's host: starts the backend stand-in, launches the manifest's launcher
 * activity, follows the activities the app starts, and reads what a screen shows.
 */
public final class AppHost {
    private static MallServer server;

    private AppHost() {
    }

    /** The backend stand-in on this machine's loopback, on the port that GlobalConfig reads. */
    public static synchronized MallServer server() throws Exception {
        freshProcess();
        if (server == null) {
            server = new MallServer(Integer.getInteger("mymall.port", 8686));
            server.start();
        }
        return server;
    }

    private static android.app.Application process;

    /**
     * Each test is a new process of the app, but Robolectric keeps statics: the HTTP engine made in
     * an earlier test would hold back this test's requests behind replies that test never took in
     * (Volley keeps one request a URL in flight). The first call of a test drops it.
     */
    private static void freshProcess() throws Exception {
        if (process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            java.lang.reflect.Field instance = com.dradera.api.http.HttpEngine.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The seed account of the backend stand-in. */
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    /**
     * Signs the seed account in on the server and keeps the session as LoginFragment does, for
     * jobs that start behind the login.
     */
    public static JSONObject login() throws Exception {
        JSONObject reply = post(UrlConstant.LOGIN, "{\"mobile\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD + "\"}");
        JSONObject data = reply.getJSONObject("data");
        StorageApi.put(KeyConstant.TOKEN, data.getString("token"));
        StorageApi.put(KeyConstant.USER_ID, data.getInteger("id"));
        return data;
    }

    /**
     * Signs a new member up on the server (SMS code read back from it) and keeps the session, for
     * jobs whose result must not depend on what earlier tests did with the seed account.
     */
    public static JSONObject newMember() throws Exception {
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000);
        post(UrlConstant.captchaUrl, "{\"mobile\":\"" + mobile + "\"}");
        JSONObject data = post(UrlConstant.signupUrl, "{\"mobile\":\"" + mobile + "\",\"password\":\"" + PASSWORD
                + "\",\"nickname\":\"新会员\",\"captcha\":\"" + server().getSmsCode(mobile) + "\"}").getJSONObject("data");
        StorageApi.put(KeyConstant.TOKEN, data.getString("token"));
        StorageApi.put(KeyConstant.USER_ID, data.getInteger("id"));
        return data;
    }

    /**
     * An order of the signed-in user for one piece of SKU 101 (goods 1), moved by the server's own
     * routes to a status: 1 unpaid, 2 paid, 3 shipped (the shipping time is 0 while it is read),
     * 4 received. Returns the order id.
     */
    public static int order(int status) throws Exception {
        String token = StorageApi.getString(KeyConstant.TOKEN);
        int address = post(UrlConstant.addressListUrl + token, "{}").getJSONObject("data").getJSONArray("items").getJSONObject(0).getIntValue("id");
        int id = post(UrlConstant.orderCreateUrl + token, "{\"user_address_id\":" + address
                + ",\"merchant_shop_id\":1,\"merchant_goods\":[{\"id\":1,\"sku_id\":101,\"quantity\":1}]}").getJSONObject("data").getIntValue("order_id");
        if (status >= 2) {
            int payment = post(UrlConstant.orderPaymentUrl + token, "{\"order_id\":" + id + ",\"order_payment_type\":1}").getJSONObject("data").getIntValue("order_payment_id");
            post(UrlConstant.orderPaymentPayingUrl + token, "{\"order_payment_id\":" + payment + "}");
        }
        if (status >= 3) {
            System.setProperty("mymall.shipSeconds", "0");
            try {
                post(UrlConstant.orderDetailUrl + token, "{\"order_id\":" + id + "}");
            } finally {
                System.clearProperty("mymall.shipSeconds");
            }
        }
        if (status >= 4) {
            post(UrlConstant.orderConfirmUrl + token, "{\"order_id\":" + id + "}");
        }
        return id;
    }

    /** Posts a JSON body to the server, as the app's requesters do, and returns the reply. */
    public static JSONObject post(String url, String body) throws Exception {
        server();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = connection.getInputStream();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        return JSON.parseObject(text);
    }

    /** Starts the launcher activity that the manifest names, as Android's launcher does. */
    public static Activity launch() throws Exception {
        server();
        bindDataService();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return start(intent);
    }

    /**
     * Android hands a bound service's binder to whoever binds it; Robolectric's host needs to be
     * told which binder DataService gives.
     */
    public static void bindDataService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.brimerex.DataService").setPackage(app.getPackageName()),
                new android.content.ComponentName(app, DataService.class), new DataService().onBind(null));
    }

    /** Creates, starts and resumes the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        server();
        bindDataService();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that {@code from} started, started in turn; null when there is none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Hands the result that {@code from} set on finishing to {@code to}, which started it for a result. */
    public static void returnResult(Activity from, Activity to) {
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Photos in the device's gallery, as the image picker reads them from MediaStore, and the
     * storage and camera permissions the screens ask for.
     */
    public static void gallery(int photos) throws Exception {
        final android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{
                android.provider.MediaStore.Images.ImageColumns.DATA, android.provider.MediaStore.Images.ImageColumns.SIZE,
                android.provider.MediaStore.Images.ImageColumns._ID});
        for (int i = 1; i <= photos; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
            rows.addRow(new Object[]{photo.getPath(), 600 * 1024L, (long) i});
        }
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY,
                new android.content.ContentProvider() {
                    public boolean onCreate() {
                        return true;
                    }

                    public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
                        return rows;
                    }

                    public String getType(android.net.Uri uri) {
                        return null;
                    }

                    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                        return null;
                    }

                    public int delete(android.net.Uri uri, String selection, String[] args) {
                        return 0;
                    }

                    public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
                        return 0;
                    }
                });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper's tasks due within the given time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Pumps the main looper for a while, so that replies from the server are delivered. */
    public static void pump(long millis) throws InterruptedException {
        waitFor(millis, () -> false);
    }

    /** Pumps the main looper until the condition holds (replies from the server arrive on it). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return waitFor(10000, condition);
    }

    private static boolean waitFor(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The texts of every shown TextView (buttons and edit fields included) on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The innermost ancestor with the given id of the shown TextView with this text (the view
     * itself when id is 0), after pumping until it is shown; null when it never is.
     */
    public static View find(Activity activity, String text, int id) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View view = found[0];
        while (view != null && id != 0 && view.getId() != id) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Taps the shown text as a finger does: the text or its nearest clickable ancestor gets the click. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = find(activity, text, 0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes a view to the left with the finger, as a user does on a swipe-to-delete row. */
    public static void swipeLeft(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        int[] xs = {view.getWidth() - 10, view.getWidth() - 60, 10};
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, xs[0], y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, xs[1], y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_MOVE, xs[2], y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, xs[2], y, 0));
        idle(500);
    }

    /** Draws the activity's window into a PNG file. */
    public static File png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
