/*
 * Centered prompt dialog with a title, an optional tip image and two buttons, configured by
 * chained setters that each return the same instance. The init block binds the inflated layout and
 * installs click handlers that read the TipOnClickListener current at click time, so the listener
 * can be set after construction. Neither button dismisses the dialog itself; the listener receives
 * the dialog and decides whether to close it. Both left-button visibility methods change the lin
 * view together with the button.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogCommonBinding
import com.example.obs.player.ui.dialog.base.CenterDialog

/**
 * 消息提示框
 */
class CommonDialog(context: Context) : CenterDialog(context) {
    /**
     * Null until setTipOnClickListener is called; while null, clicks on both buttons do nothing.
     */
    private var tipOnClickListener: TipOnClickListener? = null
    private var binding: DialogCommonBinding

    fun setRightBtText(yesText: String?): CommonDialog {
        binding.dialogRightBt.text = yesText
        return this
    }

    fun showTipImageView(): CommonDialog {
        binding.ivTip.visibility = View.VISIBLE
        return this
    }

    fun hideLeftBt(): CommonDialog {
        binding.dialogLeftBt.visibility = View.GONE
        binding.lin.visibility = View.GONE
        return this
    }

    fun setLeftBtText(text: String?): CommonDialog {
        binding.dialogLeftBt.text = text
        return this
    }

    fun setTipImageResId(@DrawableRes resId: Int): CommonDialog {
        binding.ivTip.setImageResource(resId)
        return this
    }

    fun setTipOnClickListener(tipOnClickListener: TipOnClickListener?): CommonDialog {
        this.tipOnClickListener = tipOnClickListener
        return this
    }

    fun setTitle(title: String?): CommonDialog {
        binding.dialogTipTitle.text = title
        return this
    }

    /**
     * Passing false behaves like hideLeftBt, and true makes both views visible again.
     */
    fun showLeftBt(show: Boolean): CommonDialog {
        binding.dialogLeftBt.visibility = if (show) View.VISIBLE else View.GONE
        binding.lin.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    interface TipOnClickListener {
        fun onYes(dialog: Dialog)
        /**
         * The empty default means implementers only need to supply onYes, and left clicks then
         * have no effect.
         */
        fun onCancel(dialog: Dialog) {}
    }

    init {
        // DataBindingUtil.bind returns null when the view is not a data-binding layout, so the !!
        // would throw during construction in that case.
        binding = DataBindingUtil.bind<DialogCommonBinding>(
            LayoutInflater.from(context).inflate(R.layout.dialog_common, null, false)
        )!!
        binding.dialogRightBt.setOnClickListener {
            if (tipOnClickListener != null) {
                tipOnClickListener!!.onYes(this)
            }
        }
        binding.dialogLeftBt.setOnClickListener {
            if (tipOnClickListener != null) {
                tipOnClickListener!!.onCancel(this)
            }
        }
        setContentView(binding.root)
    }
}
