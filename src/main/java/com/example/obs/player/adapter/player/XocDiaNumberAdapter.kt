/*
 * Shows one history result as up to four coloured markers. convert splits the item on a decoded
 * separator and gives each piece, in order, to num1 through num4. A piece that parses to a nonzero
 * value gets the green drawable, and any other piece gets the red one.
 */
package com.example.obs.player.adapter.player

import android.view.View
import com.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.obs.player.R
import com.example.obs.player.model.parseToInt

class XocDiaNumberAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lottery_his_xoc_dia_item)
{
    override fun convert(holder: BaseViewHolder, item: String?)
    {
        val getBackground = { number: String ->
            if (number.parseToInt()!=0)R.drawable.ic_xoc_dia_green else R.drawable.ic_xoc_dia_red
        }
        var index = 0
        arrayOf(
            R.id.num1,
            R.id.num2,
            R.id.num3,
            R.id.num4
        ).run {
            item?.split(StringDecoder.decode(868))?.forEach { s ->
                getOrNull(index++)?.apply {
                    holder.background(this,getBackground(s))
                }
            }
        }

    }

    private fun BaseViewHolder.background(vid: Int, icon: Int) {
        getView<View>(vid)?.setBackgroundResource(icon)
    }
}
