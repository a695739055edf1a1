package com.example.obs.player.ui.fragment.main

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.SigL360
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.component.net.Api
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.databinding.LayoutGameCenterEmptyBinding
import com.example.obs.player.model.GameListModel
import com.example.obs.player.model.GameMenuModel

/**
 * The game centre: the categories of the game region, each with its games. The argument d(9734)
 * is 1 when the fragment is the game centre screen of its own; its games are then kept in
 * [GameCacheHolder.GAME_CENTER], otherwise in [GameCacheHolder.HOME].
 */
class GameFragment : Fragment(R.layout.fragment_game) {

    private val cacheHolder
        get() = if (arguments?.getInt(SigL360.d(9734)) == 1) GameCacheHolder.GAME_CENTER else GameCacheHolder.HOME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rv = view.findViewById<RecyclerView>(R.id.rv)!!
        rv.linear().setup {
            addType<GameMenuModel>(R.layout.item_game_center)
            addType<GameListModel>(R.layout.item_game_center)
            onBind {
                val model = getModel<Any>()
                (itemView as TextView).apply {
                    text = if (model is GameMenuModel) model.name
                    else (model as GameListModel).let { it.nameJson[AppConfig.currentLanguage.code] ?: it.gameId }
                    setTypeface(null, if (model is GameMenuModel) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        }
        // The empty state's tip comes from its binding.
        LayoutGameCenterEmptyBinding.bind(view.findViewById(R.id.empty)!!)
        scopeNetLife {
            val region = AppConfig.getGameRegion().abbr
            val menus = Post<List<GameMenuModel>>(Api.gameCenterOne).await()
            menus.forEach { cacheHolder.putGameCache(region, it.id, it.twoMenus) }
            rv.models = menus.flatMap { listOf(it) + cacheHolder.getGameCache(region, it.id).orEmpty() }
            view.findViewById<View>(R.id.empty)!!.isVisible = menus.isEmpty()
        }
    }
}
