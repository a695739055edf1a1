package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import b3.Logger2;
import com.SigL360;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Common utilities for supporting the api.
 */
public class CommonUtils {
    /** 同步锁对象 */
    private static final Object LOCK = new Object();

    /** 类名 */
    private static final String TAG = "Utils";

    /** 日期格式化工具 */
    private static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> DATE_FORMATS = new ConcurrentHashMap<>();

    /**
     * Closes the Closeable without throwing exceptions.
     */
    public static void closeQuietly(Closeable closeable) {
        // Only IOException is ignored; runtime exceptions from close still propagate.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * 根据不同界面的分辨率，把dp转为px。
     *
     * @param context 上下文
     * @param dpValue dp数字
     * @return 转换后的px数字
     */
    public static int dpToPx(Context context, int dpValue) {
        // 若无，返回原值，作为不存在的处理
        if (context == null) {
            // A null context treats 1 dp as 1 px.
            return dpValue;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates toward zero. For example, 3 dp at density 2.625 gives 7.875, then 7.
        return (int)TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    /**
     * Computes the distance between two points on earth specified by their longitude and latitude
     * using the haversine formula.
     *
     * @param begin_longtitude 起点经度
     * @param begin_latitude 起点纬度
     * @param end_longtitude 终点经度
     * @param end_latitude 终点纬度
     * @return distance in meters
     */
    public static double haversineDistance(double begin_longtitude, double begin_latitude, double end_longtitude,
        double end_latitude) {
        // 地球赤道半径（米）
        final double R = 6378137;

        // Scale by 10000 for rounding
        final double SCALE = 10000;

        // 角度换算为弧度的一半
        final double HALF_RADIAN = Math.PI / 360;

        // π/360 turns degrees into half their radian value, the half-angles the haversine needs.
        // They are doubled again below for the cosines.
        double lamb1 = begin_latitude * HALF_RADIAN;
        double lamb2 = end_latitude * HALF_RADIAN;

        double delt_lamb = Math.abs(lamb1 - lamb2);

        double delt_fi = Math.abs((begin_longtitude - end_longtitude) * HALF_RADIAN);

        double alpha = Math.sin(delt_lamb);

        alpha = alpha * alpha;
        double beta = Math.sin(delt_fi);
        beta = beta * beta;

        // For two points on the equator 1° apart, the sine term is sin(π/360) ≈ 0.0087266, so d ≈
        // 12756274 × 0.0087266 ≈ 111319.5 m.
        double d = 2 * R * Math.asin(Math.sqrt(alpha + Math.cos(lamb1 * 2) * Math.cos(lamb2 * 2) * beta));

        // Rounds to four decimal places, that is, 0.1 mm.
        return Math.round(d * SCALE) / SCALE;
    }

    /**
     * Converts json array to a list of strings.
     *
     * @param arry json array
     * @return a list of string
     */
    public static ArrayList<String> jsonArrayToList(JSONArray arry) {
        // Never returns null. Empty strings are dropped, and non-string items are taken as their
        // text form.
        ArrayList<String> rets = new ArrayList<String>();
        if (arry != null && arry.length() != 0) {
            for (int i = 0; i < arry.length(); i++) {
                String item = arry.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    rets.add(item);
                }
            }
        }
        return rets;
    }

    /**
     * Joins a collection of strings into a concatenated string with separators
     *
     * @param list strings to join
     * @param sep separator
     * @return concatenated string
     */
    public static String joinStrings(Collection<String> list, String sep) {
        // A null list throws; an empty list gives "".
        StringBuilder result = new StringBuilder();
        for (String l : list) {
            result.append(l).append(sep);
        }
        if (result.length() > 0) {
            result.setLength(result.length() - sep.length());
        }
        return result.toString();
    }

    /**
     * 获取真实的屏幕分辨率。
     *
     * @param context 上下文
     * @return 屏幕分辨率对象
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        if (context != null) {
            WindowManager windowManager = (WindowManager)context.getSystemService(SigL360.d(1715));
            if (windowManager != null) {
                // getRealMetrics includes system bar areas. Without a window manager, the metrics
                // stay zero.
                windowManager.getDefaultDisplay().getRealMetrics(dm);
            }
        }

        return dm;
    }

    /**
     * 读取输入流所有的字节数据
     *
     * @param in 需要读取的输入流
     * @return 读取字节的输出流
     * @throws IOException 失败返回异常错误
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        // A null stream is an IOException, not a NullPointerException. The caller keeps ownership
        // of in, which is not closed here.
        if (in == null) {
            throw new IOException(SigL360.d(15284));
        }

        ByteArrayOutputStream os = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            os = new ByteArrayOutputStream();
            // Reads to end of stream and holds the whole content in memory.
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return os.toByteArray();
        } finally {
            CommonUtils.closeQuietly(os);
        }
    }

    /**
     * 读取输入流可用的字节数据
     *
     * @param in 需要读取的输入流
     * @return 读取字节的输出流
     * @throws IOException 失败返回异常错误
     */
    public static byte[] readAvailableBytes(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException(SigL360.d(15284));
        }
        // The size is whatever available() reports at this moment, which can be less than the full
        // stream. readAllBytes reads to the end instead.
        byte[] buf = new byte[in.available()];
        int n = in.read(buf);
        return n == buf.length ? buf : Arrays.copyOf(buf, Math.max(n, 0));
    }

    /**
     * 设置控件的对应的四边边距对象。
     *
     * @param ctx 上下文
     * @param view 需要修改边距的控件对象
     * @param isDp 是否支持dp单位
     * @param leftMargin 左侧边距
     * @param topMargin 顶部边距
     * @param rightMargin 右侧边距
     * @param bottomMargin 底部边距
     * @return 布局参数对象
     */
    public static ViewGroup.LayoutParams setViewMargins(Context ctx, View view, boolean isDp, int leftMargin,
        int topMargin, int rightMargin, int bottomMargin) {
        if (ctx != null && view != null) {
            try {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams mLayoutParams = null;
                // Other parameter types are copied into new MarginLayoutParams, keeping width and
                // height. Null layout params throw here and the method returns null.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    mLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                } else {
                    mLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }

                // Each margin is converted and truncated separately.
                if (isDp) {
                    // 修改组件边距
                    leftMargin = dpToPx(ctx, leftMargin);
                    rightMargin = dpToPx(ctx, rightMargin);
                    topMargin = dpToPx(ctx, topMargin);
                    bottomMargin = dpToPx(ctx, bottomMargin);
                }

                mLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                // Setting the params again applies the new object and requests a layout pass.
                view.setLayoutParams(mLayoutParams);

                return mLayoutParams;
            } catch (Throwable t) {
                String message = SigL360.d(15285) + t.getMessage();
                Logger2.warn(SigL360.d(15286), message);
            }

        }

        return null;
    }
}
