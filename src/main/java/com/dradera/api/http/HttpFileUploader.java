package com.dradera.api.http;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * 文件上传: multipart/form-data POST with the file under "file"; data is the stored file's url
 */
public class HttpFileUploader extends HttpBaseRequester<String> {

    private static final String BOUNDARY = "----HttpFileUploaderBoundary";
    private File file;

    public HttpFileUploader(String url, File file, HttpListener<String> listener) {
        super(url, null, listener);
        this.file = file;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Charset utf8 = Charset.forName("UTF-8");
        try {
            out.write(("--" + BOUNDARY + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(utf8));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(utf8));
        } catch (IOException e) {
            // An unreadable file sends no body; the server answers with an error code.
            return null;
        }
        return out.toByteArray();
    }

    @Override
    protected String parseData(JSONObject result) {
        return result.getString("data");
    }

    /**
     * The body is written in one piece, so progress is 100 once the reply is in.
     */
    @Override
    protected void deliverResult(boolean filtered, String data) {
        listener.onProgress(100);
        super.deliverResult(filtered, data);
    }
}
