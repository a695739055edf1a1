/*
 * A RecyclerView adapter that shows each BetTypes entry as a cell with its formatted odds and up
 * to two images picked from its name, and toggles the entry's selection when tapped.
 * onCreateViewHolder inflates each row and attaches one shared click listener. A tap flips
 * isSelect on the item in dataList, redraws the list, then passes the item to
 * baseItemOnClickListener. onBindViewHolder reads isHidden, dynamicOdds, betTypeName and isSelect
 * to draw the row. Because selection is stored on the BetTypes items, it survives view recycling
 * and is visible to whoever owns dataList.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.BaseRecyclerAdapter
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.databinding.LmpGroupItem2Binding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.interfaces.ItemOnClickListener
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import java.math.RoundingMode

class ProductItem2Adapter(context: Context) : BaseRecyclerAdapter<ViewDataBindingViewHolder<LmpGroupItem2Binding>, BetTypes>(context) {
    private val showToast = ""
    /**
     * Optional outer callback; when it is null, a tap only toggles the selection.
     */
    var baseItemOnClickListener: BaseItemOnClickListener<BetTypes>? = null   //点击事件回调给当前类

    // 点击切换选中状态，并把点击的条目回调出去
    private val itemOnClickListener = ItemOnClickListener { position ->

        if (dataList!!.get(position).isSelect) {
            dataList!!.get(position).isSelect = false
            // notifyDataSetChanged rebinds every visible row, not just the tapped one.
            notifyDataSetChanged()
        } else {
            dataList!!.get(position).isSelect = true
            notifyDataSetChanged()
        }

        // This runs after the toggle, so the receiver sees the item's new isSelect value.
        baseItemOnClickListener?.onItemOnClick(dataList!!.get(position), position)
    }

    /**
     * The view is made VISIBLE first so that a recycled view hidden by an earlier bind shows again
     * on a match. Six exact-match names pick six drawables, and any other value, including the
     * empty string, hides the view with GONE.
     */
    private fun showProductImage(imageView: ImageView, betTypeName: String) {
        imageView.visibility = View.VISIBLE
        when (betTypeName) {
            StringDecoder.decode(1176) -> imageView.setImageResource(R.drawable.kuaisan_bg01)

            StringDecoder.decode(1744) -> {
                imageView.setImageResource(R.drawable.kuaisan_bg02)
            }

            StringDecoder.decode(3118) -> {
                imageView.setImageResource(R.drawable.kuaisan_bg03)
            }

            StringDecoder.decode(3125) -> {
                imageView.setImageResource(R.drawable.kuaisan_bg04)
            }

            StringDecoder.decode(3119) -> {
                imageView.setImageResource(R.drawable.kuaisan_bg05)
            }

            StringDecoder.decode(3126) -> {
                imageView.setImageResource(R.drawable.kuaisan_bg06)
            }
            else -> imageView.visibility = View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingViewHolder<LmpGroupItem2Binding> {
        val view = ViewDataBindingViewHolder<LmpGroupItem2Binding>(
                LayoutInflater.from(this.context).inflate(R.layout.lmp_group_item2, parent, false)
        )
        view.setItemOnClickListener(itemOnClickListener)
        return view
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<LmpGroupItem2Binding>, position: Int) {
        val item = dataList!!.get(position)
        if (item.isHidden) {
            // INVISIBLE keeps the cell's space so the grid stays aligned, and the early return
            // leaves the odds, images and background untouched.
            holder.binding.lllImgroup.visibility = View.INVISIBLE
            return
        }
        holder.binding.lllImgroup.visibility = View.VISIBLE
        val odds = item.dynamicOdds
        val productName = item.betTypeName
        holder.binding.odds.text = odds.formatMoney(CalculationMode.Normal, RoundingMode.HALF_EVEN, null)

        // For names shorter than three characters, neither image view is updated.
        if (productName.length >= 3) {
            // The decoded separator is compiled as a regular expression, so any regex
            // metacharacters in it take effect.
            val split = productName.split(StringDecoder.decode(868).toRegex())
            val nPro: Array<String> = split.dropLastWhile { it.isEmpty() }.toTypedArray()   //去掉末尾的空数据

            showProductImage(holder.binding.productImage, nPro[0])
            // When the name yields only one segment, getOrElse supplies "", which showProductImage
            // hides, so a single-part name shows one image.
            showProductImage(holder.binding.productImage2, nPro.getOrElse(1) { "" })
        }

        // The selected and unselected states each set both the odds colour and the background, so
        // a recycled row never keeps the other state's look.
        if (item.isSelect) {
            holder.binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7372)))
            holder.binding.lllImgroup.setBackgroundResource(R.drawable.bg_game_bet_rectangle_select2)
        } else {
            holder.binding.lllImgroup.setBackgroundResource(R.drawable.bg_game_bet_rectangle_unselect)
            holder.binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7427)))
        }
    }


}
