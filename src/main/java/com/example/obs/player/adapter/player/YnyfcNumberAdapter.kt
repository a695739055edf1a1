/*
 * Binds a draw string into five number balls plus a see-more link. Each of the first five
 * characters goes through LotteryUtil.toRealNumber to get an index into
 * GoodsHisAdapter.SSC_RES_ID, and the drawable at that index becomes the ball's background.
 * Tapping the link opens GameHistoryActivity with two extras under decoded keys, one holding a
 * decoded string and one holding the integer 12.
 */
package com.example.obs.player.adapter.player

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.obs.player.R
import com.example.obs.player.adapter.GoodsHisAdapter
import com.example.obs.player.ui.activity.mine.record.GameHistoryActivity
import com.example.obs.player.utils.LotteryUtil

class YnyfcNumberAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lottery_ynyfc_number, mutableListOf()){

    override fun convert(holder: BaseViewHolder, item: String) {
        val numbers = item.toCharArray()

        // Strings shorter than five characters leave the balls unstyled, and characters after the
        // fifth are ignored; for example, "123456" styles five balls from "12345".
        if (numbers.size >= 5) {
            holder.getView<TextView>(R.id.tv_num1).setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(numbers[0].toString())])
            holder.getView<TextView>(R.id.tv_num2).setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(numbers[1].toString())])
            holder.getView<TextView>(R.id.tv_num3).setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(numbers[2].toString())])
            holder.getView<TextView>(R.id.tv_num4).setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(numbers[3].toString())])
            holder.getView<TextView>(R.id.tv_num5).setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(numbers[4].toString())])
        }
        // The listener reads its context from the tapped view when the tap happens, so no context
        // is stored with the adapter.
        holder.getView<TextView>(R.id.tv_see_more).setOnClickListener {
            val context = it.context
            val intent = Intent(context, GameHistoryActivity::class.java)
            intent.putExtra(StringDecoder.decode(5689), StringDecoder.decode(7195))
            intent.putExtra(StringDecoder.decode(7497), 12)
            // A non-activity context needs a new task to start an activity
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
