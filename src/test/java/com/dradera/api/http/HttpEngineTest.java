/*
 * Exercises the requester classes through HttpEngine with a real main screen. The tests cover an
 * unreachable port, entity and array binding by HttpObjectRequester, and a file upload by
 * HttpFileUploader. Every call goes through send, which starts a new main screen, sends the
 * request with it, and waits until the Reply listener has recorded a code. Reply keeps what the
 * last onError call gave and the last progress percent. The upload test expects code 0 there, so
 * successful replies also arrive through onError.
 */
package com.dradera.api.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.entities.FeedbackCategory;
import com.brimerex.mymall.entities.User;
import com.brimerex.mymall.entities.ZrtItem;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

/** The requesters' reply handling, sent through HttpEngine with the real main screen. */
@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

    /** What a listener heard: code, message, data, total, progress. */
    static class Reply<T> extends HttpObjectListener<T> {
        /**
         * Boxed so that null means no reply yet; send waits for it to become non-null.
         */
        Integer code;
        String msg;
        T data;
        int total;
        /**
         * Only the latest progress value is kept, so after an upload it holds the final percent.
         */
        int percent;

        @Override
        public void onError(boolean filter, int status, String errorMessage, T data, int total) {
            this.code = status;
            this.msg = errorMessage;
            this.data = data;
            this.total = total;
        }

        @Override
        public void onProgress(int percent) {
            this.percent = percent;
        }
    }

    private static BaseActivity main() throws Exception {
        return (BaseActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * The waitFor result is asserted, so a reply that never comes fails the test instead of
     * returning an empty Reply.
     */
    private static <T> Reply<T> send(HttpBaseRequester<T> requester, Reply<T> reply) throws Exception {
        HttpEngine.getInstance().send(requester, main());
        assertTrue(AppHost.waitFor(() -> reply.code != null));
        return reply;
    }

    @Test
    public void noServerGives65535AndTheNetworkError() throws Exception {
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        Reply<JSONObject> reply = new Reply<JSONObject>();
        send(new HttpJsonRequester("http://127.0.0.1:" + closedPort + "/api/page/home", null, reply), reply);
        // A failed connection is expected to come back as status 65535 with the network-failure
        // message.
        assertEquals(65535, (int) reply.code);
        assertEquals("网络连接失败，请检查网络", reply.msg);
    }

    @Test
    public void objectRequesterBindsAnEntityAndArrays() throws Exception {
        String token = AppHost.login().getString("token");
        Reply<User> user = new Reply<User>();
        send(new HttpObjectRequester<User>(UrlConstant.accountInfoUrl + token, null, user, User.class), user);
        assertEquals("测试用户", user.data.getName());

        // data holding the array itself
        Reply<FeedbackCategory[]> categories = new Reply<FeedbackCategory[]>();
        // Here data is itself a JSON array and is bound straight to the array type.
        send(new HttpObjectRequester<FeedbackCategory[]>(UrlConstant.feedbackCategoryListUrl, null, categories,
                FeedbackCategory[].class), categories);
        assertEquals("功能建议", categories.data[0].getName());

        // a list: data holding its items, the count in total
        Reply<ZrtItem[]> articles = new Reply<ZrtItem[]>();
        // The list endpoint takes an empty JSON object as params. Its data holds the items and
        // total holds their count, which here is expected to equal the array length.
        send(new HttpObjectRequester<ZrtItem[]>(UrlConstant.pageKnowledgeListUrl, new JSONObject(), articles,
                ZrtItem[].class), articles);
        assertEquals("How to choose infant formula", articles.data[0].getTitle());
        assertEquals(articles.data.length, articles.total);
    }

    @Test
    public void uploaderSendsTheFileAndHandsOnItsUrl() throws Exception {
        String token = AppHost.login().getString("token");
        File file = File.createTempFile("face", ".png");
        // A small fixed byte array, written to a temp .png file and compared byte for byte after
        // it is downloaded again.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 1, 2, 3};
        Files.write(file.toPath(), bytes);
        Reply<String> reply = new Reply<String>();
        send(new HttpFileUploader(UrlConstant.imageUploadUrl + token, file, reply), reply);
        assertEquals(0, (int) reply.code);
        // Progress is expected to have reached 100 by the time the reply arrives.
        assertEquals(100, reply.percent);
        // The reply data is the uploaded file's URL; passing it as the message prints it if the
        // suffix check fails.
        assertTrue(reply.data, reply.data.endsWith(".png"));
        // Downloads the file from the returned URL to prove the server stored the same bytes that
        // were sent.
        InputStream in = new URL(reply.data).openStream();
        assertArrayEquals(bytes, in.readAllBytes());
        in.close();
    }
}
