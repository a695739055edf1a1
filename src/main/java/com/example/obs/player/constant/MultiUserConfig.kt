/*
 * Holds per-user settings such as the date pattern, number format, decimal symbols and dialog and
 * effect switches, each persisted in MMKV through the userSerial delegate. A read looks up the key
 * "<userName>/<propertyName>" and falls back to the declared default, and a write stores under the
 * same key. Because UserConfig.userName is read on every access, switching users changes which
 * stored values are seen without reinitialising the object.
 */
package com.example.obs.player.constant

import com.StringDecoder
import com.example.obs.player.model.DatePatternModel
import com.example.obs.player.utils.Language
import com.example.obs.player.utils.NumberFormatUtils
import com.tencent.mmkv.MMKV
import mmkv.getTypedOrDefault
import mmkv.putValues
import java.text.DecimalFormatSymbols
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object MultiUserConfig {

    @JvmStatic
    var datePatternSelected: DatePatternModel by userSerial(
        DatePatternModel(StringDecoder.decode(772), example = StringDecoder.decode(9307))
    )



    @JvmStatic
    var numberFormatSelected: Int by userSerial(
        NumberFormatUtils.getCurrentNumberFormatType(Language.getSystemLanguage())
    )



    @JvmStatic
    var currentDecimalFormatSymbols: DecimalFormatSymbols by userSerial(DecimalFormatSymbols().also {
        // The pair's first element becomes the grouping separator and its second the decimal
        // separator.
        val separators = NumberFormatUtils.getCachedSeparators()
        it.groupingSeparator = separators.first
        it.decimalSeparator = separators.second
    })


    /**
     * 上次展示的时间戳
     */
    @JvmStatic
    var lastTopUpShowTimeMap: HashMap<String, Long> by userSerial(HashMap())

    @JvmStatic
    var isInviteRebateDialogShow: Boolean by userSerial(true)

    // 入场礼物特效
    // 0 关闭  1 开启
    @JvmStatic
    var isGiftEffectsOpen: Int by userSerial(1)
     // 中奖提示
     // 0 关闭  1 开启
     @JvmStatic
     var isWinTipsOpen: Int by userSerial(1)
    // 屏蔽入场特效
    @JvmStatic
    var isBlockEnterRoomEffect: Int by userSerial(1)


    // 连投开关
    @JvmStatic
     var isEnableMultiBet: Boolean by userSerial(true)


     // 系统通知是否有未读
     @JvmStatic
     var notificationUnRed: String by userSerial("")


}

/**
 * Stores a value in the default MMKV under a key scoped to the current user name and the property name.
 */
inline fun <reified V> userSerial(default: V): ReadWriteProperty<Any?, V> {
    // MMKV must already be initialised when MultiUserConfig is first touched, because every
    // delegate fetches the default instance during object initialisation.
    val kv = MMKV.defaultMMKV() ?: throw IllegalStateException(StringDecoder.decode(8217))
    return object : ReadWriteProperty<Any?, V> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): V {
            // The key is rebuilt on each read, so user "alice" reading isWinTipsOpen uses
            // "alice/isWinTipsOpen". The reified V supplies the class used for decoding.
            return getTypedOrDefault(kv, UserConfig.userName + "/" + property.name, V::class.java, default) as V
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
            putValues(kv, UserConfig.userName + "/" + property.name to value)
        }
    }
}
