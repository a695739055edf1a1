/*
 * Lets the user pick one of their bank cards for a currency and makes the picked card the default.
 * initData posts the currency, fills a single-choice list and checks the card already flagged
 * default. Checking a row, by click or by that initial setChecked, fires onChecked, which flags
 * the model and posts its id through setDefaultBankCard, so loading also re-posts the current
 * default. The row unchecked in its place only loses its flag locally.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import com.StringDecoder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.component.data.safeJson
import com.example.obs.player.databinding.ActivityChooseBankCardBinding
import com.example.obs.player.model.BankCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ChooseBankCardActivity : BasicActivity<ActivityChooseBankCardBinding>(R.layout.activity_choose_bank_card) {

    /**
     * Scope of the in-flight default-card post, kept so a newer selection can cancel it.
     */
    private var defaultBankCardRequest: CoroutineScope? = null

    val currency: String by bundle()

    /**
     * Index of the default card in the last loaded list, or -1 when no card is flagged.
     */
    var pos: Int = 0

    override fun initView() {
        binding.apply {
            v = this@ChooseBankCardActivity
            title.setDefaultLeftIcoListener {
                finish()
            }
            rv.setup {
                addType<BankCardModel>(R.layout.item_choose_bank_card)
                // With single mode, checking a row unchecks the previous one, which then reaches
                // onChecked with checked false.
                singleMode = true
                onClick(R.id.cl) {
                    setChecked(layoutPosition, true)
                }
                onChecked { position, checked, _ ->
                    val model = getModel<BankCardModel>(position)
                    if (checked) {
                        setDefaultBankCard(model)
                    } else {
                        model.isDefault = false
                        model.notifyChange()
                    }
                }
            }
        }
    }

    override fun initData() {
        scopeNetLife {
            val data = Post<List<BankCardModel>>(StringDecoder.decode(12853)) {
                safeJson(
                    StringDecoder.decode(494) to currency
                )
            }.await()
            binding.rv.models = data
            // Pre-select the card currently marked as default, if any
            pos = data.indexOfFirst { it.isDefault }
            // indexOfFirst gives -1 for an empty list or no default, so nothing is checked then.
            if (pos >= 0) {
                binding.rv.bindingAdapter.setChecked(pos, true)
            }
        }
    }

    private fun setDefaultBankCard(model: BankCardModel) {
        // Only the latest request to change the default card is kept running
        defaultBankCardRequest?.cancel()
        defaultBankCardRequest = scopeNetLife {
            // The flag is set before the post is awaited, so the row shows as default while the
            // request is still pending.
            model.isDefault = true
            model.notifyChange()
            Post<String>(StringDecoder.decode(12855)) {
                json(
                    StringDecoder.decode(994) to model.id
                )
            }.await()
        }
    }
}
