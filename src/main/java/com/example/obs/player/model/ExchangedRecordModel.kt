/*
 * Holds exchange records grouped by day, each day carrying a list of single entries, and fills one
 * list row per entry. The two outer classes only carry data for kotlinx and Java serialization.
 * All logic sits in the innermost entry, whose onBind the binding adapter calls for each row it
 * shows. onBind gets or caches the row's view binding, then sets the amount, title, type label and
 * time views from the entry's fields, and entry identity rests on orderId alone.
 */
package com.example.obs.player.model

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.StringDecoder
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.drake.engine.base.ProtocolEncoder
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ItemExchangedRecordBinding
import com.example.obs.player.utils.DateTimeUtil
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.formatMoney
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Top-level result with the day records plus the size and total counts as received; because it
 * also implements java.io.Serializable, every nested type it holds must do the same for Java
 * serialization to work.
 */
@Serializable
data class ExchangedRecordModel(
    var records: List<Record> = emptyList(),
    var size: Int = 0,
    var total: Int = 0,
) : java.io.Serializable {
    /**
     * One day's group: a date name, that day's entries and the day's totals kept as strings, whose
     * defaults all come from the same decoded string.
     */
    @Serializable
    data class Record(
        //日期名称
        var dateName: String = "",
        // 当日具体金额记录（列表）
        var reportIncomeTotalDTO: List<ReportIncomeTotalDTO> = emptyList(),
        //当前天总的兑换金币
        @Deprecated("2024-12-5 精度改造，改用字符串", ReplaceWith("totalExpendGoldAmountStr"))
        var totalExpendGoldAmount: String = StringDecoder.decode(286),
        //当前天总的兑换金币
        var totalExpendGoldAmountStr: String = StringDecoder.decode(286),
        //当天总的收入
        var totalIncomeMoneyStr: String = StringDecoder.decode(286),
        //当前天总的获取金币
        @Deprecated("2024-12-5 精度改造，改用字符串", ReplaceWith("totalIncomeGoldAmountStr"))
        var totalIncomeGoldAmount: String = StringDecoder.decode(286),
        //当前天总的获取金币
        var totalIncomeGoldAmountStr: String = StringDecoder.decode(286),
        var totalRows: Long = 0L,
    ) : java.io.Serializable {
        /**
         * A single entry shown as one row; implementing ItemBind lets the adapter hand that row's
         * binding work to onBind.
         */
        @Serializable
        data class ReportIncomeTotalDTO(
            //标题
            var content: String = "",
            //创建时间
            var createTime: String = "",
            //类型
            var incomeType: Int = 0,
            //订单id
            var orderId: Long = 0L,
            var payType: String = "",
            //兑换金币数
            @Deprecated("2024-12-5 精度改造，改用字符串", ReplaceWith("goldAmountStr"))
            var goldAmount: Long = 0L,
            //2024-12-5 精度改造，改用字符串
            var goldAmountStr: String = StringDecoder.decode(286),
        ) : java.io.Serializable, ItemBind {
            /**
             * Each of the four text views is assigned on every path, and the amount color is set
             * in both branches, so a recycled holder never keeps a previous row's text or color.
             */
            override fun onBind(holder: BindingAdapter.BindingViewHolder) {
                // 优先复用已缓存的 ViewBinding，否则通过反射调用生成的绑定方法
                val itemBinding = if (holder.viewBinding == null) {
                    // The binding's static method is looked up by a decoded name and invoked with
                    // a null receiver on the row's itemView; this reflective call happens only on
                    // a holder's first bind, since the result is stored on the holder next.
                    val binding = ItemExchangedRecordBinding::class.java.getMethod(
                        StringDecoder.decode(4821),
                        View::class.java
                    )
                        .invoke(null, holder.itemView) as ItemExchangedRecordBinding
                    holder.viewBinding = binding
                    binding
                } else {
                    // Later binds of the same holder reuse the cached binding; the cast assumes
                    // nothing else was stored in viewBinding.
                    holder.viewBinding as ItemExchangedRecordBinding
                }

                // The model comes from the holder rather than this; the cast throws
                // ClassCastException if the row's model is any other type.
                val model = holder.getModel<Any?>() as ReportIncomeTotalDTO

                // The formatted price is for display only, and the sign test below uses the raw
                // goldAmountStr, which must parse as a BigDecimal; compareTo ignores scale, so
                // "0.00" or "-3" take the second branch and "12.5" takes the first.
                var price = UserConfig.getPriceMethod().goldToPriceMethod(model.goldAmountStr).formatMoney()

                // 正数与非正数使用不同的颜色和前缀
                if (BigDecimal(model.goldAmountStr).compareTo(BigDecimal.valueOf(0)) > 0) {
                    itemBinding.textView41.setTextColor(
                        ContextCompat.getColor(
                            ProtocolEncoder.getContext(),
                            R.color.incomeDetailsMoneyColo1
                        )
                    )
                    // Positive amounts get the first color and a decoded prefix before the full
                    // formatted price.
                    itemBinding.textView41.text = StringDecoder.decode(3854) + price
                } else {
                    itemBinding.textView41.setTextColor(
                        ContextCompat.getColor(
                            ProtocolEncoder.getContext(),
                            R.color.incomeDetailsMoneyColo2
                        )
                    )

                    // For non-positive amounts, if the formatted price contains the decoded
                    // marker, its first character is dropped before the other prefix is added; for
                    // example, a 6-character price containing it keeps only its last 5 characters.
                    if (price.contains(StringDecoder.decode(763))) {
                        itemBinding.textView41.text =
                            StringDecoder.decode(10431) + price.substring(1)
                    } else {
                        itemBinding.textView41.text =
                            StringDecoder.decode(10431) + price
                    }
                }

                val content = model.content
                if (!TextUtils.isEmpty(content)) {
                    if (content.startsWith(StringDecoder.decode(10401))) {
                        // The title is the text before the first match of the decoded pattern,
                        // which split treats as a regex; with no match, split returns the whole
                        // content, so the whole string is localized.
                        val title = content.split(Regex(StringDecoder.decode(763)))[0]
                        val localized = languageString(title)
                        // Every occurrence of the title in the content is replaced.
                        itemBinding.textView38.text = content.replace(title, localized)
                    } else {
                        itemBinding.textView38.text = content
                    }
                } else {
                    // Empty content shows a decoded fallback string.
                    itemBinding.textView38.text = StringDecoder.decode(35)
                }

                // incomeType is matched as its decimal string against decoded keys, checked top to
                // bottom with the first match winning; any value not listed falls to the default
                // label.
                val type = when (model.incomeType.toString()) {
                    StringDecoder.decode(3123) -> languageString(StringDecoder.decode(9954))
                    StringDecoder.decode(10410) -> languageString(StringDecoder.decode(9958))
                    StringDecoder.decode(1176) -> languageString(StringDecoder.decode(9965))
                    StringDecoder.decode(1744) -> languageString(StringDecoder.decode(9966))
                    StringDecoder.decode(3118) -> languageString(StringDecoder.decode(9968))
                    StringDecoder.decode(3125) -> languageString(StringDecoder.decode(9801))
                    StringDecoder.decode(3119) -> languageString(StringDecoder.decode(9964))
                    StringDecoder.decode(3126) -> languageString(StringDecoder.decode(9969))
                    StringDecoder.decode(3120) -> languageString(StringDecoder.decode(9970))
                    StringDecoder.decode(3121) -> languageString(StringDecoder.decode(9955))
                    StringDecoder.decode(3124) -> languageString(StringDecoder.decode(9956))
                    StringDecoder.decode(3122) -> languageString(StringDecoder.decode(9957))
                    // Labels are shared: this key reuses the label of an earlier key, and three
                    // keys map to one other label, so changing one label changes every type that
                    // points to it.
                    StringDecoder.decode(7495) -> languageString(StringDecoder.decode(9958))
                    StringDecoder.decode(7494) -> languageString(StringDecoder.decode(9959))
                    StringDecoder.decode(7493) -> languageString(StringDecoder.decode(9960))
                    StringDecoder.decode(7492) -> languageString(StringDecoder.decode(9961))
                    StringDecoder.decode(7491) -> languageString(StringDecoder.decode(9962))
                    StringDecoder.decode(7490) -> languageString(StringDecoder.decode(10409))
                    StringDecoder.decode(7489) -> languageString(StringDecoder.decode(10408))
                    StringDecoder.decode(7488) -> languageString(StringDecoder.decode(10407))
                    StringDecoder.decode(10406) -> languageString(StringDecoder.decode(9959))
                    StringDecoder.decode(10405) -> languageString(StringDecoder.decode(9959))
                    StringDecoder.decode(10403) -> languageString(StringDecoder.decode(10404))
                    StringDecoder.decode(10402) -> languageString(StringDecoder.decode(9963))
                    else -> languageString(StringDecoder.decode(9967))// 默认
                }
                itemBinding.textView39.text = type

                //时间
                itemBinding.textView40.text = DateTimeUtil.timeTransform(model.createTime)
            }

            /**
             * Equality uses only orderId, so two entries with the same orderId but different
             * amounts or text compare equal, replacing the data class's all-field equality.
             */
            override fun equals(other: Any?): Boolean {
                return if (other is ReportIncomeTotalDTO) {
                    other.orderId == orderId
                } else
                    false
            }

            /**
             * Hashes the same single field that equals compares, so entries that compare equal
             * always land in the same hash bucket.
             */
            override fun hashCode(): Int = orderId.hashCode()
        }
    }
}
