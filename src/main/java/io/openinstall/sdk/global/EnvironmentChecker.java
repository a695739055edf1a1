/*
 * Scores the runtime environment and reports it as suspicious once the total reaches 10. The
 * checks are: system property values matched against a pattern list, two system features, two path
 * sets whose presence adds points, and one path pair whose absence adds points. Every probe string
 * is passed through ClipDecoder.decode before use, and one lazily created instance is shared
 * through getInstance.
 */
package io.openinstall.sdk.global;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.SigL360;

import java.io.File;
import java.lang.reflect.Method;

public class EnvironmentChecker {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile EnvironmentChecker instance;
    private static final Object lock = new Object();
    private StringBuilder builder = new StringBuilder();
    private final String[] patterns = {
            SigL360.d(15660),
            SigL360.d(15661),
            SigL360.d(15662),
            SigL360.d(15663),
            SigL360.d(15664),
            SigL360.d(15665)
    };

    public static EnvironmentChecker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EnvironmentChecker();
                }
            }
        }
        return instance;
    }

    private EnvironmentChecker() {

    }

    /**
     * \u68c0\u67e5\u7cfb\u7edf\u7279\u5f81
     */
    private boolean lacksFeature(Context context, String name) {
        // Returns true when PackageManager does not report the decoded feature name; each such
        // result adds 5 in isSuspicious.
        final PackageManager manager = context.getPackageManager();
        final String key = ClipDecoder.decode(name);
        return !manager.hasSystemFeature(key);
    }

    /**
     * \u901a\u8fc7\u53cd\u5c04\u6309\u952e\u53d6\u503c
     */
    private String readValue(String keyValue) {
        String value = null;

        try {
            // Looks up a class and its static single-String method by reflection and invokes it
            // with a null receiver. Any exception, a null result or an empty string comes back as
            // null, so callers need only a null check.
            Class<?> clazz = Class.forName(SigL360.d(592));
            Method lookup = clazz.getMethod(SigL360.d(593), String.class);
            Object invoke = lookup.invoke(null, keyValue);
            if (invoke != null) {
                value = (String) invoke;
            }
        } catch (Exception e) {
            value = null;
        }

        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        return value;
    }


    /**
     * \u662f\u5426\u5b58\u5728\u6307\u5b9a\u6587\u4ef6\u6216\u76ee\u5f55
     */
    private boolean anyFileExists(String[] paths) {
        // Stops at the first decoded path that exists; an empty array gives false.
        for (String item : paths) {
            final String path = ClipDecoder.decode(item);
            final File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mirror of anyFileExists: it is true only when none of the decoded paths exist, so an
     * empty array gives true.
     */
    private boolean noFileExists(String[] files) {
        for (String item : files) {
            final String path = ClipDecoder.decode(item);
            final File file = new File(path);
            if (file.exists()) {
                return false;
            }
        }
        return true;
    }

    private boolean containsPattern(String[] keys) {
        for (int i = 0; i < patterns.length; i++) {
            patterns[i] = ClipDecoder.decode(patterns[i]);
        }
        // A key with no value is skipped. Otherwise the value is lower-cased and tested for each
        // pattern as a plain substring, so a pattern can only match lower-case text.
        for (String key : keys) {
            final String value = readValue(ClipDecoder.decode(key));
            if (value != null) {
                final String lowerValue = value.toLowerCase();
                for (String pattern : patterns) {
                    if (lowerValue.contains(pattern)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isSuspicious(Context context) {
        builder.setLength(0);
        // Weights: a property match adds 5, each missing feature 5, any listed path 10, and the
        // extra path 5 below API 26 or 3 from API 26 on. Both expected paths being absent adds 7.
        // For example, one missing feature (5) plus the extra path on API 30 (3) totals 8 and
        // returns false; adding a property match (5) makes 13 and returns true.
        int score = 0;

        String[] keys = new String[]{SigL360.d(15668), SigL360.d(15666), SigL360.d(15667)};
        boolean found = containsPattern(keys);

        if (found) {
            score += 5;
        }

        if (lacksFeature(context, SigL360.d(15669))) {
            score += 5;
        }
        if (lacksFeature(context, SigL360.d(15670))) {
            score += 5;
        }

        String[] pathsNeedCheck = new String[]{
                SigL360.d(15671),
                SigL360.d(15672),
                SigL360.d(15673),
                SigL360.d(15674),
                SigL360.d(15675),
                SigL360.d(15676),
                SigL360.d(15677),
                SigL360.d(15678),
                SigL360.d(15679),
                SigL360.d(15680),
                SigL360.d(15681),
                SigL360.d(15682),
                SigL360.d(15683),
                SigL360.d(15684),
                SigL360.d(15685),
                SigL360.d(15686),
                SigL360.d(15687),
        };

        if (anyFileExists(pathsNeedCheck)) {
            score += 10;
        }

        String[] extraPaths = {
                SigL360.d(15688)
        };
        if (anyFileExists(extraPaths)) {
            // Below API 26 the extra path is worth 5, so it reaches the threshold together with
            // any other 5-point check.
            if (Build.VERSION.SDK_INT < 26) {
                score += 5;
            } else {
                score += 3;
            }
        }

        String[] expectedPaths = new String[]{
                SigL360.d(15689),
                SigL360.d(15690),
        };
        // Points are added only when both expected paths are absent, so one of them being present
        // is enough to avoid the 7.
        if (noFileExists(expectedPaths)) {
            score += 7;
        }

        // \u7d2f\u8ba1\u5f97\u5206\u8fbe\u523010\u5373\u8fd4\u56detrue
        return score >= 10;
    }

}
