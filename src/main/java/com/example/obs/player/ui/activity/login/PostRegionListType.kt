package com.example.obs.player.ui.activity.login

import com.example.obs.player.utils.Region
import com.google.gson.reflect.TypeToken

/** The type postRegionList converts the answer to. */
class PostRegionListType : TypeToken<List<Region.Companion.ServerArea>>()
