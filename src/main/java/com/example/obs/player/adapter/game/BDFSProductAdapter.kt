/*
 * Binds each outer row of a bet-type group list. The row's position picks a group title, whether
 * the group header and its top divider show, and a striped background. The row's bet types go into
 * a nested six-column grid. The grid's adapter, layout manager, pool and decoration are built once
 * per view holder and kept on holder.adapter; later binds only reset its data and options.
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
import com.example.obs.player.databinding.ProductBdfsListItemBinding
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney

import java.math.RoundingMode

class BDFSProductAdapter(context: Context) : GameProductAdapter(context) {

    /**
     * Rows 0–8 form three groups (0–1, 2–4, 5–8), and every position-dependent branch below
     * follows those boundaries.
     */
    private fun loadView(
        holder: ProductViewHolder<ProductBdfsListItemBinding>,
        dataModel: GameDetailModel.BetTypeGroupDTOList.BetTypeGroups,
        position: Int
    ) {
        val list = dataModel.betTypes

        // 按位置設置組標題
        when (position) {
            0,1->{
                holder.binding.groupName.text = StringDecoder.d(7352)
            }
            2,3,4->{
                holder.binding.groupName.text = StringDecoder.d(7351)
            }
            5,6,7,8->{
                holder.binding.groupName.text = StringDecoder.d(7350)
            }
        }

        holder.binding.tvNumLocation.text = dataModel.betTypeGroupName
        // Reads the first bet type, so betTypes must not be empty; the row shows these odds once
        // here, while the grid items hide their own.
        holder.binding.odds.text = dataModel.betTypes[0].dynamicOdds.formatMoney(CalculationMode.Normal, RoundingMode.HALF_EVEN, null)


        // 只有每組第一行（0、2、5）顯示組標題，第一組不顯示頂部分隔線
        if(position == 0 ||position == 2 ||position == 5){
            holder.binding.conGroupTop.visibility =View.VISIBLE
            // Row 0 starts the list, so only rows 2 and 5 get the divider above their header.
            if(position != 0){
                holder.binding.topDiv.visibility =View.VISIBLE
            }else{
                holder.binding.topDiv.visibility =View.GONE
            }

        }else{
            holder.binding.conGroupTop.visibility =View.GONE
            holder.binding.topDiv.visibility =View.GONE
        }

        // 按行的奇偶交替背景色，第五行起奇偶互換
        if (position < 5) {
            // Striping restarts at row 5, so each group's first row is white: rows 0, 2 and 4 are
            // white, and from row 5 on the odd rows 5 and 7 are white while rows 6 and 8 take the
            // parsed color.
            holder.binding.tvNumLocation.setBackgroundColor(if(position%2==0) Color.WHITE else Color.parseColor(StringDecoder.d(7294)))
            holder.binding.recycler.setBackgroundColor(if(position%2==0) Color.WHITE else Color.parseColor(StringDecoder.d(7294)))
        }
        else {
            holder.binding.tvNumLocation.setBackgroundColor(if(position%2==1) Color.WHITE else Color.parseColor(StringDecoder.d(7294)))
            holder.binding.recycler.setBackgroundColor(if(position%2==1) Color.WHITE else Color.parseColor(StringDecoder.d(7294)))
        }
        val adapter: DefaultProductItemAdapter
        // Setup runs only for a new holder, because decorations accumulate on a RecyclerView and
        // would be added again on every rebind.
        if (holder.adapter == null) {
            adapter = DefaultProductItemAdapter(context)
            adapter.setCircle(true)
            adapter.setBaseItemOnClickListener(baseItemOnClickListener)
            val layoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter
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
            // The decoration gets the same 6 as the grid's span count.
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
        // Set on every bind because a reused holder's nested adapter may still hold options from
        // the row it showed before.
        adapter.setMaxSelect(-1)
        adapter.setShowToast("")
        adapter.setShowOdds(false)
        adapter.setDataList(list)
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        // Throws if dataList is null; the cast holds only because onCreateViewHolder always
        // inflates the BDFS item layout, whatever the viewType.
        loadView(holder as ProductViewHolder<ProductBdfsListItemBinding>, dataList!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder<*> {
        val view = LayoutInflater.from(context).inflate(R.layout.product_bdfs_list_item, parent, false)
        return ProductViewHolder<ProductBdfsListItemBinding>(view)
    }
}
