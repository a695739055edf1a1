/*
 * Groups stateless helpers that read the app's package and build environment, read and write the
 * system clipboard, find an IPv4 or hardware address for the active network, check for a fixed set
 * of other installed apps, close activities by local broadcast, and cold-restart the process.
 * Several helpers take their Context from ProtocolEncoder.getContext() or App.application rather
 * than from the caller. No state is kept between calls; each method queries the system services
 * again. Many failures from package, socket and clipboard calls are logged through LogUtils or
 * swallowed, so callers get a fallback such as an empty string, 0 or null instead of an exception.
 */
package com.example.obs.player.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Process
import android.text.TextUtils
import android.text.format.Formatter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.SigL360.d
import com.drake.engine.base.ProtocolEncoder
import com.drake.logcat.LogUtils
import com.selralor.paho.mqtt.MqttManager
import com.example.obs.player.base.App
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.ui.activity.main.SplashActivity
import java.io.Serializable
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlin.math.ceil

/**
 * 应用、设备及环境相关的工具方法
 */
object AppUtil {

    /**
     * 判断是否为测试环境
     */
    fun isTestEnv(): Boolean {
        // isTST, isDEV and isUAT each return a hard-coded false, so this returns false too,
        // matching isPRD returning true.
        return isTST() || isDEV() || isUAT()
    }

    /**
     * 判断是否为生产环境
     */
    @JvmStatic
    fun isPRD(): Boolean {
        // Hard-coded, so every build reports itself as production.
        return true
    }

    /**
     * dev环境
     */
    @JvmStatic
    fun isDEV(): Boolean {
        return false
    }

    /**
     * uat环境
     */
    @JvmStatic
    fun isUAT(): Boolean {
        return false
    }

    /**
     * tst环境
     */
    @JvmStatic
    fun isTST(): Boolean {
        return false
    }

    /**
     * 获取当前app版本
     */
    @JvmStatic
    fun getVersionName(): String {
        // Starts empty so that a failed lookup or a null versionName both give an empty string,
        // never null.
        var versionName = ""

        try {
            val packageManager = ProtocolEncoder.getContext().packageManager
            // Flag 0 requests no extra package data; only the version fields are read.
            val packInfo = packageManager.getPackageInfo(ProtocolEncoder.getContext().packageName, 0)
            versionName = packInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.error(e)
        }

        return versionName
    }

    /**
     * 获取当前app版本
     */
    @JvmStatic
    fun getVersion(): Int {
        // Stays 0 when the package lookup throws.
        var version = 0

        try {
            val packageManager = ProtocolEncoder.getContext().packageManager
            val packInfo = packageManager.getPackageInfo(ProtocolEncoder.getContext().packageName, 0)
            version = packInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.error(e)
        }

        return version
    }

    /**
     * 清除剪切板
     */
    @JvmStatic
    fun clearClipboard(context: Context) {
        val clipboardManager =
            context.getSystemService(d(5143)) as ClipboardManager?
        if (clipboardManager != null) {
            // Any exception from the clip calls is logged rather than passed to the caller.
            try {
                val paterClip = clipboardManager.primaryClip
                clipboardManager.setPrimaryClip(paterClip!!)
                clipboardManager.text = null
            } catch (e: Exception) {
                LogUtils.error(e)
            }
        }
    }

    /**
     * 功能：获取剪切板内容
     *
     */
    @JvmStatic
    fun getClipboardText(context: Context): String {
        var content: String
        // Unlike clearClipboard, this cast is non-null, so a missing service throws to the caller.
        val cmb = context.getSystemService(d(5143)) as ClipboardManager
        val clipData = cmb.primaryClip
        // Only the first item is read; no clip, an empty clip or an item without text all give an
        // empty string.
        if (clipData != null && clipData.itemCount > 0) {
            val item = clipData.getItemAt(0)
            val text = item.text
            content = if (text == null) "" else text.toString()
        } else {
            content = ""
        }
        return content
    }

