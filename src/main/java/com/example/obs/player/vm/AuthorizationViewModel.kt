package com.example.obs.player.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.obs.player.utils.Region

/**
 * Shared by the login and register pages: the phone region in use and the regions offered.
 */
class AuthorizationViewModel : ViewModel() {

    val region = MutableLiveData<Region>()

    val regionList = MutableLiveData<List<Region>>(emptyList())

    fun updateRegion(region: Region, regionList: List<Region>) {
        this.regionList.value = regionList
        this.region.value = region
    }
}
