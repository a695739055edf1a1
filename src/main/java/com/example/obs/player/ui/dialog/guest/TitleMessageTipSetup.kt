/*
 * Fills a tip dialog with a fixed localized title and message, and hides the negative button so
 * that only one button is shown.
 */
package com.example.obs.player.ui.dialog.guest

import android.view.View
import com.StringDecoder
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString

object TitleMessageTipSetup : (DialogTipBinding, TipDialog) -> Unit {
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {
        languageString(binding.title, StringDecoder.d(8384))
        languageString(binding.message, StringDecoder.d(12459))
        binding.negative.visibility = View.GONE
    }
}
