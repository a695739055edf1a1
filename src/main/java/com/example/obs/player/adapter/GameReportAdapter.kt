package com.example.obs.player.adapter

import android.content.Intent
import com.drake.engine.base.topActivity
import com.example.obs.player.R
import com.example.obs.player.base.BaseBindingViewHolder
import com.example.obs.player.base.BaseQuickBindingAdapter
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ItemGameReportBinding
import com.example.obs.player.model.GameReportData
import com.example.obs.player.ui.activity.mine.order.GameOrderActivity
import com.example.obs.player.ui.activity.mine.record.UserOrderHisActivity
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.toDecimal

class GameReportAdapter :
    BaseQuickBindingAdapter<GameReportData.OrderReportDTO, ItemGameReportBinding>(R.layout.item_game_report) {

    override fun onConvert(
        holder: BaseBindingViewHolder<ItemGameReportBinding>,
        dto: GameReportData.OrderReportDTO,
        binding: ItemGameReportBinding
    ) {

        //总投注
        binding.textView01.text = dto.totalBet.formatMoney(CalculationMode.Normal)
        binding.textView02.text = UserConfig.priceMethod.getBankerMoney(dto.payGold, false)

        // Platform 0 shows profitGold alone. Every other platform shows profitGold plus payGold,
        // e.g. -30 + 100 = 70.
        if (dto.platformId.toInt() == 0) {
            binding.textView03.text = UserConfig.priceMethod.getBankerMoney(dto.profitGold, false)
        } else {
            binding.textView03.text = UserConfig.priceMethod.getBankerMoney(
                toDecimal(dto.profitGold).add(
                    toDecimal(
                        dto.payGold
                    )
                ), false
            )
        }

        binding.platformName.text = dto.platformName
        holder.itemView.setOnClickListener {
            // Platforms 1, 2 and every id other than 0 open the same screen, with the id passed as
            // text, e.g. 3 becomes "3".
            if (1L == dto.platformId) {
                GameOrderActivity.start(mContext, "" + dto.platformId)
            } else if (2L == dto.platformId) {
                GameOrderActivity.start(mContext, "" + dto.platformId)
            } else if (0L == dto.platformId) {
                val context = topActivity
                // If c() returns null, nothing is started.
                context?.startActivity(Intent(context, UserOrderHisActivity::class.java))
            } else {
                GameOrderActivity.start(mContext, "" + dto.platformId)
            }
        }
    }
}
