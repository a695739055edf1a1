/*
 * A RecyclerView adapter that shows each BetTypes entry as a cell with its name and formatted odds
 * as text, and toggles the entry's selection when tapped. Taps and binding work the same way as in
 * ProductItem2Adapter: the shared listener flips isSelect on the item in dataList, redraws the
 * list, then calls baseItemOnClickListener. Binding colours both the name and the odds by
 * selection state.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.BaseRecyclerAdapter
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.databinding.LmpGroupItem4Binding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.interfaces.ItemOnClickListener
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import java.math.RoundingMode

class ProductItem4Adapter(context: Context) :
    BaseRecyclerAdapter<ViewDataBindingViewHolder<LmpGroupItem4Binding>, BetTypes>(context) {

    /**
     * Optional outer callback, called after the toggle with the item and its adapter position.
     */
    var baseItemOnClickListener: BaseItemOnClickListener<BetTypes>? = null   //点击事件回调给当前类

    // 点击切换选中状态，并把点击的条目回调出去
    private val itemOnClickListener = ItemOnClickListener { position ->

        if (dataList!!.get(position).isSelect) {
            dataList!!.get(position).isSelect = false
            notifyDataSetChanged()
        } else {
            dataList!!.get(position).isSelect = true
            notifyDataSetChanged()
        }

        // The item passed here already carries its flipped isSelect value.
        baseItemOnClickListener?.onItemOnClick(dataList!!.get(position), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBindingViewHolder<LmpGroupItem4Binding> {
        val view = ViewDataBindingViewHolder<LmpGroupItem4Binding>(
            LayoutInflater.from(this.context).inflate(R.layout.lmp_group_item4, parent, false)
        )
        view.setItemOnClickListener(itemOnClickListener)
        return view
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingViewHolder<LmpGroupItem4Binding>,
        position: Int
    ) {
        val item = dataList!!.get(position)
        // Hidden entries keep their cell space, but the text, colours and background are left as
        // they were for that holder.
        if (item.isHidden) {
            holder.binding.lllImgroup.visibility = View.INVISIBLE
            return
        }
        holder.binding.lllImgroup.visibility = View.VISIBLE
        val odds = item.dynamicOdds
        val productName = item.betTypeName

        // Odds are formatted with banker's rounding (HALF_EVEN), so a halfway digit rounds toward
        // the even neighbour.
        holder.binding.odds.text = odds.formatMoney(CalculationMode.Normal, RoundingMode.HALF_EVEN, null)
        holder.binding.productName.text = productName

        if (item.isSelect) {
            // The selected colour is decoded once and shared by the name and the odds.
            val selectedColor = StringDecoder.decode(7372)
            holder.binding.productName.setTextColor(Color.parseColor(selectedColor))
            holder.binding.odds.setTextColor(Color.parseColor(selectedColor))
            holder.binding.lllImgroup.setBackgroundResource(R.drawable.bg_game_bet_rectangle_select2)
        } else {
            holder.binding.lllImgroup.setBackgroundResource(R.drawable.bg_game_bet_rectangle_unselect)
            holder.binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7427)))
            // When unselected, the name uses its own colour, separate from the odds colour.
            holder.binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7436)))
        }
    }
}
