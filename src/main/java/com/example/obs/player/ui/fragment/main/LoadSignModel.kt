package com.example.obs.player.ui.fragment.main

import com.SigL360
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.m1_2
import kotlinx.coroutines.r3_2

private suspend fun CoroutineScope.loadSignModel(fragment: UserCenterFragment) {
    fragment.binding.apply {
        // await suspends until the child coroutine finishes and rethrows its failure.
        signModel = NetDeferred(async(m1_2.c() + r3_2.c()) {
            postSignModel(SigL360.d(13635))
        }).await()
    }
}
