package com.example.obs.player.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.example.obs.player.base.BaseCenterDialog
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.ui.dialog.base.dismiss
import com.example.obs.player.ui.dialog.base.tipDialog

/**
 * Shows an activity banner's title and content; the button or the close icon closes it.
 */
class GlobalMessageV84Dialog : BaseCenterDialog() {
    private var bannerBean: SocketBannerBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogTipBinding.inflate(inflater, container, false)
        binding.title.text = bannerBean?.title
        binding.message.text = bannerBean?.content
        binding.negative.setOnClickListener { dismiss() }
        binding.imgClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /** The warning dialog on show, if one. */
        var showDialog: Dialog? = null

        /** The dialog of [bannerBean]; null without one. */
        fun getInstance(bannerBean: SocketBannerBean?): GlobalMessageV84Dialog? =
            bannerBean?.let { GlobalMessageV84Dialog().apply { this.bannerBean = it } }

        /** Tells that the reward waits for a verified phone or email. */
        fun showTipDialog(activity: FragmentActivity?) {
            activity?.tipDialog { negative.setOnClickListener { dismiss() } }
        }
    }
}
