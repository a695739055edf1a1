package com.example.obs.player.ui.fragment.live

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.SigL360
import com.StringDecoder
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.component.net.Api
import com.example.obs.player.model.LivesModel
import com.example.obs.player.model.jumpToLiveRoom

/**
 * The live rooms of one area (argument d(7622)), 20 a page; a tap opens the room.
 */
class LiveListFragment : Fragment(R.layout.fragment_live_list) {

    private val areaCode: String by bundle("", SigL360.d(7622))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv)!!.divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<LivesModel.Record>(R.layout.item_home_hot_live_list)
            onClick(R.id.item) {
                val record = getModel<LivesModel.Record>()
                jumpToLiveRoom(
                    requireActivity(), record,
                    StringDecoder.decode(5661) to record.anchorId,
                    StringDecoder.decode(5858) to record.area
                )
            }
        }
        val page = view.findViewById<PageRefreshLayout>(R.id.page)!!
        page.setEmptyLayout(R.layout.layout_state_empty_anchor)
        page.onRefresh {
            scope {
                val response = Get<LivesModel>(Api.getHotLiveList) {
                    param(StringDecoder.decode(7803), index)
                    param(StringDecoder.decode(7804), 20)
                    param(SigL360.d(7622), areaCode)
                }.await()
                addData(response.records) { itemCount < response.total }
            }
        }.refresh()
    }
}