    /**
     * 功能：复制文本到剪切板
     *
     */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val myClipboard =
            context.getSystemService(d(5143)) as ClipboardManager
        // The clip label is d(14223); a null text is passed on unchanged.
        val myClip = ClipData.newPlainText(d(14223), text)
        myClipboard.setPrimaryClip(myClip)
    }

    /**
     * 获取渠道id
     */
    @JvmStatic
    val channelId: String
        get() = Security.encryptComId(AppConfig.merchantId)

    /**
     * 获取渠道id，进行urlEncode编码
     */
    @JvmStatic
    val channelIdUrlEncode: String
        get() = Security.urlEncode(Security.encryptComId(AppConfig.merchantId))


    /**
     * 构建号
     */
    const val buildNumber: String = "10"


    /**
     * 获得状态栏的高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val defType = d(5160)
        val defPackage = d(669)
        // getIdentifier returns 0 when no resource matches the names d(5161), d(5160) and d(669),
        // which selects the estimate branch.
        val identifier = resources.getIdentifier(d(5161), defType, defPackage)
        // In the estimate branch ceil rounds up fractional pixels, e.g. density 1.33 gives 24 ×
        // 1.33 = 31.92, returned as 32.
        return if (identifier > 0) {
            resources.getDimensionPixelSize(identifier)
        } else {
            // 取不到资源时按24dp估算
            ceil(24 * resources.displayMetrics.density).toInt()
        }
    }

    /**
     * 获取当前网络的IPv4地址
     */
    @JvmStatic
    fun getIPAddress(context: Context): String? {
        val info: NetworkInfo?
        val connectivityMgr = context.getSystemService(d(631)) as ConnectivityManager
        // When there is no active network or it is not connected, the method returns null before
        // any type check.
        info = connectivityMgr.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return null
        }
        // Only mobile and Wi-Fi types are handled; any other type falls through to the final null.
        if (info.type == ConnectivityManager.TYPE_MOBILE) {
            //当前使用2G/3G/4G网络
            try {
                // Walks every interface, not only the mobile one, and returns the first
                // non-loopback IPv4 address, so the result depends on enumeration order.
                val en =
                    NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr = intf.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            if (inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                }
            } catch (e: SocketException) {
                // After a socket error the method falls through to return null.
                LogUtils.error(e)
            }

        } else if (info.type == ConnectivityManager.TYPE_WIFI) {
            //当前使用无线网络
            val wifiManager =
                context.getSystemService(d(1501)) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            // WifiInfo.ipAddress holds the address in little-endian order, which formatIpAddress
            // turns into dotted form, e.g. 0x0101A8C0 becomes 192.168.1.1.
            return Formatter.formatIpAddress(ipAddress)
        }
        return null
    }

    /**
     * 获取设备MAC地址
     */
    @JvmStatic
    fun getMacAddress(context: Context?): String {
        try {
            // Copies the interface enumeration into a list so it can be walked with a for loop.
            val all = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            for (nif in all) {
                if (nif == null || TextUtils.isEmpty(nif.name)) {
                    continue
                }


                // Only the interface whose name equals d(1839), ignoring case, is used; the first
                // such one with a non-empty hardware address decides the result.
                if (d(1839).equals(nif.name, true)) {
                    val macBytes = nif.hardwareAddress
                    if (macBytes != null && macBytes.size > 0) {
                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            // Each byte is formatted with pattern d(1840), then the final
                            // character of the built string is removed.
                            res1.append(String.format(d(1840), b))
                        }
                        if (res1.length > 0) {
                            res1.deleteCharAt(res1.length - 1)
                        }
                        return res1.toString()
                    }
                }
            }
        } catch (ex: SocketException) {
            LogUtils.error(ex)
        }
        // Returned when no interface matches, the match has no hardware address, or enumeration
        // throws.
        return d(176)
    }

    /**
     * 通过WifiManager获取MAC地址
     */
    private fun getMacAddress2(
        context: Context?
    ): String {
        try {
            if (context != null) {
                val wifiManager =
                    context.getSystemService(d(1501)) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo != null) {
                    // The context is null-checked here, and any exception from the lookup is
                    // logged before falling back to d(176).
                    return wifiInfo.macAddress
                }
            }
        } catch (e: Exception) {
            LogUtils.error(e)
        }

        return d(176)
    }

    /**
     * 检测指定应用是否安装，返回已安装应用的序号（从1开始）拼接成的字符串
     */
    @JvmStatic
    fun getSpecifiedAppInstalledFlags(): String {
        // Holds the 1-based indexes of detected apps with no separator, e.g. hits at indexes 0, 2
        // and 8 give "139"; with nine entries each index is one digit.
        var result = ""
        val schemes = arrayOf(
            d(14229),
            d(14230),
            d(14231), d(14232),
            d(14233),
            d(12411), d(14234),
            d(14235),
            d(14236)
        )
        // Read at the same index as schemes, so both arrays must keep the same length and order.
        val packageNames =
            arrayOf(
                d(14237),
                d(684),
                d(14238),
                d(14239),
                d(14240),
                d(14241),
                d(14242),
                d(14243),
                d(14244)
            )
        val em = App.application.packageManager
        for (i in schemes.indices) {
            // A failure for one entry, such as an unparsable URI, skips only that index.
            try {
                val intent = Intent.parseUri(schemes[i], Intent.URI_ANDROID_APP_SCHEME)
                val resolveInfos = em.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                // An app counts as present if its scheme resolves to an activity or its package
                // lookup succeeds.
                val isAppInstalled1 = !resolveInfos.isEmpty()

                var isAppInstalled2 = false
                // getPackageInfo throws when the package is missing; the empty catch leaves the
                // flag false.
                try {
                    em.getPackageInfo(packageNames[i], 0)
                    isAppInstalled2 = true
                } catch (e: Exception) {
                }

                if (isAppInstalled1 || isAppInstalled2) {
                    result += (i + 1).toString()
                }
            } catch (e: Exception) {
            }
        }

        return result
    }

    /**
     * 仅通过scheme检测指定应用是否安装，返回已安装应用的序号（从1开始）拼接成的字符串
     */
    @JvmStatic
    fun getSpecifiedAppInstalledFlagsOld(): String {
        var result = ""
        val schemes = arrayOf(
            d(14246), d(14247),
            d(14248),
            d(14249),
            d(14250),
            d(14251),
            d(14252),
            d(14253),
            d(14254)
        )
        // Same output format as getSpecifiedAppInstalledFlags, but presence is judged by scheme
        // resolution alone.
        for (i in schemes.indices) {
            try {
                val intent = Intent.parseUri(
                    schemes[i],
                    Intent.URI_ANDROID_APP_SCHEME
                )
                val em = App.application.packageManager
                val resolveInfos = em.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                val isAppInstalled = !resolveInfos.isEmpty()
                if (isAppInstalled) {
                    result += (i + 1).toString()
                }
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * 发送广播关闭指定的activity
     */
    fun finishSpecifiedActivities(vararg activity: Serializable) {
        try {
            val intent = Intent().setAction(d(7530))
            // The varargs are copied into an ArrayList, which is Serializable, so the whole list
            // goes into the intent as one extra under key d(7531).
            val clsList = ArrayList(activity.toList())
            intent.putExtra(d(7531), clsList)
            // Goes through LocalBroadcastManager, so only receivers in this process registered for
            // action d(7530) get it; any exception is swallowed.
            LocalBroadcastManager.getInstance(ProtocolEncoder.getContext())
                .sendBroadcast(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 获取当前进程名
     */
    fun getProcessName(context: Context?): String? {
        // A null context, a null process list, or no entry whose pid matches this process all give
        // null.
        if (context == null) {
            return null
        }
        val am = context.getSystemService(d(41)) as ActivityManager
        if (am.runningAppProcesses == null) {
            return null
        }
        for (procInfo in am.runningAppProcesses) {
            if (procInfo != null && procInfo.pid == Process.myPid()) {
                return procInfo.processName
            }
        }
        return null
    }

    /**
     * 冷启动
     */
    fun restartApp() {
        // The MQTT connection is shut down and released before the process ends.
        MqttManager.getInstance().shutDownAndRelease()
        // Resets AppConfig.first before the new task starts.
        AppConfig.first = true
        val mainIntent = Intent(ProtocolEncoder.getContext(), SplashActivity::class.java)
        val restartIntent =
            Intent.makeRestartActivityTask(mainIntent.component)
        ProtocolEncoder.getContext().startActivity(restartIntent)
        // Ends the process right after the restart intent is handed to the system.
        System.exit(0)
        throw java.lang.RuntimeException(d(12596))
    }


}
