package com.example.obs.player.ui.dialog.base

import androidx.fragment.app.FragmentActivity
import com.example.obs.player.databinding.DialogAuditDescBinding
import com.example.obs.player.databinding.DialogIosStyleTipsBinding
import com.example.obs.player.databinding.DialogLoginTipBinding
import com.example.obs.player.databinding.DialogTipBinding

/** A tip dialog; its binding knows the dialog, so the layout's buttons can close it. */
class TipDialog(activity: FragmentActivity) : CenterDialog(activity) {
    val binding: DialogTipBinding = DialogTipBinding.inflate(layoutInflater).also { it.dialog = this }

    init {
        setContentView(binding.root)
    }
}

class LoginTipDialog(activity: FragmentActivity) : CenterDialog(activity) {
    val binding: DialogLoginTipBinding = DialogLoginTipBinding.inflate(layoutInflater).also { it.dialog = this }

    init {
        setContentView(binding.root)
    }
}

class IosStyleTipDialog(activity: FragmentActivity) : CenterDialog(activity) {
    val binding: DialogIosStyleTipsBinding = DialogIosStyleTipsBinding.inflate(layoutInflater).also { it.dialog = this }

    init {
        setContentView(binding.root)
    }
}

class AuditDescTipDialog(activity: FragmentActivity) : CenterDialog(activity) {
    val binding: DialogAuditDescBinding = DialogAuditDescBinding.inflate(layoutInflater).also { it.dialog = this }

    init {
        setContentView(binding.root)
    }
}
