/*
 * Centered prompt with a title, two buttons and a close icon, configured by chained setters that
 * return the same instance. Button clicks are forwarded to whichever TipOnClickListener is set
 * when the click happens, and the dialog is passed along so the listener decides whether to
 * dismiss. The close icon is the only control that dismisses directly. Left-button visibility
 * changes always move the lin view along with the button.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogKeepWatchBinding
import com.example.obs.player.ui.dialog.base.CenterDialog

/**
 * 消息提示框
 */
class KeepWatchDialog(context: Context) : CenterDialog(context) {
    /**
     * Read on each click rather than captured in init; while null, both buttons ignore clicks.
     */
    private var tipOnClickListener: TipOnClickListener? = null
    private var binding: DialogKeepWatchBinding

    fun setRightBtText(yesText: String?): KeepWatchDialog {
        binding.dialogRightBt.text = yesText
        return this
    }

    fun hideLeftBt(): KeepWatchDialog {
        binding.dialogLeftBt.visibility = View.GONE
        binding.lin.visibility = View.GONE
        return this
    }

    fun setLeftBtText(text: String?): KeepWatchDialog {
        binding.dialogLeftBt.text = text
        return this
    }
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * close icon unchanged.
     */
    fun setImgCloseVisibility(visibility:Int): KeepWatchDialog {
        binding.imgClose.visibility = visibility
        return this
    }
    fun setTipOnClickListener(tipOnClickListener: TipOnClickListener?): KeepWatchDialog {
        this.tipOnClickListener = tipOnClickListener
        return this
    }

    fun setTitle(title: String?): KeepWatchDialog {
        binding.dialogTipTitle.text = title
        return this
    }

    fun showLeftBt(show: Boolean): KeepWatchDialog {
        binding.dialogLeftBt.visibility = if (show) View.VISIBLE else View.GONE
        binding.lin.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    interface TipOnClickListener {
        fun onRightListener(dialog: Dialog)
        /**
         * The empty default means only onRightListener must be implemented, and left clicks are
         * otherwise ignored.
         */
        fun onLeftListener(dialog: Dialog) {}
    }

    init {
        binding = DataBindingUtil.bind<DialogKeepWatchBinding>(
            LayoutInflater.from(context).inflate(R.layout.dialog_keep_watch, null, false)
        )!!
        binding.dialogRightBt.setOnClickListener {
            if (tipOnClickListener != null) {
                tipOnClickListener!!.onRightListener(this)
            }
        }
        binding.dialogLeftBt.setOnClickListener {
            if (tipOnClickListener != null) {
                tipOnClickListener!!.onLeftListener(this)
            }
        }
        // Unlike the buttons, this dismisses whether or not a listener has been set.
        binding.imgClose.setOnClickListener {
            this.dismiss()
        }
        setContentView(binding.root)
    }
}
