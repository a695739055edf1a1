package com.example.obs.player.vm.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.live.GiftPackageModel

/**
 * The live room's state that its layout shows: the room entered (its anchor), whether the lucky
 * spin runs, and the first top-up package (its fold icon is the treasure box).
 */
class PlayerViewModel : ViewModel() {

    val intoRoomDataNew = MutableLiveData<MicroServerResponse<IntoRoomRefactor>>()

    val isLuckySpinLiveData = MutableLiveData<Boolean>()

    val firstTopUpPackageLiveData = MutableLiveData<GiftPackageModel>()
}
