/*
 * A live-room search screen. On start it posts a request for a list of labels and shows them above
 * the results. When a keyword is entered or a label is tapped, `search()` stores the `SearchKey`
 * and updates visibility. If the keyword is non-blank, it refreshes the paged list. Each refresh
 * builds a GET request from the stored `searchKey` and appends the returned records. Tapping a
 * record opens that live room. The `searchKey` field is the only state shared between `search()`
 * and the refresh callback.
 */
package com.example.obs.player.ui.activity.live

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.StringDecoder
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.engine.utils.dp
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.databinding.ActivitySearchLiveBinding
import com.example.obs.player.model.LiveLabelModel
import com.example.obs.player.model.LivesModel
import com.example.obs.player.model.SearchKey
import com.example.obs.player.model.currentTimeToMinute
import com.example.obs.player.model.jumpToLiveRoom
import com.example.obs.player.service.HeartBeatEventEnum
import com.example.obs.player.service.HeartBeatThread
import com.example.obs.player.ui.widget.SearchView
import com.example.obs.player.utils.languageString

class SearchLiveActivity :
    BasicActivity<ActivitySearchLiveBinding>(R.layout.activity_search_live) {
    /**
     * The refresh callback reads this at request time, not when the refresh is registered, so
     * `search()` assigns it before calling `page.refresh()`.
     */
    private var searchKey: SearchKey = SearchKey()
    override fun initData() {
        scopeNetLife {
            val list = Post<List<LiveLabelModel>>(StringDecoder.decode(12450)).await()
            binding.rvLabel.models = list
            // The label header and the 44dp top margin are tied to whether any labels came back,
            // so an empty list leaves no gap above the results.
            binding.tvTags.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            binding.rvLabel.layoutParams =
                (binding.rvLabel.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin =
                        if (list.isNotEmpty()) dp(44) else dp(0)
                }
        }
        // This callback serves both the first load and each later page; `index` is the page number
        // the page layout is currently requesting, sent with a fixed page size of 20.
        binding.page.onRefresh {
            scope {
                val response = Get<LivesModel>(StringDecoder.decode(12437)) {
                    param(
                        StringDecoder.decode(7803),
                        this@onRefresh.index
                    )
                    param(StringDecoder.decode(7804), 20)
                    // Only one filter is sent: a non-blank `labelId` wins over the keyword,
                    // otherwise the keyword is sent even if it is null or blank.
                    if (searchKey.labelId.isNullOrBlank()) param(
                        StringDecoder.decode(12453),
                        searchKey.keyword
                    ) else param(StringDecoder.decode(12454), searchKey.labelId)
                    param(
                        StringDecoder.decode(
                            5684
                        ), AppConfig.merchantId
                    )
                    param(
                        StringDecoder.decode(
                            2392
                        ), AppConfig.currentLanguage.code
                    )
                    param(StringDecoder.decode(5403), currentTimeToMinute)

                }.await()

                // More pages are allowed while the loaded count is below the server total. For
                // example, with `total` 45, pages end at 20 and 40, both below 45, so loading
                // continues; at 45 it stops.
                addData(
                    response.records
                ) { itemCount < response.total }
            }

        }
    }


    fun search(searchKey: SearchKey) {
        this.searchKey = searchKey
        // Only the keyword decides whether results are shown and refreshed. A `SearchKey` with a
        // label id but a blank keyword only toggles the label area.
        val curHasKey = !searchKey.keyword.isNullOrBlank()
        if (!curHasKey) {
            // `models` is null until the label request finishes, which counts the same as an empty
            // list here.
            val hasLabel = binding.rvLabel.models?.isNotEmpty() ?: false
            if (hasLabel) {
                binding.rvLabel.visibility = View.VISIBLE
                binding.tvTags.visibility = View.VISIBLE
            } else {
                binding.rvLabel.visibility = View.GONE
                binding.tvTags.visibility = View.GONE
            }

        } else {
            binding.rvLabel.visibility = View.GONE
            binding.tvTags.visibility = View.GONE
        }
        binding.page.visibility = if (curHasKey) View.VISIBLE else View.GONE
        if (curHasKey) {
            // Writes the key back into the search box so that a tapped label's keyword appears as
            // the query.
            binding.searchView.setText(searchKey.keyword)
            binding.page.refresh()
        }
    }

    override fun initView() {
        binding.searchView.showSoftInput()
        binding.searchView.setSearchViewListener(object : SearchView.SearchViewListener {
            override fun onBack() {
                finish()
            }

            override fun onChange(key: String?) {
                // Clearing the text to blank runs `search()` with a blank keyword, which hides the
                // results and brings the label list back if it has items.
                if (key!!.isBlank()) {
                    search(SearchKey(keyword = key))
                }
            }

            override fun onSearch(key: String?) {
                // An empty query shows a toast and neither searches nor reports the event.
                if (TextUtils.isEmpty(key)) {
                    toast(languageString(StringDecoder.decode(12378)))
                } else {
                    key?.let {
                        search(SearchKey(keyword = it))
                    }
                    // 上报搜索直播间事件
                    HeartBeatThread.reportEvent(HeartBeatEventEnum.SEARCH_LIVE_ROOM.index)
                }
            }

        })

        binding.rvLabel.setup {
            addType<LiveLabelModel>(R.layout.item_search_live_label)
            onClick(R.id.item) {
                search(getModel<LiveLabelModel>().searchKey)
            }
        }
        binding.page.setEmptyLayout(R.layout.layout_state_empty_anchor)
        binding.rv
            .divider {
                setDivider(10, true)
                orientation = DividerOrientation.GRID
            }.setup {
                addType<LivesModel.Record>(R.layout.item_home_hot_live_list)
                onClick(R.id.item) {
                    // Besides the record itself, the record's `anchorId` and `area` are passed as
                    // two extra key/value pairs.
                    jumpToLiveRoom(
                        this@SearchLiveActivity,
                        getModel<LivesModel.Record>(),
                        StringDecoder.decode(5661) to getModel<LivesModel.Record>().anchorId,
                        StringDecoder.decode(5858) to getModel<LivesModel.Record>().area
                    )
                }

            }

    }
}
