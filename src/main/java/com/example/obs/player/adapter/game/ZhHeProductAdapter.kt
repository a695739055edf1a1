/*
 * Binds a list of bet-type groups into rows, each showing a group name above a six-column grid of
 * that group's bet types. onCreateViewHolder inflates the row layout, and onBindViewHolder casts
 * the holder and passes the group at that position to loadView. loadView alternates the row
 * background and hides the row-level odds. It builds the nested DefaultProductItemAdapter and its
 * grid only once per holder, then on every bind reapplies that adapter's settings and replaces its
 * data. The click listener inherited from GameProductAdapter is handed to each nested adapter when
 * it is created.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.databinding.ProductListItemBinding
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration

class ZhHeProductAdapter(context: Context) : GameProductAdapter(context) {

    private fun loadView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups,
        position: Int
    ) {
        val betTypes: List<BetTypes> = bean.betTypes
        // Odd positions get white and even positions get a decoded color, so neighbouring rows
        // alternate; for example, position 3 is white and position 4 is not.
        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(StringDecoder.decode(7438)))
        }
        // Odds are hidden on the row because the nested adapter shows them on each item, through
        // setShowOdds(true) below.
        holder.binding.odds.visibility = View.GONE

        holder.binding.groupName.text = bean.getBetTypeGroupName()

        // The nested adapter and its grid are built only the first time a holder is bound. A
        // recycled holder reuses them, so the item decoration is set only
        // once. If this setup ran on every bind, the decoration would be added again each time.
        val adapter: DefaultProductItemAdapter = if (holder.adapter == null) {
            val tempAdapter = DefaultProductItemAdapter(context)
            // Circle style depends only on the first bet type's content, so a group must hold at
            // least one bet type when it is bound.
            tempAdapter.setCircle(
                bean.getBetTypes()[0].betTypeContent.contains(StringDecoder.decode(7439))
                        || bean.getBetTypes()[0].betTypeContent.contains(StringDecoder.decode(7440))
            )

            tempAdapter.baseItemOnClickListener = baseItemOnClickListener
            val linearLayoutManager = GridLayoutManager(context, 6)
            holder.adapter = tempAdapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = linearLayoutManager
            val recycledViewPool = RecyclerView.RecycledViewPool()
            // The pool keeps up to betTypes.size views of one view type, sized from the group
            // bound when the holder was first set up.
            recycledViewPool.setMaxRecycledViews(
                holder.adapter!!.getItemViewType(position), betTypes.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.itemAnimator = null
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            holder.binding.recycler.addItemDecoration(GameBetItemDecoration(context, 10, 6))
            tempAdapter
        } else {
            holder.adapter as DefaultProductItemAdapter
        }

        // These settings run on every bind, including for a reused adapter, so a recycled row
        // takes the current group's circle style rather than the one it was built with.
        adapter.maxSelect = -1
        adapter.showToast = ""
        adapter.setShowOdds(true)
        adapter.setCircle(
            bean.getBetTypes()[0].betTypeContent.contains(StringDecoder.decode(7439))
                    || bean.getBetTypes()[0].betTypeContent.contains(StringDecoder.decode(7440))
        )
        (holder.adapter as DefaultProductItemAdapter).setDataList(betTypes)
        // A full refresh follows because the whole item list has just been replaced.
        holder.adapter!!.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        // dataList must be set before any bind, since the !! throws when it is null.
        val bean = dataList!![position]
        loadView(holder as ProductViewHolder<ProductListItemBinding>, bean, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val view: View = LayoutInflater.from(context)
            .inflate(
                R.layout.product_list_item, parent, false
            )
        return ProductViewHolder<ProductListItemBinding>(view)
    }
}
