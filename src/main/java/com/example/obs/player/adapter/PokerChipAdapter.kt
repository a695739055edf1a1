/*
 * Binds a list of Chip entries into chip rows and lets the user pick one. Custom chips open a
 * PokerChipInputDialog to enter an amount. The shared state is selectPosition plus each chip's
 * isShow flag. Click handlers and dialog callbacks update that state, store the picked chip in
 * AppConfig.lastChip and call notifyDataSetChanged, so onBindViewHolder redraws every row from it.
 * How the amount label reads depends on whether the current price method code matches the decoded
 * string.
 */
package com.example.obs.player.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.StringDecoder
import com.drake.logcat.LogUtils
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.PokerChipItemBinding
import com.example.obs.player.model.Chip
import com.example.obs.player.ui.widget.dialog.PokerChipInputDialog
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.HUNDRED
import com.example.obs.player.utils.divHundred
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.formatMoneyWithSuffix
import com.example.obs.player.utils.isValueEquals
import java.math.BigDecimal
import java.math.RoundingMode

class PokerChipAdapter(context: Context) :
    BaseRecyclerAdapter<ViewDataBindingViewHolder<PokerChipItemBinding>, Chip>(
        context
    ) {

    /**
     * Index of the highlighted row; it starts at 0, so the first chip is selected before any
     * click, and it is never checked against dataList size.
     */
    var selectPosition = 0

    /**
     * Keeps isShow exclusive: only the chip at position gets the given flag and every other chip
     * is set false, so a position outside dataList clears them all.
     */
    private fun checkPokerChip(position: Int, isShow: Boolean) {
        dataList.forEachIndexed { i, element ->
            if (position == i) {
                element.isShow = isShow
            } else {
                element.isShow = false
            }
        }
    }

    private fun showCustomDialog(position: Int, entity: Chip) {
        val chipDialog = PokerChipInputDialog(context)
        // Back press and outside taps cannot close it, so only onCancel or onYes ends the dialog.
        chipDialog.setCancelable(false)
        chipDialog.onPokerChipListener = object : PokerChipInputDialog.OnPokerChipListener {
            override fun onCancel(dialog: Dialog) {
                // The chip keeps its currency tag after cancelling only if it is still the
                // selected row and already holds a positive number; a custom chip at zero ends up
                // with isShow false.
                if (selectPosition == position) {
                    checkPokerChip(position, entity.number > BigDecimal.ZERO)
                }
                notifyDataSetChanged()
                dialog.dismiss()
            }

            override fun onYes(dialog: Dialog, decimal: BigDecimal) {
                // The dialog closes before the update. If the conversion throws, number has
                // already changed, but gold, the selection and lastChip have not, and the error is
                // only logged.
                dialog.dismiss()
                try {
                    entity.number = decimal
                    // gold holds the converted amount times HUNDRED at scale 6; onBindViewHolder
                    // divides it by a hundred again for display.
                    entity.gold =
                        UserConfig.priceMethod
                            .priceMethodToGold8Decimal(decimal.toString(), true)
                            .times(HUNDRED).setScale(6, RoundingMode.HALF_EVEN)
                    selectPosition = position
                    AppConfig.lastChip = entity
                    checkPokerChip(position, true)
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    LogUtils.error(e)
                }
            }

        }
        chipDialog.show()
    }

    private val isShowAllNumber: Boolean
        get() = false

    @SuppressLint("RecyclerView", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<PokerChipItemBinding>, i: Int) {
        val entity: Chip = dataList[i]
        val unit: String
        // In money mode the label is gold divided by a hundred with the currency symbol as a
        // prefix; otherwise it is gold formatted through formatMoney with no prefix.
        val isMoney = StringDecoder.d(7154) == UserConfig.priceMethod.code
        val text = if (isMoney) {
            holder.binding.tvCurrency.visibility = View.INVISIBLE
            holder.binding.ivArrow.visibility = View.INVISIBLE
            unit = UserConfig.priceMethod.currencySymbol
            entity.gold.divHundred().stripTrailingZeros().toPlainString()
        } else {
            unit = ""
            holder.binding.tvCurrency.visibility = View.VISIBLE
            holder.binding.ivArrow.visibility = View.VISIBLE
            entity.gold
                .toString().formatMoney(CalculationMode.DivHundred, RoundingMode.HALF_EVEN)
        }

        // item选中状态
        if (selectPosition == i) {
            // The selected row is drawn at 1.2 scale and full opacity; its tag and arrow appear
            // only when isShow is set and money mode is off.
            holder.binding.rlRoot.scaleY = 1.2f
            holder.binding.rlRoot.scaleX = 1.2f
            holder.binding.llUseCurrency.visibility = View.VISIBLE
            holder.binding.tvCurrency.text = "$unit$text"
            if (entity.isShow && !isMoney) {
                holder.binding.tvCurrency.visibility = View.VISIBLE
                holder.binding.ivArrow.visibility = View.VISIBLE
            } else {
                holder.binding.tvCurrency.visibility = View.INVISIBLE
                holder.binding.ivArrow.visibility = View.INVISIBLE
            }
            holder.binding.pokerNum.alpha = 1f
        } else {
            // Every field is reset here because recycled holders may still carry the selected
            // styling of another position.
            holder.binding.rlRoot.scaleY = 1f
            holder.binding.rlRoot.scaleX = 1f
            holder.binding.llUseCurrency.visibility = View.INVISIBLE
            holder.binding.tvCurrency.visibility = View.INVISIBLE
            holder.binding.tvCurrency.text = ""
            holder.binding.ivArrow.visibility = View.INVISIBLE
            holder.binding.pokerNum.alpha = 0.8f
        }
        holder.binding.pokerNum.setBackgroundResource(entity.iconWithPadding)

        // item数字展示状态
        if (entity.isCustom) {
            // A custom chip at zero shows the settings icon and blank chip text, inviting the user
            // to enter an amount.
            holder.binding.pokerSetting.visibility =
                if (BigDecimal.ZERO.isValueEquals(entity.number))
                    View.VISIBLE else View.INVISIBLE
            holder.binding.pokerNum.text =
                if (BigDecimal.ZERO.isValueEquals(entity.number))
                    ""
                else if (isShowAllNumber)
                    entity.number.toString().formatMoney(CalculationMode.DivHundred, RoundingMode.HALF_EVEN, 3)
                else
                    (entity.number.toString()).formatMoneyWithSuffix(true)
        } else {
            holder.binding.pokerSetting.visibility = View.INVISIBLE
            holder.binding.pokerNum.text =
                if (isShowAllNumber)
                    entity.number.toString().formatMoney(CalculationMode.DivHundred, RoundingMode.HALF_EVEN, null)
                else
                    (entity.number.toString()).formatMoneyWithSuffix(true)
        }

        // 监听
        holder.binding.rlRoot.setOnClickListener {
            // Tapping the selected preset chip while its tag shows calls checkPokerChip(i, false),
            // hiding it; tapping any other preset selects it with isShow true.
            if (!entity.isCustom) {
                checkPokerChip(i, !(selectPosition == i && entity.isShow))
                selectPosition = i
                AppConfig.lastChip = entity
                notifyDataSetChanged()
            } else {
                // A custom chip is selected at once only if its amount is already positive, and
                // the dialog always opens. A zero-amount chip becomes selected only through onYes.
                entity.isShow = false
                if (entity.number > BigDecimal.ZERO) {
                    selectPosition = i
                    AppConfig.lastChip = entity
                    notifyDataSetChanged()
                }
                showCustomDialog(i, entity)
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBindingViewHolder<PokerChipItemBinding> {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poker_chip_item, parent, false)
        return ViewDataBindingViewHolder(view)
    }
}
