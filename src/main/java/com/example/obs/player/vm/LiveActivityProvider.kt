package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData
import com.example.obs.player.component.data.RedPacketStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * A live-room activity (a red packet): its status, progress in percent and countdown in ms;
 * [counter] tells each change.
 */
class ActivityEntity(val id: String) {
    var status: RedPacketStatus? = null
    var progress: Int = 0
    var countDown: Long = -1
    val counter = MutableLiveData<ActivityEntity>()

    fun update(status: RedPacketStatus?, progress: Int, countDown: Long) {
        this.status = status
        this.progress = progress
        this.countDown = countDown
        counter.postValue(this)
    }
}

/** The activities of the live room, by id. */
object LiveActivityProvider {
    private val activities = ConcurrentHashMap<String, ActivityEntity>()

    fun getLiveActivityById(id: String?): ActivityEntity = activities.getOrPut(id.orEmpty()) { ActivityEntity(id.orEmpty()) }
}
