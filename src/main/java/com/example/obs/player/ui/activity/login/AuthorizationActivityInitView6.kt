/*
 * Sets up a tip dialog with the same decoded title as the fixed-message version, shows the
 * caller's error text as the message, and hides the close icon and negative button.
 */
package com.example.obs.player.ui.activity.login

import androidx.core.view.isVisible
import com.StringDecoder
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString
import kotlin.jvm.internal.Ref

class AuthorizationActivityInitView6(private val errorMsg: Ref.ObjectRef<String>) : (DialogTipBinding, TipDialog) -> Unit {

    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) = with(binding) {
        title.languageString(StringDecoder.decode(8384))
        // The Ref is read when the dialog is built, so the value last assigned by the caller is
        // shown; this text bypasses languageString.
        message.text = errorMsg.element
        imgClose.isVisible = false
        negative.isVisible = false
    }
}
