/*
 * Shows a list of bet type groups in which each row hosts its own nested five-column grid of
 * options, driven by a DefaultProductItemAdapter. onCreateViewHolder inflates the row, and
 * onBindViewHolder hands the group to loadView. On a holder's first bind, loadView builds the
 * inner adapter and grid and caches the adapter on ProductViewHolder.adapter. On every bind it
 * then resets the adapter's limits and swaps in the group's betTypes. The click listener must be
 * set before rows are first bound, because it is only passed to inner adapters when they are
 * created.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.obs.player.R
import com.example.obs.player.adapter.BaseRecyclerAdapter
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups
import com.example.obs.player.databinding.ProductBdh3ListItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration

class GloSanShuProductAdapter(context: Context) :
    BaseRecyclerAdapter<ViewDataBindingViewHolder<*>, BetTypeGroups>(context) {
    /**
     * This is read only when an inner adapter is first created, so later changes do not reach rows
     * that are already bound.
     */
    var baseItemOnClickListener: BaseItemOnClickListener<BetTypes>? = null

    private fun loadView(
        holder: ProductViewHolder<ProductBdh3ListItemBinding>,
        data: BetTypeGroups,
        position: Int,
        maxSelect: Int,
        toast: String
    ) {
        val betTypes = data.betTypes

        holder.binding.main.setBackgroundColor(Color.WHITE)
        val adapter: DefaultProductItemAdapter?
        if (holder.adapter == null) {
            adapter = DefaultProductItemAdapter(context)
            adapter.isCircle = true
            adapter.setBaseItemOnClickListener(baseItemOnClickListener)
            // 网格布局，列表自身不纵向滚动
            val gridLayoutManager = object : GridLayoutManager(context, 5) {
                override fun canScrollVertically(): Boolean = false
            }
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = gridLayoutManager
            val pool = RecyclerView.RecycledViewPool()
            // The pool's capacity comes from the size of the group bound the first time and from
            // the view type the inner adapter reports for the outer position. It is not resized on
            // later binds.
            pool.setMaxRecycledViews(
                (holder.adapter as DefaultProductItemAdapter).getItemViewType(position),
                betTypes.size
            )
            holder.binding.recycler.setRecycledViewPool(pool)
            // Without an item animator, notifyDataSetChanged below swaps the contents without
            // animating.
            holder.binding.recycler.itemAnimator = null
            holder.binding.recycler.isNestedScrollingEnabled = false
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
            adapter = holder.adapter as DefaultProductItemAdapter?
        }
        // These values are reapplied on each bind because the same inner adapter serves whichever
        // group the holder shows next.
        adapter!!.maxSelect = maxSelect
        adapter.setShowToast(toast)
        adapter.isShowOdds = false
        (holder.adapter as DefaultProductItemAdapter).dataList = betTypes
        (holder.adapter as DefaultProductItemAdapter).notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        // Every row is bound with a maxSelect of -1 and an empty toast, which loadView passes
        // through unchanged.
        val game = dataList[position]
        loadView(
            holder as ProductViewHolder<ProductBdh3ListItemBinding>,
            game,
            position, -1, ""
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.product_bdh3_list_item, parent, false)
        return ProductViewHolder<ProductBdh3ListItemBinding?>(view)
    }

    class ProductViewHolder<Bingding : ViewDataBinding?>(view: View) :
        ViewDataBindingViewHolder<Bingding>(view) {
        /**
         * Holds the inner adapter across recycling. It stays null until loadView first runs for
         * this holder.
         */
        var adapter: BaseRecyclerAdapter<*, *>? = null
    }
}
