/*
 * Claims a reward for a pushed banner, reopening its message dialog directly when no request is
 * needed. Otherwise it posts the bean to an endpoint chosen by its cmd, stores the response on the
 * bean and picks a success, warning or verification dialog from the response flags.
 */
package com.example.obs.player.ui.dialog

import com.drake.engine.base.topActivity
import com.drake.net.Post
import com.example.obs.player.model.CollectRewardModel
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.ui.widget.dialog.WarningTipDialog
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectReward(bannerBean: SocketBannerBean?, onSuccess: ((Boolean) -> Unit)? = null) {
    val isAlreadyReceived = bannerBean?.isReceive?.toInt() == 0
    // Skips the request only when isReceive is 0 and buttonType is not 6; a null bean yields null,
    // never 0, so it always reaches the request.
    if (isAlreadyReceived && bannerBean?.buttonType?.toInt() != 6) {
        topActivity?.let {
            GlobalMessageV84Dialog.getInstance(bannerBean)?.show(it.supportFragmentManager, "GlobalMessageV84Dialog")
        }
        onSuccess?.invoke(true)
        return
    }
    // A null bean or cmd counts as 0, so it takes the msg-fin path.
    val path = when (bannerBean?.cmd ?: 0) {
        98005 -> "/plr/activitymo/activity/msg-get"
        else -> "/plr/hdcen/h5/activity-template/msg-fin"
    }
    val res = Post<CollectRewardModel>(path) {
        collectRewardModel(bannerBean)
    }.await()
    // With no top activity, no dialog is shown and onSuccess is not invoked.
    topActivity?.let {
        when {
            // For cmd 98005 every response counts as success, whatever its flags.
            res.isCollectSuccess || (bannerBean?.cmd ?: 0) == 98005 -> {
                bannerBean?.collectRewardModel = res
                onSuccess?.invoke(true)
                bannerBean?.let { bean ->
                    GlobalMessageV84Dialog.getInstance(bean)?.show(it.supportFragmentManager, "GlobalMessageV84Dialog")
                }
            }

            res.isCollectFail -> {
                onSuccess?.invoke(false)
                GlobalMessageV84Dialog.showDialog = WarningTipDialog(it).apply {
                    show()
                }
            }

            // This branch never calls onSuccess.
            res.isPhoneOrEmailVerify -> {
                GlobalMessageV84Dialog.showTipDialog(topActivity)
            }
        }
    }
}
