/*
 * Lists chips in a selection dialog and marks both the chosen chip and the one whose id is
 * currentPokerChipId. Clicking a row first reports the chip to itemOnClickListener, then stores it
 * in select and redraws all rows so only that row keeps the highlight. onBindViewHolder has three
 * cases: zero-value chips get a fixed decoded label and small text, ordinary chips show their
 * formatted amount, and custom chips get auto-sized text plus an extra label. The current chip's
 * row gets its own label and is highlighted only while select is null.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.BaseRecyclerAdapter
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.databinding.DialogPokerChipSelectItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.interfaces.ItemOnClickListener
import com.example.obs.player.model.Chip
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.formatMoneyWithSuffix
import com.example.obs.player.utils.isValueEquals

import java.math.BigDecimal
import java.math.RoundingMode

class PokerChipListAdapter (context:Context) : BaseRecyclerAdapter<ViewDataBindingViewHolder<DialogPokerChipSelectItemBinding>, Chip>(context) {
    @JvmField
    public var itemOnClickListener: BaseItemOnClickListener<Chip>?= null
    /**
     * Null means nothing has been picked yet. onBindViewHolder uses this to decide which row is
     * highlighted.
     */
    private var select : Chip? = null

    @JvmField
    public var currentPokerChipId = 0

    /**
     * The external listener runs before select is updated. A getSelect call inside that callback
     * still returns the previous chip or the fallback.
     */
    private val clickListener:ItemOnClickListener = ItemOnClickListener {
        itemOnClickListener?.onItemOnClick(dataList!![it],it)
        select = dataList!![it]
        notifyDataSetChanged()
    }

    /**
     * Falls back to the chip whose id is currentPokerChipId, so that chip must be in the list
     * when nothing is picked yet. The fallback is then kept in select.
     */
    fun getSelect(): Chip? {
        if(select == null)
            // Throws if dataList is null or no chip has that id. Once the fallback is stored,
            // later binds highlight it through the select branch rather than the current-chip
            // branch.
            select = dataList!!.first { it.id == currentPokerChipId }
        return select
    }

    fun setSelect(select: Chip?) {
        this.select = select
    }

    private fun showPokerNumText(pokerNum:TextView,pokerChipNum: BigDecimal){
        pokerNum.text = pokerChipNum.toString().formatMoneyWithSuffix(true)
    }
    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<DialogPokerChipSelectItemBinding>, position: Int) {
        val data = dataList!![position]
        holder.binding.pokerNum.setBackgroundResource(data.icon)
        // A zero-amount chip shows decoded label text instead of a number, at a fixed 10 sp.
        if(data.number.isValueEquals(BigDecimal.ZERO)){
            holder.binding.txt.visibility = View.VISIBLE
            val s = getStringResource(StringDecoder.decode(7429))
            holder.binding.pokerNum.text = s
            // Auto-sizing is switched off before textSize is set because a recycled holder may
            // still carry uniform auto-sizing from a custom chip. On API 26+ that auto-sizing
            // would override the fixed size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.binding.pokerNum.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            }
            holder.binding.pokerNum.textSize = 10f
            val s2 = "【" + getStringResource(StringDecoder.decode(7430)) + "】"
            holder.binding.txt.text = s2
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.binding.pokerNum.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            }
            holder.binding.pokerNum.textSize = 16f
            holder.binding.pokerNum.text = data.number.toString().formatMoney( CalculationMode.DivHundred, RoundingMode.HALF_EVEN, null)
            if(data.isCustom){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    holder.binding.pokerNum.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                    // Text scales between 8 and 16 sp in 1 sp steps. Below API 26 a fixed 10 sp is
                    // used instead.
                    holder.binding.pokerNum.setAutoSizeTextTypeUniformWithConfiguration(8, 16, 1, TypedValue.COMPLEX_UNIT_SP)
                }else{
                    holder.binding.pokerNum.textSize = 10f
                }

                val customLabel = "【" + getStringResource(StringDecoder.decode(7431)) + "】"
                holder.binding.txt.text = customLabel
                holder.binding.txt.visibility =View.VISIBLE
            }else{
                // INVISIBLE rather than GONE, so the label keeps its layout space.
                holder.binding.txt.visibility = View.INVISIBLE
            }
        }

       // A non-null select highlights only its own row and clears every other row. The clearing is
       // needed because recycled holders may still carry an old highlight.
       if(select!=null){
           if (select!!.id == data.id) {
               holder.binding.main.setBackgroundResource(R.drawable.shape_poker_chip_item_select)
           } else {
               holder.binding.main.setBackgroundColor(Color.TRANSPARENT)
           }
        }else{
           holder.binding.main.setBackgroundColor(Color.TRANSPARENT)
        }
        // Runs last, so the current-chip label replaces any zero or custom label. If another chip
        // is selected, this row stays transparent.
        if(currentPokerChipId == data.id){
            holder.binding.txt.visibility = View.VISIBLE
            val currentLabel = getStringResource(StringDecoder.decode(7432))
            holder.binding.txt.text = currentLabel
            if(select ==null)
                holder.binding.main.setBackgroundResource(R.drawable.shape_poker_chip_item_select)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBindingViewHolder<DialogPokerChipSelectItemBinding> {
        val holder =  ViewDataBindingViewHolder<DialogPokerChipSelectItemBinding>(LayoutInflater.from(context).inflate(R.layout.dialog_poker_chip_select_item,parent,false))
        holder.setItemOnClickListener(clickListener)
        return holder
    }

}
