/*
 * Shows a paged list of the user's order history for one order status, which is passed in through
 * the fragment arguments. Creating the view copies that status into the view model and fetches
 * page 1. After that, the refresh layout's callbacks call getOrderHistoryList with page 1 on
 * pull-to-refresh, or with the next page on load-more. The view model holds the current page
 * number: each fetch sets it, and a failed load-more rolls it back. Each fetch either fills or
 * extends the adapter, then finishes the refresh layout's state and toggles the empty view.
 */
package com.example.obs.player.ui.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.StringDecoder
import com.drake.channel.sendTag
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.startActivity
import com.example.obs.player.adapter.UserOrderHisAdapter
import com.example.obs.player.base.BaseFragment
import com.example.obs.player.component.data.getOrderHistoryListAsync
import com.example.obs.player.databinding.UserOrderHisFragmentBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.ui.activity.mine.record.UserOrderDetailsActivity
import com.example.obs.player.utils.DateTimeUtil
import com.example.obs.player.vm.mine.UserOrderHisViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar

class UserOrderHisFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private lateinit var binding: com.example.obs.player.databinding.UserOrderHisFragmentBinding

    private val mViewModel: UserOrderHisViewModel by viewModels()

    private val adapter: UserOrderHisAdapter by lazy {
        UserOrderHisAdapter(this).apply {
            // Tapping an item opens the details screen with the record's id as a string extra,
            // then sends a channel tag.
            itemOnClickListener = BaseItemOnClickListener { data, _ ->
                startActivity<UserOrderDetailsActivity>(StringDecoder.decode(10396) to data.id.toString())
                sendTag(StringDecoder.decode(8423))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderStatus: String) =
            UserOrderHisFragment().apply {
                // The status is stored under the same key that onCreateView reads back into the
                // view model.
                arguments = bundleOf(StringDecoder.decode(10490) to orderStatus)
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            adapter = this@UserOrderHisFragment.adapter
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = com.example.obs.player.databinding.UserOrderHisFragmentBinding.inflate(
            inflater, container, false
        )
        // Falls back to a default when that key is absent; requireArguments throws if the fragment
        // has no arguments at all.
        mViewModel.orderStatus = requireArguments().getString(
            StringDecoder.decode(10490), StringDecoder.decode(286)
        )
        initView()
        getOrderHistoryList(1)
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page counter moves forward before the request, and the catch block steps it back if
        // the request fails.
        mViewModel.pageNum++
        getOrderHistoryList(mViewModel.pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getOrderHistoryList(1)
    }

    /**
     * 获取历史订单
     *
     * @param pageNumber 用来指定页数
     */
    fun getOrderHistoryList(pageNumber: Int) {
        scopeNetLife {
            if (pageNumber == 1) {
                showLoadDialog()
            }
            mViewModel.pageNum = pageNumber
            val mainDto = getOrderHistoryListAsync(
                pageNumber,
                orderType = mViewModel.orderStatus ?: ""
            ).await()
            var subList = mainDto.records
            // Page 1 replaces the whole list, so the same path serves both the first load and
            // pull-to-refresh.
            if (pageNumber == 1) {
                if (subList != null && subList.isNotEmpty()) {
                    val nowTimeTemp = Calendar.getInstance()
                    val serviceTimeTemp = DateTimeUtil.toCalendar(
                        subList[0].nowTime,
                        StringDecoder.decode(772)
                    ) //服务端
                    // The offset is local time minus the server time on the first record. For
                    // example, local 12:00:05 against server 12:00:00 gives 5000 ms, which the
                    // adapter can use to line its times up with the server clock.
                    adapter.serviceTimeOffset =
                        nowTimeTemp.timeInMillis - serviceTimeTemp.timeInMillis
                }
                adapter.dataList = mainDto.records.toMutableList()
                binding.refreshLayout.finishRefresh()
            } else {
                // Reaching the last page stops further load-more. For example, with pages = 3,
                // loading page 3 finishes with no more data.
                if (mainDto.pages == pageNumber) {
                    adapter.addEnd(mainDto.records)
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.addEnd(mainDto.records)
                    binding.refreshLayout.finishLoadMore()
                }
            }
            // The empty view shows only when the adapter holds no items after this page is
            // applied.
            binding.emptyLayout.root.visibility =
                if (adapter.dataList.isNotEmpty()) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }.catch {
            it.printStackTrace()
            if (pageNumber == 1) {
                binding.refreshLayout.finishRefresh(false)
            } else {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again.
                mViewModel.pageNum = pageNumber - 1
                binding.refreshLayout.finishLoadMore(false)
            }
        }.finally {
            // Runs on both success and failure, so the loading indicator is always dismissed.
            cancelLoadToast()
        }
    }
}
