/*
 * Shows the details of a single game bet order. The static start method puts the order object into
 * the launching Intent under a decoded key, and initView reads it back under that same key to fill
 * in the platform, status, game, bet time, stake, payout and order id, and to set up a copy
 * button. If the extra is absent, the screen stays unfilled.
 */
package com.example.obs.player.ui.activity.mine.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.StringDecoder
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityGameOrderDetailBinding
import com.example.obs.player.model.GameOrderData
import com.example.obs.player.utils.AppUtil
import com.example.obs.player.utils.BZUtil
import com.example.obs.player.utils.DateTimeUtil
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.toDecimal
import java.math.BigDecimal

class GameOrderDetailActivity : BasicActivity<ActivityGameOrderDetailBinding>(R.layout.activity_game_order_detail) {
    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            item: GameOrderData.OrderList.OrderListDTO?
        ) {
            if (context != null) {
                // The key here must match the one initView reads, or the screen receives no order.
                val params = arrayOf(StringDecoder.d(7206) to item)
                val intent = Intent(context, GameOrderDetailActivity::class.java)
                intent.putExtras(*params)
                // Starting from a non-Activity context needs a new task
                if (context !is Activity) {
                    intent.newTask()
                }
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        // The cast is to a nullable type, so a missing extra yields null and skips all binding.
        val dto =
            intent.getSerializableExtra(StringDecoder.d(7206)) as GameOrderData.OrderList.OrderListDTO?
        if (dto != null) {
            binding.tvGameName.text = dto.platformName
            // Status label for the order
            when (dto.orderStatus) {
                -9, -8 -> binding.tvRoom.text = languageString(StringDecoder.d(12934))
                0 -> binding.tvRoom.text = languageString(StringDecoder.d(12933))
                // A status other than -9, -8, 0 or 1 leaves tvRoom with whatever text the layout
                // gives it.
                1 -> binding.tvRoom.text = languageString(StringDecoder.d(9803))
            }
            binding.tvChair.text = dto.gameName  //游戏名称
            binding.tvTime.text = DateTimeUtil.timeTransform(dto.betTime)  //投注时间

            // A negative stake is clamped to zero before formatting.
            val betSum: BigDecimal = dto.betGold.toDecimal().coerceAtLeast(BigDecimal.ZERO)
            binding.tvAmount.text =
                UserConfig.getPriceMethod().getBankerMoney(betSum, false)
            // The payout is profit plus stake, clamped at zero. For example, a stake of 100 with a
            // profit of -30 gives 70, while a profit of -150 gives -50, which becomes 0.
            val total = dto.profitGold.toDecimal().add(dto.betGold.toDecimal())
                .coerceAtLeast(BigDecimal.ZERO)
            val money = UserConfig.getPriceMethod().getBankerMoney(total, false)

            binding.tvWinning.text = BZUtil.getMinusMoney(money.toString())  //奖金
            binding.tvOrderNumber.text = dto.orderId
            binding.btnCopy.setOnClickListener {
                // The raw order id is copied, not the displayed text.
                AppUtil.copyText(this, dto.orderId)
                toast(languageString(StringDecoder.d(7251)))
            }
        }
    }


    /**
     * All setup happens in initView, so this is left empty.
     */
    override fun initData() {
    }
}
