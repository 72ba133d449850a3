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
        if (server == null) {
            server = new MallServer(Integer.getInteger("mymall.port", 8686));
            server.start();
        }
        return server;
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
