/*
 * Resolves directories for the caller. Three helpers read the calling file, line and method from a
 * fresh stack trace. Two path helpers pick an app-specific directory: they prefer external storage
 * when its state matches the constant from StringDecoder.d(24) and otherwise fall back to internal
 * storage. Both path helpers create the chosen directory if it is missing. They return null on a
 * null context, or when no directory can be obtained or created.
 */
package im.zego.zegoexpress.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.StringDecoder;

import java.io.File;

public class ZegoLogUtil {
    // 获取当前文件名
    public static String getFileName() {
        // Frame 0 is this helper itself, so index 1 is the method that called it; getLineNumber
        // and getMethodName use the same indexing.
        return new Throwable().getStackTrace()[1].getFileName();
    }

    // 获取当前行号
    public static int getLineNumber() {
        return new Throwable().getStackTrace()[1].getLineNumber();
    }

    // 获取当前方法名
    public static String getMethodName() {
        return new Throwable().getStackTrace()[1].getMethodName();
    }

    /**
     * 获取 log 日志存储的路径，外部存储不可用时使用内部存储
     */
    public static String getLogPath(Context context) {
        if (context == null) {
            return null;
        }

        File file = null;
        String state = Environment.getExternalStorageState();
        // External storage is tried only in this state; any other state goes straight to the
        // internal files directory below.
        if (state.equals(StringDecoder.d(24))) {
            File fileExternal = context.getExternalFilesDir(null);
            if (fileExternal != null) {
                String pathExternal = fileExternal.getAbsolutePath();
                if (!TextUtils.isEmpty(pathExternal)) {
                    file = new File(pathExternal);
                }
            }
        }

        // Still null here when external storage is in another state, when getExternalFilesDir
        // returned null, or when its path was empty.
        if (file == null) {
            File fileInternal = context.getFilesDir();
            if (fileInternal != null) {
                String pathInternal = fileInternal.getAbsolutePath();
                if (!TextUtils.isEmpty(pathInternal)) {
                    file = new File(pathInternal);
                }
            }
        }

        if (file == null) {
            return null;
        }

        if (!file.exists()) {
            // The mkdirs result is not used; the second exists check decides, so a directory
            // created concurrently elsewhere still counts as success.
            file.mkdirs();
            if (!file.exists()) {
                return null;
            }
        }

        return file.getAbsolutePath().toString();
    }

    /**
     * 获取临时文件夹的路径，外部存储不可用时使用内部缓存目录
     */
    public static String getTemporaryFolder(Context context) {
        if (context == null) {
            return null;
        }

        File file = null;
        String state = Environment.getExternalStorageState();
        // Same external-then-internal order and creation check as getLogPath, but using the
        // external and internal cache directories instead of the files directories.
        if (state.equals(StringDecoder.d(24))) {
            File fileExternal = context.getExternalCacheDir();
            if (fileExternal != null) {
                String pathExternal = fileExternal.getAbsolutePath();
                if (!TextUtils.isEmpty(pathExternal)) {
                    file = new File(pathExternal);
                }
            }
        }

        if (file == null) {
            File fileInternal = context.getCacheDir();
            if (fileInternal != null) {
                String pathInternal = fileInternal.getAbsolutePath();
                if (!TextUtils.isEmpty(pathInternal)) {
                    file = new File(pathInternal);
                }
            }
        }

        if (file == null) {
            return null;
        }

        if (!file.exists()) {
            file.mkdirs();
            // Null here means neither cache directory was available or could be created.
            if (!file.exists()) {
                return null;
            }
        }

        return file.getAbsolutePath().toString();
    }
}
