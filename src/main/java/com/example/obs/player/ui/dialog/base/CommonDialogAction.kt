/*
 * Bundles a confirm key string with a no-argument callback; CustomAction takes both from the
 * caller, while three singleton objects fix an empty key and a navigation call.
 */
package com.example.obs.player.ui.dialog.base

import com.example.obs.player.model.jumpToHome
import com.example.obs.player.model.jumpToLogin
import com.example.obs.player.model.jumpToVerify

sealed class CommonDialogAction(
    val confirmKey: String,
    val confirmAction: () -> Unit
) {


    /**
     * This is the only subtype whose key and callback vary per instance; each singleton below is
     * shared and uses an empty key.
     */
    class CustomAction(
        confirmKey: String,
        confirmAction: () -> Unit
    ) : CommonDialogAction(confirmKey, confirmAction)

    object LoginAction : CommonDialogAction(
        confirmKey = "",
        confirmAction = { jumpToLogin() }
    )

    object GoVerifyAction : CommonDialogAction(
        confirmKey = "",
        confirmAction = { jumpToVerify() }
    )

    object GoHomeAction : CommonDialogAction(
        confirmKey = "",
        confirmAction = { jumpToHome() }
    )

}
