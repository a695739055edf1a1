/*
 * Binds one bet option cell per position, reusing the list and flags of DefaultProductItemAdapter,
 * and draws each option either as a bold circle or as a normal-weight rectangle. The shape is
 * chosen by whether the name is all digits once a decoded substring is stripped out. A flag in the
 * option's propertyJson can force the circle shape, and that JSON may also supply a text color.
 * Selection state then picks the drawables and colors. For unselected options,
 * isDisableSelect(false) decides whether the disabled icon and a dimmed name color override them.
 * isCircle is an adapter field, so each bind overwrites it before reading it.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View

import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.databinding.LmpGroupItemBinding
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.GetBgFormNum
import com.example.obs.player.utils.formatMoney

import java.math.RoundingMode

import org.json.JSONObject

class DefaultProductItem3Adapter(context: Context) : DefaultProductItemAdapter(context) {
    override fun onBindViewHolder(
        holder: ViewDataBindingViewHolder<LmpGroupItemBinding>,
        position: Int
    ) {
        // dataList is asserted non-null, so binding before a list is set throws.
        val types = dataList!![position]
        // 将禁用的组隐藏
        if (types.isHidden) {
            // INVISIBLE rather than GONE keeps the hidden option's slot in the layout, so the
            // options after it do not shift into its place.
            holder.binding.flItem.visibility = View.INVISIBLE
            return
        }
        // Views are recycled, so visibility must be restored for a cell that an earlier bind hid.
        holder.binding.flItem.visibility = View.VISIBLE
        if (isShowOdds) {
            // Odds are formatted with half-even rounding. When isShowOdds is false the odds view
            // is removed from the layout entirely.
            holder.binding.odds.text = types.dynamicOdds.formatMoney(
                CalculationMode.Normal,
                RoundingMode.HALF_EVEN,
                null
            )
            holder.binding.odds.visibility = View.VISIBLE
        } else {
            holder.binding.odds.visibility = View.GONE
        }
        holder.binding.productName.text = types.betTypeName

        // 纯数字的名称以圆形显示
        isCircle = TextUtils.isDigitsOnly(
            types.betTypeName.replace(StringDecoder.decode(868), "")
        )
        var text = ""
        var jsonObject: JSONObject? = null
        if (!TextUtils.isEmpty(types.propertyJson)) {
            // Malformed JSON is swallowed and leaves jsonObject null, so the option keeps its
            // name-based shape and gets no custom color.
            try {
                jsonObject = JSONObject(types.propertyJson)
            } catch (e: Exception) {
            }
            if (jsonObject != null) {
                val circleShow = jsonObject.optString(StringDecoder.decode(7370))
                // The JSON flag can only switch the circle shape on, never off.
                if (StringDecoder.decode(815) == circleShow) {
                    isCircle = true
                }
                // optString yields an empty string when the key is absent, and the unselected
                // branch treats that as a request for the default name color.
                text = jsonObject.optString(StringDecoder.decode(4205))
            }
        }
        // isCircle is nullable in the base class, but it is assigned just above, so the assertion
        // holds here.
        if (isCircle!!) {
            holder.binding.productName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.binding.productName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Selected options use one fixed color for both name and odds and never show the disabled
        // icon.
        if (types.isSelect) {
            holder.binding.disableIco.visibility = View.GONE
            holder.binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7372)))
            holder.binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7372)))
            if (isCircle!!) {
                holder.binding.ivRectangle.visibility = View.GONE
                holder.binding.ivCircle.visibility = View.VISIBLE
                GetBgFormNum.getLhcBgFromColorChecked(text)
                holder.binding.ivCircle
                    .setBackgroundResource(R.drawable.bg_game_bet_cirle_select)
            } else {
                holder.binding.ivRectangle.visibility = View.VISIBLE
                holder.binding.ivCircle.visibility = View.GONE
                holder.binding.ivRectangle
                    .setBackgroundResource(R.drawable.bg_game_bet_rectangle_select)
            }
        } else {
            // Unselected options give the odds a fixed color, while the name uses the JSON color
            // when one is present. Color.parseColor throws on a string it cannot parse.
            holder.binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7373)))
            if (TextUtils.isEmpty(text)) {
                holder.binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7374)))
            } else {
                holder.binding.productName.setTextColor(Color.parseColor(text))
            }
            if (isCircle!!) {
                holder.binding.ivRectangle.visibility = View.GONE
                holder.binding.ivCircle.visibility = View.VISIBLE
                GetBgFormNum.getLhcBgFromColorUnchecked(text)
                holder.binding.ivCircle
                    .setBackgroundResource(R.drawable.bg_game_bet_circle_unselect)
            } else {
                holder.binding.ivRectangle.visibility = View.VISIBLE
                holder.binding.ivCircle.visibility = View.GONE
                holder.binding.ivRectangle
                    .setBackgroundResource(R.drawable.bg_game_bet_rectangle_unselect)
            }
            // This check runs only for unselected options and is applied last, so its dimmed name
            // color replaces the one set above. The background is reset to the same unselected
            // drawable. Comparing against true tolerates a nullable result.
            if (true == isDisableSelect(false)) {
                holder.binding.disableIco.visibility = View.VISIBLE
                holder.binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7375)))
                if (isCircle!!) {
                    holder.binding.ivCircle
                        .setBackgroundResource(R.drawable.bg_game_bet_circle_unselect)
                } else {
                    holder.binding.ivRectangle
                        .setBackgroundResource(R.drawable.bg_game_bet_rectangle_unselect)
                }
            } else {
                // The icon is cleared explicitly so a recycled view that was disabled before does
                // not keep it.
                holder.binding.disableIco.visibility = View.GONE
            }
        }
    }
}
