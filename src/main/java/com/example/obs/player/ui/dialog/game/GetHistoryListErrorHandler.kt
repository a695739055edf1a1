/*
 * An error callback that ignores the scope and only prints the throwable's stack trace.
 */
package com.example.obs.player.ui.dialog.game

import com.drake.net.scope.AndroidScope

private object GetHistoryListErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) = it.printStackTrace()
}
