package com.example.obs.player.ui.activity.mine.withdraw

import com.drake.serialize.intent.startActivity

/** Withdrawal to a digital wallet: as [WithdrawActivity], the account row opens the member's wallets. */
class DCWithdrawActivity : WithdrawActivity() {

    override fun chooseAccount() {
        startActivity<ChooseDigitalWalletActivity>()
    }
}
