package com.example.obs.player.base

import android.app.Dialog
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.example.obs.player.R

/**
 * A fragment that can show a loading dialog while it waits for data.
 */
open class BaseFragment : Fragment() {

    private var loadDialog: Dialog? = null

    fun showLoadDialog() {
        val context = context ?: return
        if (loadDialog?.isShowing == true) return
        loadDialog = Dialog(context, R.style.NotTranslucentDialog).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun cancelLoadToast() {
        loadDialog?.dismiss()
        loadDialog = null
    }

    override fun onDestroyView() {
        cancelLoadToast()
        super.onDestroyView()
    }
}
