/*
 * Loads a list of digital wallets on refresh and lets the user choose one as the default. initView
 * sets up a single-choice list where tapping a row checks it. The checked callback either sends
 * the new default through setDefaultBankCard or clears the flag on the row that was unchecked.
 * initData fetches the list and pre-checks the first row already flagged as default.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import com.StringDecoder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.component.data.safeJson
import com.example.obs.player.databinding.ActivityChooseDigitalWalletBinding
import com.example.obs.player.model.ChooseDigitalWalletListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ChooseDigitalWalletActivity :
    BasicActivity<ActivityChooseDigitalWalletBinding>(R.layout.activity_choose_digital_wallet) {

    /**
     * Keeps the latest default-setting request so that a newer selection can cancel it.
     */
    private var defaultBankCardRequest: CoroutineScope? = null

    /**
     * Index of the flagged default after a load, or -1 when no row is flagged.
     */
    var pos = 0
    private fun setDefaultBankCard(model: ChooseDigitalWalletListModel) {
        // Drop any pending request before sending a new one
        defaultBankCardRequest?.cancel()
        defaultBankCardRequest = scopeNetLife {
            // The model is marked and redrawn before the post, so the list updates without waiting
            // for the server.
            model.defaulted = true
            model.notifyChange()
            Post<Unit>(StringDecoder.decode(13004)) {
                safeJson(StringDecoder.decode(994) to model.id, StringDecoder.decode(10277) to true)
            }.await()
        }
    }

    override fun initData() {
        binding.state.onRefresh {
            scope {
                val result =
                    Post<List<ChooseDigitalWalletListModel>>(StringDecoder.decode(13002)) {
                        safeJson(StringDecoder.decode(7803) to 1, StringDecoder.decode(7804) to 10)
                    }.await()

                // An empty result shows the empty state, but the empty list is still assigned to
                // the adapter.
                if (result.isEmpty()) showEmpty()
                binding.rv.models = result

                pos = result.indexOfFirst { it.defaulted }
                if (pos >= 0) binding.rv.bindingAdapter.setChecked(pos, true)

            }
        }.showLoading()
    }

    override fun initView() {
        binding.v = this@ChooseDigitalWalletActivity
        binding.rv.setup {
            // Checking one row unchecks the row checked before it, and that uncheck runs the else
            // branch below.
            singleMode = true
            addType<ChooseDigitalWalletListModel>(R.layout.item_choose_digital_wallet)
            onClick(R.id.cl) {
                setChecked(layoutPosition, true)
            }
            onChecked { position, checked, _ ->
                val info: ChooseDigitalWalletListModel = getModel(position)
                if (checked) {
                    setDefaultBankCard(info)
                } else {
                    info.defaulted = false
                    info.notifyChange()
                }
            }
        }
    }
}
