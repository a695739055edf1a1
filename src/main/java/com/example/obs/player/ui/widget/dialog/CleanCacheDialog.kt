/*
 * Shows a bottom-sheet confirmation for clearing application data: construction inflates the
 * layout and wires the buttons, cancel and the close icon only dismiss, and confirm dismisses,
 * calls DataCleanManager.cleanApplicationData and then toasts a localized message.
 */
package com.example.obs.player.ui.widget.dialog

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.StringDecoder
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogCleanCacheBinding
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import com.example.obs.player.utils.DataCleanManager
import com.example.obs.player.utils.languageString

class CleanCacheDialog(val activity: FragmentActivity?) : BottomSheetGridDialog(activity) {
    var binding: DialogCleanCacheBinding

    init {
        // Inflated without a parent so that setContentView below attaches the root; binding has no
        // initializer and must be assigned here before initEvent uses it.
        binding=DataBindingUtil.inflate(layoutInflater,R.layout.dialog_clean_cache,null,false)
        setContentView(binding.root)
        initEvent()
    }
    private fun initEvent(){
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        binding.imgClose.setOnClickListener {
            this.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            this.dismiss()
            // Called after dismiss within the same click, using the dialog's own context.
            DataCleanManager.cleanApplicationData(context)
            toast(languageString(StringDecoder.d(8662)))
        }
    }
}
