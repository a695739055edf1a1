/*
 * Fetches play information over HTTP on a background thread and reports the outcome to a listener
 * on the main thread. startFetch checks its arguments, builds a request URL from a format string
 * plus optional query parameters, reads the whole response body and wraps it in a PlayInfo that
 * getPlayInfo exposes. Results travel through a main-looper Handler: message 0 calls
 * onPlayInfoReady, message 1 calls onPlayInfoError with the text and code that postResult
 * supplies. Error codes are -1 for a non-200 status, -2 for JSON or other exceptions, -3 when no
 * stream URL can be selected, otherwise the response's own nonzero code.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.StringDecoder;
import com.tencent.liteav.base.util.LiteavLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayInfoFetcher
{
    /**
     * Message what values handled by the switch below: 0 ready, 1 error.
     */
    private final int  successCode = 0;
    private final int  failureCode = 1;
    /**
     * Two tags substituted into the URL format; cancelled picks which one.
     */
    private final String modeTagFirst = StringDecoder.decode(38112);
    private final String modeTagSecond = StringDecoder.decode(38111);
    private Handler    handler;
    /**
     * Written by the worker thread before the ready message is sent, so onPlayInfoReady can read
     * it through getPlayInfo.
     */
    protected PlayInfo playInfo;
    /**
     * Read only while the worker builds the URL: true selects the second tag.
     */
    public  boolean    cancelled;
    private Thread     worker;

    protected PlayInfoListener listener;

    private String tag;

    /**
     * Every call sends what = failureCode, so the listener receives onPlayInfoError with msg and
     * code.
     */
    protected final void postResult(String msg, int code)
    {
        Message message = new Message();
        message.what = failureCode;
        message.arg1 = code;
        message.obj = msg;
        handler.sendMessage(message);
    }

    public final void setListener(PlayInfoListener listener)
    {
        this.listener = listener;
    }

    public final PlayInfo getPlayInfo()
    {
        return playInfo;
    }

    public PlayInfoFetcher()
    {
        // Bound to the main looper, so listener callbacks run on the main thread whichever thread
        // posts.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg)
            {
                PlayInfoFetcher playInfoFetcher = PlayInfoFetcher.this;
                {
                    // With no listener set, results are dropped; the fetched PlayInfo stays
                    // reachable through getPlayInfo.
                    if(playInfoFetcher.listener == null)
                        return;
                    switch(msg.what)
                    {
                        case 0:
                        {
                            playInfoFetcher.listener.onPlayInfoReady(PlayInfoFetcher.this);
                            break;
                        }
                        case 1:
                        {
                            playInfoFetcher.listener
                                .onPlayInfoError(PlayInfoFetcher.this, (String)msg.obj, msg.arg1);
                            break;
                        }
                    }
                }
            }
        };
        tag = StringDecoder.decode(38120);
    }

    /**
     * Returns 0 once the worker starts and -1 when rejected; the outcome arrives later through the
     * listener. appId must be nonzero, fileId non-null, and either exper non-null or us null with
     * timeout at most 0. For example, appId 1 with a fileId, us null, timeout 0 and exper null
     * starts a fetch; the same call with us set is rejected.
     */
    public final int startFetch(int appId, String fileId, String us, String psign, int timeout, String exper)
    {
        if(appId != 0 && fileId != null)
        {
            if((us == null && timeout <= 0) || exper != null)
            {
                worker = new Thread(StringDecoder.decode(29110)) {
                    @Override
                    public void run()
                    {
                        String tag = StringDecoder.decode(38110);
                        BufferedReader bufferedReader = null;
                        {
                            try
                            {
                                Looper.prepare();
                                {
                                    String format;
                                    // Same format string either way; only the mode tag differs,
                                    // followed by appId and fileId.
                                    if(cancelled)
                                    {
                                        format = StringDecoder.decode(38087);
                                        format = String.format(format, modeTagSecond, appId, fileId);
                                    } else
                                    {
                                        format = StringDecoder.decode(38087);
                                        format = String.format(format, modeTagFirst, appId, fileId);
                                    }
                                    StringBuilder vodQuery = new StringBuilder();
                                    String splitSign = StringDecoder.decode(711);
                                    // Each present parameter is appended as tag, value, separator,
                                    // in the fixed order us, psign, exper, timeout.
                                    if (us != null)
                                    {
                                        String usTag = StringDecoder.decode(15548);
                                        vodQuery.append(usTag);
                                        vodQuery.append(us).append(splitSign);
                                    }
                                    if (psign != null) {
                                        String psignTag = StringDecoder.decode(38113);
                                        vodQuery.append(psignTag);
                                        vodQuery.append(psign).append(splitSign);
                                    }
                                    if (exper != null) {
                                        String experTag = StringDecoder.decode(38114);
                                        vodQuery.append(experTag);
                                        vodQuery.append(exper).append(splitSign);
                                    }
                                    // Zero counts, so an accepted call with us null and timeout 0
                                    // still sends the timeout parameter.
                                    if (timeout >= 0) {
                                        String timeoutTag = StringDecoder.decode(38115);
                                        vodQuery.append(timeoutTag);
                                        vodQuery.append(timeout).append(splitSign);
                                    }
                                    // drop the trailing separator
                                    if (vodQuery.length() > 1) {
                                        vodQuery.deleteCharAt(vodQuery.length() - 1);
                                    }
                                    String query = vodQuery.toString();
                                    // The joiner and query are appended to the base URL even when
                                    // the query is empty.
                                    if (query != null) {
                                        String q = StringDecoder.decode(1220);
                                        format = format + q + query;
                                    }
                                    URL url = new URL(format);
                                    String getUrlInfo = StringDecoder.decode(38116);
                                    LiteavLog.d(
                                            tag, getUrlInfo + format);
                                    HttpURLConnection
                                            connection = (HttpURLConnection)url.openConnection();
                                    connection.connect();
                                    {
                                        // Any status other than 200 reports -1 and disconnects;
                                        // the finally block then has no reader to close.
                                        if (connection.getResponseCode() != 200) {
                                            String dataFail = StringDecoder.decode(728);
                                            postResult(dataFail, -1);
                                            connection.disconnect();
                                            return;
                                        }
                                        InputStream inputStream = connection.getInputStream();
                                        BufferedReader reader = new BufferedReader(
                                                new InputStreamReader(inputStream));
                                        bufferedReader = reader;
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    String inputLine;
                                    while((inputLine = bufferedReader.readLine()) != null)
                                        builder.append(inputLine);
                                    JSONObject jsonObject = new JSONObject(builder.toString());
                                    String k = StringDecoder.decode(3057);
                                    int codeValue = jsonObject.getInt(k);
                                    // A nonzero code marks a server-side failure; a string field
                                    // from the response and the code go to the listener unchanged.
                                    if(codeValue != 0)
                                    {
                                        String msg = StringDecoder.decode(714);
                                        String msgValue = jsonObject.getString(msg);
                                        LiteavLog.e(tag, msgValue);
                                        postResult(msgValue, codeValue);
                                        return;
                                    }
                                    // Assigned before the URL check, so getPlayInfo still returns
                                    // it after a -3 error.
                                    playInfo = new PlayInfo(jsonObject);
                                    {
                                        // getUrl runs the full stream selection and caches the
                                        // result; null means no original, listed or default stream
                                        // could be built.
                                        if (playInfo.getUrl() == null) {
                                            String urlFail = StringDecoder.decode(38121);
                                            postResult(urlFail, -3);
                                            return;
                                        }
                                        handler.sendEmptyMessage(0);
                                        return;
                                    }
                                }
                            } catch(JSONException ex) {
                                String msgFail = StringDecoder.decode(38119);
                                postResult(msgFail, -2);
                                return;
                            }
                            catch(Exception e)
                            {
                                String tag2 = StringDecoder.decode(38110);
                                LiteavLog.d(tag2,
                                    StringDecoder.decode(38117) + e.getMessage());
                                String networkFail = StringDecoder.decode(38118);
                                postResult(networkFail, -2);
                            }
                            finally
                            {
                                // Closing the reader also closes the response stream; a failure
                                // here is ignored because the result has already been posted.
                                if(bufferedReader != null)
                                {
                                    try
                                    {
                                        bufferedReader.close();
                                    }
                                    catch(IOException e)
                                    {
                                        // ignored
                                    }
                                }
                            }
                        }
                    }
                };
                worker.start();
                return 0;
            }
            return -1;
        }
        return -1;
    }
}
