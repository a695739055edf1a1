/*
 * Sets up a tip dialog with a fixed title and message, both looked up from decoded keys through
 * languageString, and hides the close icon and negative button.
 */
package com.example.obs.player.ui.activity.login

import androidx.core.view.isVisible
import com.StringDecoder
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString

object AuthorizationActivityInitView5 : (DialogTipBinding, TipDialog) -> Unit {

    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) = with(binding) {
        title.languageString(StringDecoder.decode(8384))
        message.languageString(StringDecoder.decode(12459))
        imgClose.isVisible = false
        negative.isVisible = false
    }
}
