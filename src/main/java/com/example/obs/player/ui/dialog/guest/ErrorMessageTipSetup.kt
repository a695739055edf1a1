/*
 * Fills a tip dialog for an error: a localized title, the error text as the message, and the
 * negative button hidden so only one choice remains.
 */
package com.example.obs.player.ui.dialog.guest

import android.view.View
import com.StringDecoder
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString
import kotlin.jvm.internal.Ref

class ErrorMessageTipSetup(
    private val errorMsg: Ref.ObjectRef<String>,
) : (DialogTipBinding, TipDialog) -> Unit {
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {
        languageString(binding.title, StringDecoder.d(8384))
        // The text is read from the reference each time the dialog is set up, so it shows whatever
        // value the reference holds at that moment.
        binding.message.setText(errorMsg.element)
        binding.negative.visibility = View.GONE
    }
}
