/*
 * Performs one HTTP request per call with HttpURLConnection and turns the outcome into an
 * ApiResponse. execute builds the URL from the base address and query data, then sets headers and
 * timeouts. It writes the optional body after connecting and hands the connection to readResponse.
 * Any exception along the way becomes an ExceptionResponse instead of being thrown.
 */
package io.openinstall.sdk.global;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 网络工具类
 */
public class HttpClient {
    /**
     * Only status 200 is parsed: lines are joined with their line breaks removed and read as JSON
     * by ServerResponse.parse. Any other status becomes an HttpStatusResponse carrying the code
     * and message.
     */
    private ApiResponse readResponse(HttpURLConnection conn) throws IOException, JSONException {
        if (conn.getResponseCode() == 200) {
            InputStream input = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, CharsetConstants.charsetThird));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String message = sb.toString();
            reader.close();
            return ServerResponse.parse(message);
        } else {
            return new HttpStatusResponse(conn.getResponseCode(), conn.getResponseMessage());
        }
    }

    /**
     * Closing the buffered stream also closes the connection's output stream, which ends the
     * request body.
     */
    private void writeBody(HttpURLConnection conn, byte[] body) throws IOException {
        OutputStream output = conn.getOutputStream();
        BufferedOutputStream bos = new BufferedOutputStream(output);
        bos.write(body);
        bos.flush();
        bos.close();
    }

    /**
     * 执行HTTP请求
     *
     * @param baseUrl API服务器地址
     * @param data    数据内容，如<code>id1=value1</code>
     * @param body    写入请求的数据内容，可为<code>null</code>
     * @param headers HTTP的头部数据
     * @return 服务器响应数据，包括是否请求成功
     */
    public ApiResponse execute(String baseUrl, String data, @Nullable byte[] body, @NonNull HashMap<String, String> headers) {
        ApiResponse response;
        HttpURLConnection conn = null;
        try {
            String urlString = baseUrl + StringDecoder.d(1220) + data;
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod(StringDecoder.d(702));
            // Connecting and reading each give up after 5 seconds; the resulting exception is
            // returned as an ExceptionResponse.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (body != null) {
                // Fixed-length streaming sends the body without buffering it whole, so exactly
                // body.length bytes must be written later.
                conn.setFixedLengthStreamingMode(body.length);
            }
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Set after the caller's headers, so it replaces any caller value under the same name.
            conn.setRequestProperty(StringDecoder.d(1019), StringDecoder.d(2854));
            System.currentTimeMillis();
            conn.connect();
            if (body != null) {
                writeBody(conn, body);
            }
            response = readResponse(conn);
        } catch (Exception e) {
            response = new ExceptionResponse(e);
        } finally {
            // Disconnect runs after success and failure alike.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
