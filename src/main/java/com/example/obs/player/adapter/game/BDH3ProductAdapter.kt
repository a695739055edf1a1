/*
 * Binds each bet-type group as a white row whose bet types fill a nested six-column grid that does
 * not scroll by itself. The grid's adapter, pool and decoration are made once per view holder and
 * kept in holder.adapter. Every bind then sets the selection limit, toast text, odds display and
 * data on that adapter and refreshes it.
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
import com.example.obs.player.databinding.ProductBdh3ListItemBinding
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration

class BDH3ProductAdapter(context: Context) : GameProductAdapter(context) {

    /**
     * maxSelect and showToast pass straight to the nested adapter; onBindViewHolder supplies the
     * same values for every row.
     */
    private fun loadView(
        holder: ProductViewHolder<ProductBdh3ListItemBinding>,
        dataModel: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups,
        position: Int,
        maxSelect: Int,
        showToast: String
    ) {
        val list = dataModel.betTypes

        holder.binding.main.setBackgroundColor(Color.WHITE)

        val adapter: DefaultProductItemAdapter
        if (holder.adapter == null) {
            adapter = DefaultProductItemAdapter(context)
            // Circle style is set only here, on creation, so it is not reapplied when a holder is
            // reused.
            adapter.setCircle(true)
            adapter.setBaseItemOnClickListener(baseItemOnClickListener)
            // 網格由外層列表滾動，自身不滾動
            val layoutManager = object : GridLayoutManager(context, 6) {
                override fun canScrollVertically(): Boolean = false
            }
            holder.adapter = adapter
            holder.binding.recycler.setAdapter(holder.adapter)
            holder.binding.recycler.setLayoutManager(layoutManager)
            val pool = RecyclerView.RecycledViewPool()
            // Caps the pool for the nested adapter's view type at the number of bet types in this
            // row.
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
                    6
                )
            )
        } else {
            adapter = holder.adapter as DefaultProductItemAdapter
        }
        // Applied on every bind because the holder, and its nested adapter, may have shown another
        // row before.
        adapter.setMaxSelect(maxSelect)
        adapter.setShowToast(showToast)
        adapter.setShowOdds(true)
        adapter.setDataList(list)
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        // dataList!! throws if the list is unset; the cast depends on the layout inflated in
        // onCreateViewHolder.
        loadView(holder as ProductViewHolder<ProductBdh3ListItemBinding>, dataList!![position], position, -1, "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val view = LayoutInflater.from(context).inflate(R.layout.product_bdh3_list_item, parent, false)
        return ProductViewHolder<ProductBdh3ListItemBinding>(view)
    }
}
