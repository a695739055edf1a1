/*
 * Shows the user's wallet balance and routes the recharge and withdrawal buttons, first sending
 * users who have no transaction PIN to the PIN setup screen. initData fills the balance fields
 * from UserConfig.fetch(). onClick reads UserConfig.userData and either opens the target screen
 * directly or starts SettingPasswordActivity for a result with request code 200 (recharge) or 201
 * (withdrawal). onActivityResult maps those same codes back to the target screens. Withdrawal also
 * needs a mobile number or an email; without either, a tip dialog points to profile editing.
 */
package com.example.obs.player.ui.activity.mine.wallet

import android.content.Intent
import android.view.View

import com.StringDecoder
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.putExtras
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityWalletBinding
import com.example.obs.player.ui.activity.mine.EditProfileActivity
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawalListActivity
import com.example.obs.player.ui.widget.dialog.AuthorizationTipDialog
import com.example.obs.player.utils.languageString
import n2.b_2

class WalletActivity :
    BasicActivity<ActivityWalletBinding>(R.layout.activity_wallet) {
    override fun initData() {
        // The fetch runs inside scopeDialog's coroutine scope, and both text fields are set from
        // the same fetched user object.
        scopeDialog {
            val user = UserConfig.fetch()
            binding.goldCoin.text = user.formatBalance()
            binding.goldAmount.text = user.formatCurrencyAmount()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continue the recharge or withdrawal flow once the transaction PIN has been set
        if (resultCode == RESULT_OK) {
            // These codes must match the ones onClick passes to startActivityForResult. Any other
            // code, or a result other than RESULT_OK (for example, backing out of PIN setup),
            // opens nothing.
            when (requestCode) {
                200 -> startActivity(Intent(this, RechargeChannelActivity::class.java))

                201 -> startActivity(Intent(this, WithdrawalListActivity::class.java))
            }
        }
    }

    /**
     * The confirm button dismisses the dialog before opening EditProfileActivity. isCanceled is
     * set to true.
     */
    private fun showTipDialog() {
        AuthorizationTipDialog(
            this,
            isCanceled = true,
            content = languageString(StringDecoder.decode(13005)),
            confirmBtn = StringDecoder.decode(9775).languageString(),
            onConfirmClick = {
                it.dismiss()
                startActivity(Intent(this@WalletActivity, EditProfileActivity::class.java))
            }
        ).show()
    }

    override fun initView() {
        // Exposes this activity to the layout under the name v.
        binding.v = this
        b_2.k(this)
        binding.tvBzU.text = UserConfig.priceMethod.currencySymbol
        // The currency row is hidden only when the price method code equals a fixed decoded code.
        binding.llUseCurrency.visibility =
            if (StringDecoder.decode(7154) == UserConfig.priceMethod.code) View.GONE else View.VISIBLE

    }

    override fun onClick(v: View) {
        when (v) {
            binding.tvRecharge->{
                // Recharge checks only for a PIN; unlike withdrawal, it needs no mobile number or
                // email.
                if (UserConfig.userData.txPin.isEmpty()) {
                    val intent = Intent(this, SettingPasswordActivity::class.java)
                    intent.putExtras(SettingPasswordActivity.KEY_JUMP_TYPE to SettingPasswordActivity.JUMP_NOTHING)
                    startActivityForResult(intent, 200)
                } else {
                    startActivity(Intent(this, RechargeChannelActivity::class.java))
                }
            }

            binding.tvWithdrawal->{
                scopeDialog {
                    if (UserConfig.userData.mobile.isEmpty() && UserConfig.userData.email.isEmpty()) {
                        showTipDialog()
                    } else {
                        if (UserConfig.userData.txPin.isEmpty()) {
                            val intent = Intent(this@WalletActivity, SettingPasswordActivity::class.java)
                            // Passes -1 under a decoded key, rather than the
                            // KEY_JUMP_TYPE/JUMP_NOTHING pair used for recharge.
                            intent.putExtras(StringDecoder.decode(10528) to -1)
                            startActivityForResult(intent, 201)
                        } else {
                            startActivity(Intent(this@WalletActivity, WithdrawalListActivity::class.java))
                        }
                    }
                }
            }
            binding.ivBack->finish()
        }
    }
}
