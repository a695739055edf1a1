package com.example.obs.player.model

import com.StringDecoder
import kotlinx.serialization.Serializable

/**
 * 提现配置数据类
 */
@Serializable
data class WithdrawConfigData(
    @Deprecated("精度改造已废弃", ReplaceWith("balanceStr"))
    var balance: Double = 0.0, // 用户余额

    var balanceStr: String = StringDecoder.d(286), // 用户余额

    @Deprecated("精度改造已废弃", ReplaceWith("canOutMoneyStr"))
    var canOutMoney: Double = 0.0, // 可提现金额

    var canOutMoneyStr: String = StringDecoder.d(286), // 可提现金额

    var canOutTimes: Long = 0, // 可提现次数

    var withdrawTimes: Long = 0, // 提现次数


    @Deprecated("精度改造已废弃", ReplaceWith("maxAmountStr"))
    var maxAmount: Double = 0.0, // 最大提现额度

    var maxAmountStr: String = StringDecoder.d(286), // 最大提现额度

    @Deprecated("精度改造已废弃", ReplaceWith("minAmountStr"))
    var minAmount: Double = 0.0, // 最小提现额度

    var minAmountStr: String = StringDecoder.d(286), // 最小提现额度

    var withdrawRule: Int = 0, // 提现规则
)
