/*
 * Shows a list of bet types as selectable tiles with their odds, and lets the user toggle
 * selections up to an optional cap. The click handler attached in onCreateViewHolder flips
 * isSelected on the tapped item. It refuses a new selection once isDisableSelect reports the cap
 * is reached, then redraws every row and passes the item and its position to
 * baseItemOnClickListener. Selection state is kept on the data items themselves, and
 * onBindViewHolder reads it back to style each tile.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.BaseRecyclerAdapter
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto
import com.example.obs.player.databinding.GameProductItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.interfaces.ItemOnClickListener
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney

import java.math.RoundingMode

class PlayerProductAdapter (context: Context): BaseRecyclerAdapter<ViewDataBindingViewHolder<GameProductItemBinding>, PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes>(context) {
    public var baseItemOnClickListener: BaseItemOnClickListener<PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes>?= null
    /**
     * With maxSelect = 2 and two items already selected, a third tap on an unselected item is
     * ignored. A value of 0 blocks every new selection.
     */
    public var maxSelect = -1

    /**
     * Deselecting is always allowed, even at the cap; only selecting is gated by isDisableSelect.
     */
    private val itemOnClickListener = ItemOnClickListener {
        if(dataList!![it].isSelected){
            dataList!![it].isSelected = false
        }else{
            if(isDisableSelect())
                return@ItemOnClickListener
            dataList!![it].isSelected = true
        }
        // Every row is rebound, not just the tapped one, because reaching or leaving the cap
        // changes the disabled icon on all unselected rows.
        notifyDataSetChanged()
        // Runs after the state change, so the listener sees the new isSelected value. It is not
        // reached when a selection was refused.
        baseItemOnClickListener?.onItemOnClick(dataList!![it],it)
    }

    // True once the number of selected items has reached maxSelect (-1 means no limit)
    fun isDisableSelect():Boolean{
        if(maxSelect == -1)
            return false

        var selectCount = 0
        dataList!!.forEach {
            if(it.isSelected)
                selectCount ++
        }
        return selectCount >= maxSelect
    }
    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<GameProductItemBinding>, position: Int) {
        val data = dataList!![position]
        holder.binding.productName.text = data.betTypeName
        // dynamicOdds must be non-null here, or binding throws.
        holder.binding.productOdds.text = data.dynamicOdds!!.formatMoney( CalculationMode.Normal, RoundingMode.HALF_EVEN, null)
        // Holders are recycled, so the icon and text colour are reset before the conditional
        // styling below.
        holder.binding.disableIco.visibility = View.GONE
        holder.binding.productName.setTextColor(Color.WHITE)
        // betTypeName must be non-null. A name made only of digits, once a decoded string is
        // removed, gets the circle background; any other name gets the rectangle.
        val isDigitsOnly = TextUtils.isDigitsOnly(data.betTypeName!!.replace(StringDecoder.decode(868), ""))
        if(isDigitsOnly){
            holder.binding.ivBgCircle.visibility = View.VISIBLE
            holder.binding.ivBgRectangle.visibility = View.INVISIBLE

        }else{
            holder.binding.ivBgCircle.visibility = View.INVISIBLE
            holder.binding.ivBgRectangle.visibility = View.VISIBLE
        }
        if(data.isSelected){
            holder.binding.productName.setTextColor(Color.WHITE)
            holder.binding.productOdds.setTextColor(Color.parseColor(StringDecoder.decode(7426)))
            if(isDigitsOnly) {
                holder.binding.ivBgCircle.setBackgroundResource(R.drawable.bg_live_bet_cirle_select)
            }else{
                holder.binding.ivBgRectangle.setBackgroundResource(R.drawable.bg_live_bet_rectangle_select)
            }
        }else{
            holder.binding.productOdds.setTextColor(Color.parseColor(StringDecoder.decode(7427)))
            if(isDigitsOnly) {
                holder.binding.ivBgCircle.setBackgroundResource(R.drawable.bg_live_bet_circle_unselect)
            }else{
                holder.binding.ivBgRectangle.setBackgroundResource(R.drawable.bg_live_bet_rectangle_unselect)
            }
            // The disabled icon is shown only on unselected rows, and only while the cap is
            // reached.
            if(isDisableSelect()){
                holder.binding.disableIco.visibility = View.VISIBLE
            }else{
                holder.binding.disableIco.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingViewHolder<GameProductItemBinding> {
        val holder = ViewDataBindingViewHolder<GameProductItemBinding>(LayoutInflater.from(context).inflate(R.layout.game_product_item,parent,false))
        holder.setItemOnClickListener(itemOnClickListener)
        return holder
    }
}
