/*
 * Binds gift rows into a RecyclerView. Each row shows an image, a name, a selection highlight and
 * an optional toy badge. It then shows either an owned count or a price formatted for the user's
 * current price method. Every view holder made in onCreateViewHolder shares one click listener,
 * which looks up the row by position and forwards it to itemOnClickListener. selectBean and
 * showToy are read only at bind time, so a change shows only on rows bound after it.
 */
package com.example.obs.player.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GiftListDto
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.PlayerGiftListItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.interfaces.ItemOnClickListener
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.formatNumberWithSpace
import com.example.obs.player.utils.NumberFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode

class PlayerGiftListAdapter : BaseRecyclerAdapter<ViewDataBindingViewHolder<PlayerGiftListItemBinding>, GiftListDto.RowsBean> {
    /**
     * Looks up the row in dataList at click time, not at bind time. Nothing happens when
     * itemOnClickListener is null.
     */
    private val itemClickListener = ItemOnClickListener {
        itemOnClickListener?.onItemOnClick(dataList[it], it)
    }

    var itemOnClickListener: BaseItemOnClickListener<GiftListDto.RowsBean>? = null

    /**
     * Rows are matched against this by id, not by object identity. A null selection, or a row with
     * a null id, stays transparent.
     */
    var selectBean: GiftListDto.RowsBean? = null

    private var showToy = true

    constructor(context: Context) : super(context)

    /**
     * Rows already on screen keep their current badge state until they are bound again.
     */
    fun setShowToy(showToy: Boolean) {
        this.showToy = showToy
    }

    override fun onBindViewHolder(viewHolder: ViewDataBindingViewHolder<PlayerGiftListItemBinding>, position: Int) {
        val rowsBean = dataList[position]

        Glide.with(viewHolder.binding.giftImg).asBitmap().load(rowsBean.imgUrl).into(viewHolder.binding.giftImg)
        // A null or empty priceStr falls back to a decoded default, so the formatting below always
        // has a string.
        var price = rowsBean.priceStr
        if (TextUtils.isEmpty(price)) {
            price = StringDecoder.d(286)
        }
        viewHolder.binding.giftName.text = rowsBean.giftName
        // Every branch sets a background because a recycled holder would otherwise keep the
        // previous row's highlight.
        if (selectBean != null && rowsBean.id != null) {
            if (rowsBean.id == selectBean!!.id) {
                viewHolder.binding.giftLayout.setBackgroundResource(R.drawable.bg_send_gift_select)
            } else {
                viewHolder.binding.giftLayout.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            viewHolder.binding.giftLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // The badge needs both the row flag to equal the decoded constant and showToy to be true.
        if (StringDecoder.d(1176) == rowsBean.isBaubleRelated && showToy) {
            viewHolder.binding.videoToy.visibility = View.VISIBLE
        } else {
            viewHolder.binding.videoToy.visibility = View.GONE
        }

        if (rowsBean.giftCount > 0) {
            viewHolder.binding.tvGiftCurrency.visibility = View.GONE
            viewHolder.binding.ivGiftCurrency.visibility = View.GONE
            // Counts are capped: a giftCount of 12000 displays as "x" followed by 9999 passed
            // through formatNumberWithSpace.
            val count = if (rowsBean.giftCount > 9999) 9999 else rowsBean.giftCount
            viewHolder.binding.giftPrice.text = "x" + count.formatNumberWithSpace()
        } else {
            // A price method whose code matches the decoded constant shows the currency icon and
            // formats the raw price. Any other method shows its symbol text and a converted amount
            // instead. Both paths use DivHundred with HALF_EVEN rounding.
            if (UserConfig.getPriceMethod().code == StringDecoder.d(7154)) {
                viewHolder.binding.tvGiftCurrency.visibility = View.GONE
                viewHolder.binding.ivGiftCurrency.visibility = View.VISIBLE
                viewHolder.binding.giftPrice.text = price!!.formatMoney(
                    CalculationMode.DivHundred,
                    RoundingMode.HALF_EVEN,
                    null
                )
            } else {
                viewHolder.binding.tvGiftCurrency.visibility = View.VISIBLE
                viewHolder.binding.ivGiftCurrency.visibility = View.GONE
                // Returning here skips the currency symbol, the price text and the PK gold point
                // update below.
                if (price!!.isEmpty()) {
                    return
                }
                viewHolder.binding.tvGiftCurrency.text = UserConfig.getPriceMethod().currencySymbol
                viewHolder.binding.giftPrice.text = UserConfig.getPriceMethod()
                    .goldToPriceMethod(price)
                    .formatMoney(
                        CalculationMode.DivHundred,
                        RoundingMode.HALF_EVEN,
                        null
                    )
            }
        }

        //PK活动规则
        viewHolder.binding.tvGoldPoint.visibility = if (GiftAndToyDialog.isPkLiveRoom())
            View.VISIBLE else View.GONE
        // Uses the unconverted price string, rounded to two places with HALF_DOWN and given a
        // unit. The text is set even while the view is hidden.
        viewHolder.binding.tvGoldPoint.text =
            "+${NumberFormatUtils.formatNumberWithUnit(BigDecimal(price), 2, RoundingMode.HALF_DOWN)}"
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewDataBindingViewHolder<PlayerGiftListItemBinding> {
        val itemView: View = LayoutInflater.from(getContext()).inflate(R.layout.player_gift_list_item, viewGroup, false)
        val viewHolder = ViewDataBindingViewHolder<PlayerGiftListItemBinding>(itemView)
        // Every holder gets the same shared listener, which maps the click position back to
        // dataList.
        viewHolder.setItemOnClickListener(itemClickListener)
        return viewHolder
    }
}
