package com.example.obs.player.ui.activity.mine.bank

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.startActivity
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.component.net.Api
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityBindBankBinding
import com.example.obs.player.model.BankListModel
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.widget.dialog.BottomBankSelectDialogBuilder

/**
 * Binds a bank card in the currency of the member's price method: a bank of the merchant's, the
 * card number and the holder's name. Without a transaction PIN the PIN screen comes first, and
 * opens this one again once the PIN is set.
 */
class BindBankActivity : BasicActivity<ActivityBindBankBinding>(R.layout.activity_bind_bank) {

    private var bank: BankListModel? = null

    override fun initView() {
        if (UserConfig.userData.txPin.isEmpty()) {
            startActivity<SettingPasswordActivity>(SettingPasswordActivity.KEY_JUMP_TYPE to 1)
            finish()
            return
        }
        binding.title.setDefaultLeftIcoListener { finish() }
        binding.tvBank.setOnClickListener { chooseBank() }
        binding.tvSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
    }

    private fun chooseBank() {
        scopeNetLife {
            val banks = Post<List<BankListModel>>(Api.getBankConfig).await()
            BottomBankSelectDialogBuilder(this@BindBankActivity)
                .setList(banks.toMutableList())
                .setSelected(bank)
                .setOptionItemOnClickListener { dialog, model ->
                    bank = model
                    binding.tvBank.text = model.name
                    dialog.dismiss()
                }
                .builde()
                .show()
        }
    }

    /** Sent only with a bank, a card number and a name. */
    private fun submit() {
        val bankName = bank?.name ?: return
        val cardNo = binding.etCardNo.text.toString().trim()
        val realName = binding.etRealName.text.toString().trim()
        if (cardNo.isEmpty() || realName.isEmpty()) return
        scopeNetLife {
            Post<String>(Api.addBankCard) {
                json(
                    "bankName" to bankName,
                    "cardNo" to cardNo,
                    "realName" to realName,
                    "currencyCode" to UserConfig.priceMethod.code,
                )
            }.await()
            setResult(RESULT_OK)
            finish()
        }
    }
}
