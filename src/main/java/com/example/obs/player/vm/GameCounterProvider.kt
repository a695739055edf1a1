package com.example.obs.player.vm

import com.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.example.obs.player.component.net.Api
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.Serializable

/**
 * The issue counter of the game in view: the next issue that bets go to, as the server tells it.
 */
object GameCounterProvider {

    /** An issue and the milliseconds until it stops taking bets. */
    @Serializable
    data class IssueBean(var issue: String = "", var countDown: Long = 0)

    @Serializable
    data class CurrentNextIssue(var current: IssueBean? = null, var next: IssueBean? = null)

    /** Held while a caller checks and restarts the counter. */
    val mutex = Mutex()

    var nextIssueBean: IssueBean? = null

    /** When the counter was last restarted. */
    var lastQueryTime = 0L

    /** The live room the game is played in, when it is. */
    var roomInfo: Any? = null

    private var counter: AndroidScope? = null

    /** Asks the server for the next issue of [gameId]; the request ends with [vm]. */
    fun startCounter(vm: ViewModel, gameId: String, roomInfo: Any?) {
        lastQueryTime = System.currentTimeMillis()
        this.roomInfo = roomInfo
        counter?.cancel()
        val scope = scopeNet {
            nextIssueBean = Post<CurrentNextIssue>(Api.getIssueCurrentNext) {
                json(StringDecoder.decode(5689) to gameId)
            }.await().next
        }.catch(StartCounterErrorHandler)
        counter = scope
        vm.viewModelScope.coroutineContext[Job]?.invokeOnCompletion { scope.cancel() }
    }
}
