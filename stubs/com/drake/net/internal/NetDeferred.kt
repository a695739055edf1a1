package com.drake.net.internal

import kotlinx.coroutines.Deferred

/** Stand-in for drake Net: the deferred result of one request. */
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    override suspend fun await(): M = deferred.await()
}
