/*
 * Shows each bet-type group as a white row with a nested seven-column grid of its bet types, where
 * each item shows its odds. The nested adapter and grid are created the first time a holder is
 * bound and stored on holder.adapter. Later binds push new options and data into that same
 * adapter.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.databinding.ProductListOneItemBinding
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration

class BDH2ProductAdapter(context: Context) : GameProductAdapter(context) {

    /**
     * maxSelect goes straight to the nested adapter, and onBindViewHolder always supplies -1.
     * position only selects the view type whose pool size is set.
     */
    private fun loadView(
        holder: ProductViewHolder<ProductListOneItemBinding>,
        dataModel: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups,
        position: Int,
        maxSelect: Int
    ) {


      // Set on every bind so a recycled holder never keeps a different background.
      holder.binding.main.setBackgroundColor(Color.WHITE)
        val list = dataModel.betTypes
        val mAdapter: DefaultProductItemAdapter
        // Building only for a new holder keeps the decoration from being added again on each
        // rebind.
        if (holder.adapter == null) {
            mAdapter = DefaultProductItemAdapter(context)
            mAdapter?.setBaseItemOnClickListener(baseItemOnClickListener)
            // 網格由外層列表滾動，自身不滾動
            val layoutManager = object : GridLayoutManager(context, 7) {
                override fun canScrollVertically(): Boolean = false
            }
            holder.adapter = mAdapter
            holder.binding.recycler.setAdapter(holder.adapter)
            holder.binding.recycler.setLayoutManager(layoutManager)
            val pool = RecyclerView.RecycledViewPool()
            pool.setMaxRecycledViews(
                (holder.adapter as DefaultProductItemAdapter).getItemViewType(position),
                list.size
            )
            holder.binding.recycler.setRecycledViewPool(pool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            holder.binding.recycler.addItemDecoration(
                GameBetItemDecoration(
                    context,
                    10,
                    7
                )
            )
        } else {
            mAdapter = holder.adapter as DefaultProductItemAdapter
        }
        // Unlike the one-time setup above, these calls run on every bind, so circle style,
        // selection limit and odds display are reapplied to a reused nested adapter.
        mAdapter?.setCircle(true)
        mAdapter?.setMaxSelect(maxSelect)
        mAdapter?.setShowOdds(true)
        mAdapter?.setDataList(list)
        holder.adapter?.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        // Throws if dataList is null; the cast relies on onCreateViewHolder always inflating
        // product_list_one_item.
        loadView(holder as ProductViewHolder<ProductListOneItemBinding>, dataList!![position], position, -1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val view = LayoutInflater.from(context).inflate(R.layout.product_list_one_item, parent, false)
        return ProductViewHolder<ProductListOneItemBinding>(view)
    }
}
