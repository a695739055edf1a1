/*
 * Reads system and device state through Android services and reflection, returning an empty
 * string, false or 0 when anything fails. readSystemServiceString follows a chain of reflective
 * calls on a named system service. callReflectiveStringMethod calls a static method with two
 * String parameters through ReflectionUtils.invokeStaticMethod. isNetworkConnected asks
 * ConnectivityManager for the active network, and getInstallLocationCode classifies the APK path
 * by its prefix. All names and prefixes come from SigL360.d.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.SigL360;

import java.lang.reflect.Method;

/**
 * 系统功能扩展工具类，提供基本的获取系统相关数据的调用。
 */
public class SystemUtil {
    /** 类名 */
    private static final String TAG = "SystemUtil";

    /**
     * 通过反射从系统服务读取字符串值。
     *
     * @param ctx 上下文
     * @return 状态为0或1时返回读取的值，否则返回空字符串
     */
    public static String readSystemServiceString(Context ctx) {
        try {
            Object service = ctx.getApplicationContext()
                .getSystemService(SigL360.d(15278));
            Class infoCls;
            if (service == null) {
                return "";
            }
            infoCls = service.getClass();
            // getDeclaredMethod finds only methods declared on the runtime class itself, not
            // inherited ones; each lookup in this chain is for a method with no parameters.
            Method infoMethod = infoCls.getDeclaredMethod(SigL360.d(15279));
            Object info = infoMethod.invoke(service);

            if (info == null) {
                return "";
            }
            infoCls = info.getClass();
            Method valueMethod = infoCls.getDeclaredMethod(SigL360.d(15280));
            String value = (String)valueMethod.invoke(info);

            infoCls = info.getClass();
            Method statusMethod = infoCls.getDeclaredMethod(SigL360.d(15281));
            int status = (Integer)statusMethod.invoke(info);
            // The value is returned only for status 0 or 1. Any other status gives an empty
            // string, and so does any exception, including a null status failing to unbox.
            if (status == 0 || status == 1) {
                return value;
            }

            return "";
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * 使用反射方式调用指定类的静态字符串方法。
     *
     * @param ctx 上下文
     * @param firstArg 调用的第一个参数
     * @param secondArg 调用的第二个参数
     * @return 调用返回结果，失败时返回空字符串
     */
    public static String callReflectiveStringMethod(Context ctx, String firstArg, String secondArg) {
        try {
            Class<?> mClass = ctx.getClassLoader().loadClass(SigL360.d(592));
            // invokeStaticMethod checks that the two arguments match the two parameter types, then
            // looks up a public method taking String, String. A result that is not a String fails
            // the cast and gives an empty string.
            String genmsg = (String)ReflectionUtils.invokeStaticMethod(mClass,
                SigL360.d(593),
                new Object[] {firstArg, secondArg},
                new Class[] {String.class, String.class});
            return genmsg;
        } catch (Throwable t) {
        }

        return "";
    }

    /**
     * 检测网络是否连接。
     *
     * @param context 上下文
     * @return 返回true，则表示网络已连接，否则表示未连接网络
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager =
                (ConnectivityManager)context.getSystemService(SigL360.d(631));
            // A null context or manager throws inside the try and gives false, the same result as
            // having no active network.
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * 根据安装包路径获取安装位置标记。
     *
     * @param context 上下文
     * @return 1 : 安装包路径以第一个前缀开头
     * 0 : 其他情况
     */
    public static int getInstallLocationCode(Context context) {
        int status = 0;
        try {
            String apkPath = context.getApplicationInfo().sourceDir;

            if (TextUtils.isEmpty(apkPath)) {
                return status;
            }

            // Only the first prefix gives 1; the second prefix and every other path both give 0.
            if (apkPath.startsWith(SigL360.d(15282))) {
                status = 1;
            } else if (apkPath.startsWith(SigL360.d(15283))) {
                status = 0;
            } else {
                status = 0;
            }
        } catch (Throwable t) {
        }

        return status;
    }
}
