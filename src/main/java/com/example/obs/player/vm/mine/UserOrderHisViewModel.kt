package com.example.obs.player.vm.mine

import androidx.lifecycle.ViewModel

/** The bet records in view: which orders ([orderStatus]) and the last page loaded. */
class UserOrderHisViewModel : ViewModel() {
    var orderStatus: String? = null
    var pageNum = 1
}
