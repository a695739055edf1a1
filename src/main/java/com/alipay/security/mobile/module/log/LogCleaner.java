/*
 * On a background thread, reports the newest log file that is not today's through
 * HttpClient.validate. It then deletes every file that sorts before that one, and deletes the
 * reported file too if validate returns true. removeOldLogs holds the instance lock, so
 * overlapping cleanups of one LogCleaner run one after the other.
 */
package com.alipay.security.mobile.module.log;

import com.SigL360;

import http.HttpClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.PathUtils;

public final class LogCleaner {
    private File logDir = null;
    private HttpClient validator = null;

    public LogCleaner(String dirPath, HttpClient httpClient) {
        this.logDir = new File(dirPath);
        this.validator = httpClient;
    }

    /**
     * Each call starts a new thread with a CleanupTask for this cleaner and returns without
     * waiting.
     */
    public final void start2() {
        new Thread(new CleanupTask(this)).start();
    }

    /**
     * Returns "" if either put fails. Otherwise it returns a two-field JSON whose second field
     * holds content, which here is a file path.
     */
    private static String buildReportJson(String content) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(SigL360.d(42), SigL360.d(994));
            jSONObject.put(SigL360.d(877), content);
        } catch (Exception e) {
            return "";
        }
        return jSONObject.toString();
    }

    final void removeOldLogs() throws JSONException {
        synchronized (this) {
            if (this.logDir != null && this.logDir.exists() && this.logDir.isDirectory() && this.logDir.list().length != 0) {
                List arrayList = new ArrayList();
                for (String name : this.logDir.list()) {
                    arrayList.add(name);
                }
                // Plain string order decides which file counts as newest, so this only works if
                // the names sort by age.
                Collections.sort(arrayList);
                String fileName = (String) arrayList.get(arrayList.size() - 1);
                int size = arrayList.size();
                Date time = Calendar.getInstance().getTime();
                // Today's file is kept; the newest older one is reported instead
                if (fileName.equals(new SimpleDateFormat(SigL360.d(1080)).format(time) + SigL360.d(1081))) {
                    if (arrayList.size() >= 2) {
                        fileName = (String) arrayList.get(arrayList.size() - 2);
                        size--;
                    } else {
                        // With only today's file present there is nothing to report or delete.
                        return;
                    }
                }
                // A file that could not be reported is kept as well
                if (!this.validator.validate(buildReportJson(PathUtils.combine(this.logDir.getAbsolutePath(), fileName)))) {
                    size--;
                }
                // For example, with [a, b, today] and validate true, size is 2 and a and b are
                // deleted; if validate is false, size is 1 and only a is deleted.
                for (int i = 0; i < size; i++) {
                    fileName = (String) arrayList.get(i);
                    new File(this.logDir, fileName).delete();
                }
            }
        }
    }
}
