/*
 * Resolves a wakeup result in one of two ways, chosen by buildResult. With no URI, it waits
 * briefly for a session token from a SessionTokenTask and then sends a wakeup request. With a URI,
 * it reads the path segments and either decodes a share code locally or sends the whole link as a
 * wakeup request. Both network paths retry the request once when the first answer is not a
 * ServerResponse.
 */
package io.openinstall.sdk.global;

import android.net.Uri;
import android.util.Pair;

import com.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DeepLinkTask extends RetryableTask {
    private final Uri uri;

    public DeepLinkTask(SdkComponents context, Uri uri, RequestConfig callback) {
        super(context, callback);
        this.uri = uri;
    }

    private Result resolveFromPath() {
        List<String> path = uri.getPathSegments();
        if (path != null && path.size() > 0) {
            // The two segments after the marker segment choose the action and carry its value, so
            // at least two must follow it. For [a, marker, kind, code] the index is 1 and the size
            // must be at least 4. If the marker is absent, indexOf returns -1 and segment 0 is
            // read as the action.
            int wakeupIndex = path.indexOf(StringDecoder.d(15580));
            if (path.size() < wakeupIndex + 3) {
                return Result.ErrorCode.INVALID_URI.toResult();
            }
            if (path.get(wakeupIndex + 1).equalsIgnoreCase(StringDecoder.d(1950))) {
                String shareCode = path.get(wakeupIndex + 2);
                return Result.of(ClipDecoder.decode(shareCode));
            } else if (path.get(wakeupIndex + 1).equalsIgnoreCase(StringDecoder.d(8238))) {
                Map<String, String> params = new HashMap<String, String>();
                String link = uri.toString();
                params.put(StringDecoder.d(26152), link);
                ApiResponse resp = getRequests().sendWakeup(params);
                if (!(resp instanceof ServerResponse)) {
                    resp = getRequests().sendWakeup(params);
                }
                return Result.fromResponse(resp);
            } else {
                return Result.ErrorCode.INVALID_URI.toResult();
            }
        } else {
            return Result.ErrorCode.INVALID_URI.toResult();
        }
    }

    private Result resolveWithTimeout() {
        Map<String, String> params = new HashMap<String, String>();
        // Capacity 1 holds the single token pair. Waiting is capped at 3 seconds; on timeout or
        // interruption the request goes out without the token.
        LinkedBlockingQueue<Pair<String, String>> queue = new LinkedBlockingQueue<Pair<String, String>>(1);
        getExecutor().execute(new SessionTokenTask(this, queue));
        try {
            Pair<String, String> pair = queue.poll(3, TimeUnit.SECONDS);
            if (pair != null) {
                params.put(pair.first, pair.second);
                getTracker().requestRead(getPath());
            }
        } catch (InterruptedException ignored) {
        }
        ApiResponse resp = getRequests().sendWakeup(params);
        if (!(resp instanceof ServerResponse)) {
            resp = getRequests().sendWakeup(params);
        }
        return Result.fromResponse(resp);
    }

    @Override
    protected String getPath() {
        return StringDecoder.d(15582);
    }

    @Override
    protected Result buildResult() {
        if (uri == null) {
            return resolveWithTimeout();
        } else {
            return resolveFromPath();
        }
    }

    @Override
    protected int getRetryLimit() {
        return 6;
    }
}
