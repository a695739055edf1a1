/*
 * Builds, configures and shows tip dialogs from an activity or fragment. Each builder creates the
 * dialog, passes its binding and the dialog to the caller's block, then shows it only if the
 * activity is not finishing, and returns null in that case. A shown dialog is dismissed when the
 * host lifecycle reaches ON_DESTROY. The binding extensions let block code dismiss the dialog or
 * change whether it can be cancelled without holding the dialog itself.
 */
package com.example.obs.player.ui.dialog.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.drake.engine.base.topActivity
import com.example.obs.player.databinding.DialogAuditDescBinding
import com.example.obs.player.databinding.DialogIosStyleTipsBinding
import com.example.obs.player.databinding.DialogLoginTipBinding
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.widget.dialog.CommonDialog

/**
 * Delegates to the host activity. requireActivity throws if the fragment is not attached.
 */
fun Fragment.tipDialog(block: DialogTipBinding.(TipDialog) -> Unit): TipDialog? {
    return requireActivity().tipDialog(block)
}

fun FragmentActivity.tipDialog(block: DialogTipBinding.(TipDialog) -> Unit): TipDialog? {
    val dialog = TipDialog(this)
    // create() runs before block, so block sets up the binding of a dialog that has already been
    // created.
    dialog.create()
    block(dialog.binding, dialog)
    // block has already run by this point, so its side effects still happen when null is returned
    // and the dialog is never shown or observed.
    if (this@tipDialog.isFinishing) return null
    dialog.show()
    // 在宿主销毁时关闭弹窗
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    })
    return dialog
}

fun FragmentActivity.loginTipDialog(
    block: DialogLoginTipBinding.(LoginTipDialog) -> Unit
): LoginTipDialog? {
    val dialog = LoginTipDialog(this)
    dialog.create()
    block(dialog.binding, dialog)
    if (this@loginTipDialog.isFinishing) return null
    dialog.show()

    // 在宿主销毁时关闭弹窗
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    })
    return dialog
}

// 显示ios风格弹窗
fun Fragment.iosTipDialog(block: DialogIosStyleTipsBinding.(IosStyleTipDialog) -> Unit): IosStyleTipDialog? {
    return requireActivity().iosTipDialog(block)
}

fun FragmentActivity.iosTipDialog(
    block: DialogIosStyleTipsBinding.(IosStyleTipDialog) -> Unit
): IosStyleTipDialog? {

    val dialog = IosStyleTipDialog(this)
    dialog.create()
    block(dialog.binding, dialog)
    if (this@iosTipDialog.isFinishing) return null
    dialog.show()
    // 在宿主销毁时关闭对话框
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    })
    return dialog
}
fun DialogIosStyleTipsBinding.dismiss() {
    dialog?.dismiss()
}

fun DialogLoginTipBinding.dismiss() {
    dialog?.dismiss()
}
// 显示审核说明弹窗
fun FragmentActivity.showAuditDescDialog(
    block: DialogAuditDescBinding.(AuditDescTipDialog) -> Unit
) {
    val dialog = AuditDescTipDialog(this)
    dialog.create()
    block(dialog.binding, dialog)
    // Returns Unit, so callers cannot tell whether the dialog was shown.
    if (this@showAuditDescDialog.isFinishing) return
    dialog.show()

    // 在宿主销毁时关闭对话框
    this.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    })
}
fun showCommonDialog(
    block: CommonDialog.() -> Unit
){
    // Nothing is built or shown when topActivity is null, and block then never runs.
    topActivity?.let {
        val dialog: BaseDialog = CommonDialog(it).apply(block)
        dialog.show()
    }
}

fun DialogTipBinding.dismiss() {
    dialog?.dismiss()
}

/**
 * The call is skipped when dialog is null.
 */
fun DialogTipBinding.setCancelable(cancelable: Boolean) {
    dialog?.setCancelable(cancelable)
}
