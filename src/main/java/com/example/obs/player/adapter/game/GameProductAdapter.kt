/*
 * Binds a list of bet-type groups, one per row, where each row holds a nested grid RecyclerView
 * that lists that group's bet types. getItemViewType picks a row layout from the shared
 * productGroupId, goodsId and fatherId fields, onCreateViewHolder inflates it, and
 * onBindViewHolder works out the type again and hands the row to one load…View method. Those
 * methods pad some bet lists with hidden placeholder entries, set the row's background and title
 * odds, then build or reuse a child adapter stored on ProductViewHolder.adapter and push the list
 * into it. The three id fields should be set before the list is shown, because rows already bound
 * keep their old layout until they are rebound.
 */
package com.example.obs.player.adapter.game

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

import com.StringDecoder.decode
import com.drake.net.utils.scope
import com.example.obs.player.R
import com.example.obs.player.adapter.BaseRecyclerAdapter
import com.example.obs.player.adapter.ViewDataBindingViewHolder
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups
import com.example.obs.player.constant.GameMethod
import com.example.obs.player.databinding.ProductListItem2Binding
import com.example.obs.player.databinding.ProductListItemBinding
import com.example.obs.player.databinding.ProductListOneItemBinding
import com.example.obs.player.databinding.ProductOnemwingoListItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.ui.widget.decoration.GameBetItemDecoration
import com.example.obs.player.utils.GameUtils
import com.example.obs.player.utils.formatNumberWithSpace
import com.example.obs.player.utils.ResourceUtils

/**
 * Open so a subclass can override resetBet and setRandomBet; context and dataList are not declared
 * here and are read as inherited members by the binding code.
 */
open class GameProductAdapter(context: Context) :
    BaseRecyclerAdapter<ViewDataBindingViewHolder<*>, BetTypeGroups>(context) {
    /**
     * Builds a vertical divider drawn with a solid ColorDrawable; Color.parseColor throws
     * IllegalArgumentException if the decoded string is not a colour it can parse.
     */
    private fun getDividingLine(): DividerItemDecoration {
        val itemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        itemDecoration.setDrawable(ColorDrawable(Color.parseColor(decode(0x1c7a))))
        return itemDecoration
    }

    /**
     * Leaves the RecyclerView with exactly one decoration, so a reused nested grid does not stack
     * a new spacing every time its child adapter is rebuilt.
     */
    private fun replaceItemDecoration(recycler: RecyclerView, decoration: RecyclerView.ItemDecoration) {
        while (recycler.itemDecorationCount > 0) {
            // Index 0 is taken each time because every removal shifts the remaining decorations
            // down and lowers itemDecorationCount.
            recycler.removeItemDecorationAt(0)
        }
        recycler.addItemDecoration(decoration)
    }

    /**
     * This and the next two predicates each compare a bet-type group id with one decoded constant;
     * only the span-size lookup in loadOneWinGOView calls them.
     */
    private fun isColor(betTypeGroupId: String): Boolean {
        return betTypeGroupId == decode(0x1c7b)
    }

    private fun isDigital(betTypeGroupId: String): Boolean {
        return betTypeGroupId == decode(0x1c7c)
    }

    private fun isZhenghe(betTypeGroupId: String): Boolean {
        return betTypeGroupId == decode(0x1c7d)
    }

    /**
     * Handed to a child adapter only when that adapter is created, not when it is reused, so
     * assigning a new listener after rows exist reaches only grids built afterwards.
     */
    var baseItemOnClickListener: BaseItemOnClickListener<BetTypes>? = null
    /**
     * A null value equals none of the decoded ids, so with no group id set the view type comes
     * only from the goodsId and fatherId checks.
     */
    var productGroupId: String? = null
    /**
     * goodsId is compared directly with one decoded id for the type 5 layout; both goodsId and
     * fatherId also go to the GameUtils checks used in typing and binding.
     */
    var goodsId: String = ""
    var fatherId: String = ""

    /**
     * The checks run in priority order and the first match wins: one of nineteen productGroupIds,
     * or checkMethodLm, gives 1; one single id gives 2; four more ids give 3; checkLHCyx gives 4;
     * one goodsId gives 5; anything else falls to 100. Position is never read, so for one set of
     * ids every row in the list gets the same type.
     */
    override fun getItemViewType(position: Int): Int {
        if (decode(0x1c85) == productGroupId || decode(0x1c86) == productGroupId ||
            decode(0x1c87) == productGroupId || decode(0x1c88) == productGroupId ||
            decode(0x1c89) == productGroupId || decode(0x1c8a) == productGroupId ||
            decode(0x1c8b) == productGroupId || decode(0x1c8c) == productGroupId ||
            decode(0x1c8d) == productGroupId || decode(0x1c8e) == productGroupId ||
            decode(0x1c8f) == productGroupId || decode(0x1c90) == productGroupId ||
            decode(0x1c91) == productGroupId || decode(0x1c92) == productGroupId ||
            decode(0x1c93) == productGroupId || decode(0x1c94) == productGroupId ||
            decode(0x1c95) == productGroupId || decode(0x1c96) == productGroupId ||
            decode(0x1c97) == productGroupId || GameUtils.checkMethodLm(goodsId, fatherId)
        ) {
            // 1 selects the eight-column one-item layout bound by loadOneView.
            return 1
        }
        if (decode(0x1c98) == productGroupId) {
            return 2
        }
        if (decode(0x1c99) == productGroupId || decode(0x1c9a) == productGroupId
            || decode(0x1c9b) == productGroupId || decode(0x1c9c) == productGroupId
        ) {
            return 3
        }
        // Reached only when no productGroupId above matched, so a group id in the earlier lists
        // outranks this check.
        if (GameUtils.checkLHCyx(goodsId, fatherId)) {
            return 4
        }
        if (goodsId == decode(0x1c9d)) {
            return 5
        }
        // The fallback type; onBindViewHolder routes it further by the contents of each group's
        // bet types.
        return 100
    }

    /**
     * Maps type codes to layouts: 1 to the one-item layout, 2 and the fallback to
     * product_list_item, 3 and 4 both to product_list_item2, and 5 to the onemwingo layout.
     */
    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): ProductViewHolder<out ViewDataBinding> {
        // Every branch of the when, the else included, assigns it, so the return never meets it
        // uninitialised.
        lateinit var viewHolder: ProductViewHolder<out ViewDataBinding>
        when (viewType) {
            1 -> {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.product_list_one_item, group, false)
                // Generic arguments are erased at runtime, so the binding casts in
                // onBindViewHolder hold only if the type code on bind matches the one this holder
                // was created with.
                viewHolder = ProductViewHolder<ProductListOneItemBinding>(inflate)
            }

            2 -> {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.product_list_item, group, false)
                viewHolder = ProductViewHolder<ProductListItemBinding>(inflate)
            }

            3 -> {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.product_list_item2, group, false)
                viewHolder = ProductViewHolder<ProductListItem2Binding>(inflate)
            }

            // Types 3 and 4 share this layout; they differ only in the arguments onBindViewHolder
            // passes to load7View.
            4 -> {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.product_list_item2, group, false)
                viewHolder = ProductViewHolder<ProductListItem2Binding>(inflate)
            }

            5 -> {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.product_onemwingo_list_item, group, false)
                viewHolder = ProductViewHolder<ProductOnemwingoListItemBinding>(inflate)
            }

            else -> {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.product_list_item, group, false)
                viewHolder = ProductViewHolder<ProductListItemBinding>(inflate)
            }
        }
        return viewHolder;
    }

    /**
     * A no-op here; open so a subclass can supply the behaviour.
     */
    open fun resetBet() {
    }

    /**
     * A no-op here, open for the same reason as resetBet.
     */
    open fun setRandomBet() {
    }

    /**
     * Works out the row's type again and dispatches to one loader, passing the grid options each
     * case needs: circle items, a selection cap, a toast text and whether odds sit in the title.
     * dataList!! throws if no list was set, and every holder cast assumes getItemViewType answers
     * now as it did when the holder was created.
     */
    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        val groups = dataList!![position]
        // Type 1 splits three ways: one productGroupId caps selection at 3, four others cap it at
        // 10 with item odds off, and the rest go through checkMethodLm, which chooses a cap of 6
        // or 8 with circle items.
        if (1 == getItemViewType(position)) {
            if (decode(0x1c91) == productGroupId) {
                loadOneView(
                    holder as ProductViewHolder<ProductListOneItemBinding>,
                    groups, position, false, 3, true
                )
            } else if (decode(0x1c93) == productGroupId
                || decode(0x1c94) == productGroupId || decode(0x1c95) == productGroupId
                || decode(0x1c96) == productGroupId
            ) {
                loadOneView(
                    holder as ProductViewHolder<ProductListOneItemBinding>,
                    groups, position, false, 10, false
                )
            } else {
                if (GameUtils.checkMethodLm(goodsId, fatherId)) {
                    if (GameUtils.checkMethodX5rxX4rx(goodsId, groups.betTypeGroupId)) {
                        loadOneView(
                            holder as ProductViewHolder<ProductListOneItemBinding>,
                            groups, position, true, 6, true
                        )
                    } else if (GameUtils.checkMethodX3rxX3qzX3qz_X2rxX2lzX2lz_(
                            goodsId,
                            groups.betTypeGroupId
                        )
                    ) {
                        loadOneView(
                            holder as ProductViewHolder<ProductListOneItemBinding>,
                            groups, position, true, 8, true
                        )
                    }
                } else {
                    // Type 1 rows matched by productGroupId rather than checkMethodLm get a cap of
                    // -1 and no circle items.
                    loadOneView(
                        holder as ProductViewHolder<ProductListOneItemBinding>,
                        groups, position, false, -1, true
                    )
                }
            }
        } else if (2 == getItemViewType(position)) {
            // Type 2 uses the six-column default grid with no toast text and title odds off.
            loadDefaultView(
                holder as ProductViewHolder<ProductListItemBinding>,
                groups, position, null, -1, "", false
            )
        } else if (3 == getItemViewType(position)) {
            // Type 3 caps selection at 10 and shows odds in the title; type 4 below uses the same
            // toast text but passes -1 and hides the title odds.
            load7View(
                holder as ProductViewHolder<ProductListItem2Binding>,
                groups, position, false, 10, ResourceUtils.getString(decode(0x1ca8)), true
            )
        } else if (4 == getItemViewType(position)) {// 六合彩特殊
            load7View(
                holder as ProductViewHolder<ProductListItem2Binding>,
                groups, position, false, -1, ResourceUtils.getString(decode(0x1ca8)), false
            )
        } else {
            // For the fallback type the bet contents decide the layout: the betTypeContent strings
            // are tested against three GameMethod patterns in order, and only when all three fail
            // do the SSC and fatherId checks run.
            val codes = ArrayList<String>()
            for (lhc in groups.betTypes) {
                codes.add(lhc.betTypeContent)
            }
            if (GameMethod.isLongOrShortCards(codes)) {
                loadTwoView(
                    holder as ProductViewHolder<ProductListItemBinding>,
                    groups, position
                )
            } else if (GameMethod.isSanJun(codes)) {
                loadThreeView(
                    holder as ProductViewHolder<ProductListItemBinding>,
                    groups, position
                )
            } else if (GameMethod.isWeiShai(codes)) {
                loadFourView(
                    holder as ProductViewHolder<ProductListItemBinding>,
                    groups, position
                )
            } else if (GameUtils.checkSSC(goodsId)) {
                // Within SSC games one group check pads the list through loadFiveView, a fatherId
                // check moves to loadSixView, whose cap comes from the group itself, and every
                // other group falls back to the default grid.
                if (GameUtils.checkMethodWwQwBwSwGwZh(groups.betTypeGroupId, fatherId)) {
                    loadFiveView(
                        holder as ProductViewHolder<ProductListItemBinding>,
                        groups, position, false, -1, "", false
                    )
                } else if (GameUtils.checkSSCZx3Zx6FatherId(fatherId)) {
                    loadSixView(
                        holder as ProductViewHolder<ProductListItemBinding>,
                        groups, position, false, ResourceUtils.getString(decode(0x1ca9)), true
                    )
                } else {
                    loadDefaultView(
                        holder as ProductViewHolder<ProductListItemBinding>,
                        groups, position, null, -1, "", false
                    )
                }
            } else {
                // The first three fatherIds pass isCircle false; the other branches pass null for
                // it.
                if (fatherId in arrayOf(
                        decode(0x1cac),
                        decode(0x1caa),
                        decode(0x1cab)
                    )
                ) {
                    loadDefaultView(
                        holder as ProductViewHolder<ProductListItemBinding>,
                        groups, position, false, -1, "", false
                    )
                } else if (fatherId in arrayOf(
                        decode(0x1cad), decode(0x1cae), decode(0x1caf),
                        decode(0x1cb0), decode(0x1cb1), decode(0x1cb2)
                    )
                ) {
                    // Here isShowTitleOdds is null rather than false, which in loadDefaultView
                    // hides odds on the items as well as in the title.
                    loadDefaultView(
                        holder as ProductViewHolder<ProductListItemBinding>,
                        groups, position, null, -1, "", null
                    )
                } else {
                    // Type 5 rows have no branch of their own above; they reach loadOneWinGOView
                    // here, when none of the content, SSC or fatherId checks matched first, and
                    // this is the only path that casts to the onemwingo binding.
                    if (goodsId == decode(0x1c9d)) {
                        loadOneWinGOView(
                            holder as ProductViewHolder<ProductOnemwingoListItemBinding>,
                            groups, position, null, -1, "", false
                        )
                    } else {
                        loadDefaultView(
                            holder as ProductViewHolder<ProductListItemBinding>,
                            groups, position, null, -1, "", false
                        )
                    }
                }
            }
        }
    }

    /**
     * @param isShowTitleOdds 标题右边是否显示赔率
     */
    fun load7View(
        holder: ProductViewHolder<ProductListItem2Binding>,
        bean: BetTypeGroups, position: Int,
        isCircle: Boolean,
        maxSelect: Int,
        showToast: String?,
        isShowTitleOdds: Boolean
    ) {
        // Fills a product_list_item2 row with a three-column ProductItem5Adapter grid; when
        // isShowTitleOdds is true the group name and odds show in the title and the item cells
        // hide their odds, because showOdds is set to the inverse.
        val lotteryContents1 = bean.betTypes

        // Odd positions are white and even ones use a decoded colour, so position 0 takes the
        // colour and rows alternate down the list.
        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1c7e)))
        }


        if (isShowTitleOdds) {
            var selectSize = 0   //  选中个数

            // Only for groups where checkLHCGxzGxbz matches does the number of selected bet types
            // change which odds the title shows.
            if (GameUtils.checkLHCGxzGxbz(goodsId, bean.betTypeGroupId)) {
                for (i in lotteryContents1.indices) {
                    if (lotteryContents1.get(i).isSelect) {
                        selectSize++
                    }
                }
            }
            //是否大于0
            selectSize = if (selectSize > 0) selectSize - 1 else selectSize

            // The index is the selected count minus one: with three selected the title shows
            // betTypes[2]'s odds, and with none selected, or for other groups, betTypes[0]'s, so
            // the group needs at least one bet type.
            val maxOdd =lotteryContents1[selectSize].dynamicOdds
            holder.binding.odds.text = maxOdd.formatNumberWithSpace()
            //右边赔率
            holder.binding.odds.visibility = View.VISIBLE
            //左边文字
            holder.binding.groupName.visibility = View.VISIBLE
            holder.binding.groupName.text = bean.betTypeGroupName
        } else {
            //设置值不可见

            //右边赔率
            holder.binding.odds.visibility = View.GONE
            //左边文字
            holder.binding.groupName.visibility = View.GONE
        }

        var adapter: ProductItem5Adapter? = null
        // Only load7View binds product_list_item2 holders, so the stored adapter is either null or
        // the ProductItem5Adapter built here.
        if (holder.adapter == null) {

            adapter = ProductItem5Adapter(context)
            adapter.circle = isCircle
            adapter.baseItemOnClickListener = baseItemOnClickListener
            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 3)
            holder.adapter = adapter

            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            // The child adapter is asked for its view type at the outer row's position, and this
            // row's own pool keeps up to betTypes.size recycled views of that type.
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as ProductItem5Adapter).getItemViewType(
                    position
                ), lotteryContents1.size
            )

            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            // With no item animator, the notifyDataSetChanged at the end redraws the grid at once
            // instead of animating each cell.
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            // Added only on creation, which happens once per holder here, so this grid carries one
            // decoration.
            holder.binding.recycler.addItemDecoration(GameBetItemDecoration(context,10,3))
        } else {
            adapter = holder.adapter as ProductItem5Adapter?

        }


        // 设置最大允许选中个数
        adapter!!.maxSelect = maxSelect
        // The !! throws on null; both callers of load7View pass a string from ResourceUtils.
        adapter.showToast = showToast!!
        adapter.showOdds = !isShowTitleOdds

        (holder.adapter as ProductItem5Adapter).setDataList(lotteryContents1)
        // The whole list is set and redrawn on every bind, because a recycled holder may last have
        // shown a different group.
        holder.adapter!!.notifyDataSetChanged()
    }

    fun loadSixView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: BetTypeGroups, position: Int,
        isCircle: Boolean,
        showToast: String?,
        isShowOdds: Boolean
    ) {
        // Six-column DefaultProductItem2Adapter grid whose selection cap comes from bean.more
        // rather than a parameter; the title always shows betTypes[0]'s odds, so the group needs
        // at least one bet type.
        val lotteryContents = bean.betTypes
        var adapter: DefaultProductItem2Adapter
        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1c7e)))
        }
        val maxOdd = lotteryContents[0].dynamicOdds
        holder.binding.odds.text = maxOdd.formatNumberWithSpace()
        //右边赔率
        holder.binding.odds.visibility = View.VISIBLE

        holder.binding.groupName.text = bean.betTypeGroupName

        // product_list_item holders are shared by this method, loadFiveView, loadFourView,
        // loadThreeView, loadTwoView and loadDefaultView, so the stored adapter may belong to
        // another loader and is rebuilt when its type does not match.
        if (holder.adapter !is DefaultProductItem2Adapter) {
            adapter = DefaultProductItem2Adapter(context)
            adapter.circle = isCircle
            adapter.baseItemOnClickListener = baseItemOnClickListener
            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter

            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as DefaultProductItem2Adapter).getItemViewType(
                    position
                ), lotteryContents.size
            )

            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            // Replacing instead of adding matters here, since a holder last built by another
            // loader still carries that loader's spacing for a different column count.
            replaceItemDecoration(holder.binding.recycler, GameBetItemDecoration(context,10,6))
        } else {
            adapter = holder.adapter as DefaultProductItem2Adapter

        }

        // 设置最大允许选中个数
        adapter.maxSelect = bean.more
        adapter.showToast = showToast!!
        adapter.showOdds = !isShowOdds
        // Set on every bind, so circle ends up true whatever isCircle was at creation.
        adapter.circle=true
        (holder.adapter as DefaultProductItem2Adapter).setDataList(lotteryContents)
        holder.adapter!!.notifyDataSetChanged()
    }


    /**
     * 两面、连码 特殊
     */
    fun loadOneView(
        holder: ProductViewHolder<ProductListOneItemBinding>,
        bean: BetTypeGroups, position: Int, isCircle: Boolean, maxSelect: Int,
        isShowOdds: Boolean
    ) {
        // Always white, with no striping; the grid has eight columns.
        holder.binding.main.setBackgroundColor(Color.WHITE)

        //数据加工
        var lotteryContents: MutableList<BetTypes> = ArrayList()
        // For these two productGroupIds the list is copied and the same hidden placeholder object
        // fills slots 4 to 7: items 0 to 3 take half the first row and item 4 lands at index 8,
        // the start of the second row. Groups with fewer than four bet types get no placeholders.
        if (decode(0x1c85) == productGroupId || decode(0x1c92) == productGroupId) {
            for (i in bean.betTypes.indices) {
                lotteryContents.add(bean.betTypes[i])
                if (i == 3) {
                    val lhcContent1 = BetTypes()
                    lhcContent1.hidden = true
                    lotteryContents.add(4, lhcContent1)
                    lotteryContents.add(5, lhcContent1)
                    lotteryContents.add(6, lhcContent1)
                    lotteryContents.add(7, lhcContent1)
                }
            }
        } else {
            // Otherwise the group's own list object is what setDataList receives.
            lotteryContents = bean.betTypes
        }

        // 设置数据
        val adapter: DefaultProductItemAdapter
        // Only loadOneView binds product_list_one_item holders, so after the first bind the stored
        // adapter is reused.
        if (holder.adapter != null && holder.adapter is DefaultProductItemAdapter) {
            adapter = holder.adapter as DefaultProductItemAdapter
        } else {
            adapter = DefaultProductItemAdapter(context)
            adapter.baseItemOnClickListener = baseItemOnClickListener
            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 8)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as DefaultProductItemAdapter).getItemViewType(
                    position
                ), lotteryContents.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            holder.binding.recycler.addItemDecoration(GameBetItemDecoration(context,10,8))
        }

        // Set on every bind, since one holder can serve groups with different caps (3, 6, 8, 10 or
        // -1) and odds settings.
        adapter.run {
            this.circle = isCircle
            this.maxSelect = maxSelect
            this.showOdds = isShowOdds
        }
        (holder.adapter as DefaultProductItemAdapter).setDataList(lotteryContents)
        holder.adapter?.notifyDataSetChanged()
    }

    /**
     * 默认通用布局
     */
    fun loadDefaultView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: BetTypeGroups, position: Int,
        isCircle: Boolean?,
        maxSelect: Int,
        showToast: String?,
        isShowTitleOdds: Boolean?
    ) {
        //数据加工
        var lotteryContents: MutableList<BetTypes> = ArrayList()
        // For four productGroupIds, groups passing checkLHCTmtws get two hidden placeholders after
        // the tenth item: items 0 to 9 fill the first row and four cells of the second, the blanks
        // fill the last two cells, and item 10 starts the third row. Fewer than ten items means no
        // padding.
        if (decode(0x1c9f) == productGroupId || decode(0x1ca0) == productGroupId || decode(0x1ca1) == productGroupId
            || decode(0x1ca2) == productGroupId
        ) {
            if (GameUtils.checkLHCTmtws(goodsId, bean.betTypeGroupId)) {
                for (i in bean.betTypes.indices) {
                    lotteryContents.add(bean.betTypes[i])
                    if (i == 9) {
                        val lhcContent1 = BetTypes()
                        lhcContent1.hidden = true
                        lotteryContents.add(10, lhcContent1)
                        lotteryContents.add(11, lhcContent1)
                    }
                }
            } else {
                lotteryContents = bean.betTypes
            }
        } else if (decode(0x1ca3) == bean.betTypeGroupId || decode(0x1ca4) == bean.betTypeGroupId
            || decode(0x1ca5) == bean.betTypeGroupId
        ) {
            for (i in bean.betTypes.indices) {
                lotteryContents.add(bean.betTypes[i])
                if (i == 3) {
                    val lhcContent1 = BetTypes()
                    lhcContent1.hidden = true
                    lotteryContents.add(4, lhcContent1)
                    lotteryContents.add(5, lhcContent1)
                }
            }
        } else {
            lotteryContents = bean.betTypes
        }

        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            // Even rows here take their own decoded colour constant rather than the one the other
            // loaders use.
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1ca6)))
        }
        if (isShowTitleOdds == true) {
            var selectSize = 0   //  选中个数

            // The same selected-count rule as in load7View: the count is taken over the padded
            // list and the odds are read from bean.betTypes, betTypes[0] when nothing is selected.
            if (GameUtils.checkLHCGxzGxbz(goodsId, bean.betTypeGroupId)) {
                for (i in lotteryContents.indices) {
                    if (lotteryContents.get(i).isSelect) {
                        selectSize++
                    }
                }
            }
            //是否大于0
            selectSize = if (selectSize > 0) selectSize - 1 else selectSize

            val maxOdd = bean.betTypes[selectSize].dynamicOdds

            holder.binding.odds.text = maxOdd.formatNumberWithSpace()
            //右边赔率
            holder.binding.odds.visibility = View.VISIBLE
        } else {
            //右边赔率
            holder.binding.odds.visibility = View.GONE
        }

        holder.binding.groupName.text = bean.betTypeGroupName

        //设置容器适配器
        val adapter: DefaultProductItemAdapter
        // The class check lets a holder first bound by another loader, subclasses included,
        // switch to this adapter. A new adapter is built in that case.
        if (holder.adapter?.javaClass == DefaultProductItemAdapter::class.java) {
            adapter = holder.adapter as DefaultProductItemAdapter
        } else {
            adapter = DefaultProductItemAdapter(context)
            adapter.circle = isCircle
            adapter.baseItemOnClickListener = baseItemOnClickListener
            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as DefaultProductItemAdapter).getItemViewType(
                    position
                ), lotteryContents.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            // Keeps the inner grid out of nested scrolling, so scroll gestures stay with the outer
            // list.
            holder.binding.recycler.setNestedScrollingEnabled(false)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            replaceItemDecoration(holder.binding.recycler, GameBetItemDecoration(context,10,6))
        }
        // 设置最大允许选中个数
        adapter.maxSelect = maxSelect
        adapter.showToast = showToast!!
        // true gives false, false gives true, and null gives false, so item odds show only when
        // title odds are switched off explicitly with false.
        adapter.showOdds = isShowTitleOdds != null && !isShowTitleOdds

        (holder.adapter as DefaultProductItemAdapter).setDataList(lotteryContents)
        holder.adapter!!.notifyDataSetChanged()
    }

    private fun loadOneWinGOView(
        holder: ProductViewHolder<ProductOnemwingoListItemBinding>,
        bean: BetTypeGroups, position: Int,
        isCircle: Boolean?,
        maxSelect: Int,
        showToast: String?,
        isShowOdds: Boolean?
    ) {
        var lotteryContents: MutableList<BetTypes> = ArrayList()
        // The group's own list is used unchanged, with no padding.
        lotteryContents = bean.betTypes
        var adapter: OneWinGoProductItemAdapter
        if (holder.adapter != null && holder.adapter is OneWinGoProductItemAdapter) {
            adapter = holder.adapter as OneWinGoProductItemAdapter
        } else {
            adapter = OneWinGoProductItemAdapter(context)
            adapter.circle = isCircle
            adapter.baseItemOnClickListener = baseItemOnClickListener
            // 60 is divisible by 20, 15 and 12, so every span size returned below fills whole rows
            // with no remainder.
            val manager = GridLayoutManager(context, 60)

            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as OneWinGoProductItemAdapter).getItemViewType(
                    position
                ), lotteryContents.size
            )

            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setNestedScrollingEnabled(false)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)

        }
        // The grid has 60 columns, so the span size fixes how many items sit on a row: 20
        // gives 3 per row, 15 gives 4, and 12 gives 5. The lookup is set on every bind, so it
        // follows the group bound now.
        (holder.binding.recycler.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Position is not read, so every cell in one group gets the same span; isDigital
                // and the default both give 12, so only isColor and isZhenghe groups change the
                // row width.
                override fun getSpanSize(position: Int): Int {
                    //设置每个item的列数
                    return if (isColor(bean.betTypeGroupId))
                    //颜色
                        20
                    else if (isDigital(bean.betTypeGroupId))
                        12
                    //数字
                    else if (isZhenghe(bean.betTypeGroupId))
                        15
                    //整合 15
                    else
                        12
                }
            }

        // 设置最大允许选中个数
        adapter.maxSelect = maxSelect
        adapter.showToast = showToast!!
        // True only for an explicit false; the one call site passes false, so the item cells show
        // odds.
        adapter.showOdds = isShowOdds == false

        (holder.adapter as OneWinGoProductItemAdapter).setDataList(lotteryContents)
        holder.adapter!!.notifyDataSetChanged()

        scope {
        }
    }

    private fun loadFiveView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: BetTypeGroups, position: Int,
        isCircle: Boolean,
        maxSelect: Int,
        showToast: String,
        isShowTitleOdds: Boolean
    ) {
        // Always copies the list and inserts two hidden placeholders after the tenth item, so ten
        // items plus two blanks fill exactly two six-column rows and item 10 starts the third;
        // with fewer than ten items nothing is inserted.
        val lotteryContents = ArrayList<BetTypes>()

        for (i in bean.betTypes.indices) {
            lotteryContents.add(bean.betTypes[i])
            if (i == 9) {
                val lhcContent1 = BetTypes()
                lhcContent1.hidden = true
                lotteryContents.add(10, lhcContent1)
                lotteryContents.add(11, lhcContent1)
            }
        }

        var adapter: DefaultProductItemAdapter
        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1c7e)))
        }

        holder.binding.groupName.text = bean.betTypeGroupName
        // Checked with is, so a DefaultProductItem3Adapter left by an earlier bind is reused,
        // while the plain DefaultProductItemAdapter from loadDefaultView is replaced; the new
        // instance fits the DefaultProductItemAdapter variable, so it is a subtype of that class.
        if (holder.adapter !is DefaultProductItem3Adapter) {
            adapter = DefaultProductItem3Adapter(context)
            adapter.circle = isCircle
            adapter.baseItemOnClickListener = baseItemOnClickListener

            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as DefaultProductItem3Adapter).getItemViewType(
                    position
                ), lotteryContents.size
            )

            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            replaceItemDecoration(holder.binding.recycler, GameBetItemDecoration(context,10,6))

        } else {
            adapter = holder.adapter as DefaultProductItemAdapter

        }

        // 设置最大允许选中个数
        adapter.maxSelect = maxSelect
        // The only caller passes an empty string and false for isShowTitleOdds, which turns item
        // odds on.
        adapter.showToast = showToast
        adapter.showOdds = !isShowTitleOdds

        (holder.adapter as DefaultProductItemAdapter).setDataList(lotteryContents)
        (holder.adapter as DefaultProductItemAdapter).notifyDataSetChanged()
    }

    private fun loadFourView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: BetTypeGroups, position: Int
    ) {
        // Four-column ProductItem4Adapter grid; the striping below overrides this white on even
        // positions, and unlike the loaders that take options, it sets no cap, toast or odds flag
        // on the child adapter.
        holder.binding.main.setBackgroundColor(Color.WHITE)

        val lotteryContents = bean.betTypes
        var adapter: ProductItem4Adapter
        // A holder last used by another product_list_item loader holds a different adapter type
        // and gets a new ProductItem4Adapter with a four-column layout.
        if (holder.adapter !is ProductItem4Adapter) {
            adapter = ProductItem4Adapter(context)
            adapter.baseItemOnClickListener = baseItemOnClickListener

            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 4)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as ProductItem4Adapter).getItemViewType(
                    position
                ), lotteryContents.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            replaceItemDecoration(holder.binding.recycler, GameBetItemDecoration(context,10,4))
        } else {
            adapter = holder.adapter as ProductItem4Adapter
        }

        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1c7e)))
        }
        holder.binding.groupName.text = bean.betTypeGroupName

        (holder.adapter as ProductItem4Adapter).setDataList(lotteryContents)
        holder.adapter!!.notifyDataSetChanged()
    }

    /**
     * 三军 特殊
     */
    private fun loadThreeView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: BetTypeGroups, position: Int
    ) {
        // Six-column ProductItem3Adapter grid; the striping below sets the final background, and
        // the list is copied into a new ArrayList whose BetTypes entries are the same objects as
        // the group's.
        holder.binding.main.setBackgroundColor(Color.WHITE)
        val lotteryContents = ArrayList<BetTypes>()
        for (i in bean.betTypes.indices) {
            lotteryContents.add(bean.betTypes[i])
        }

        var adapter: ProductItem3Adapter
        // Rebuilt whenever the holder's adapter came from another loader, since product_list_item
        // holders move between loaders as rows recycle.
        if (holder.adapter !is ProductItem3Adapter) {
            adapter = ProductItem3Adapter(context)
            adapter.baseItemOnClickListener = baseItemOnClickListener

            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 6)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as ProductItem3Adapter).getItemViewType(
                    position
                ), lotteryContents.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            replaceItemDecoration(holder.binding.recycler, GameBetItemDecoration(context,10,6))
        } else {
            adapter = holder.adapter as ProductItem3Adapter
        }

        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1c7e)))
        }
        holder.binding.groupName.text = bean.betTypeGroupName

        (holder.adapter as ProductItem3Adapter).setDataList(lotteryContents)
        (holder.adapter as ProductItem3Adapter).notifyDataSetChanged()
    }

    /**
     * 长龙、短龙 特殊
     */
    private fun loadTwoView(
        holder: ProductViewHolder<ProductListItemBinding>,
        bean: BetTypeGroups, position: Int
    ) {
        // Four-column ProductItem2Adapter grid fed the group's own list, with the same
        // reuse-or-rebuild rule and striping as loadFourView.
        holder.binding.main.setBackgroundColor(Color.WHITE)

        val lotteryContents = bean.betTypes

        var adapter: ProductItem2Adapter
        if (holder.adapter !is ProductItem2Adapter) {
            adapter = ProductItem2Adapter(context)
            adapter.baseItemOnClickListener = baseItemOnClickListener

            val manager: RecyclerView.LayoutManager = GridLayoutManager(context, 4)
            holder.adapter = adapter
            holder.binding.recycler.adapter = holder.adapter
            holder.binding.recycler.layoutManager = manager

            val recycledViewPool = RecycledViewPool()
            recycledViewPool.setMaxRecycledViews(
                (holder.adapter as ProductItem2Adapter).getItemViewType(
                    position
                ), lotteryContents.size
            )
            holder.binding.recycler.setRecycledViewPool(recycledViewPool)
            holder.binding.recycler.setItemAnimator(null)
            holder.binding.recycler.setItemViewCacheSize(20)
            holder.binding.recycler.setHasFixedSize(true)
            replaceItemDecoration(holder.binding.recycler, GameBetItemDecoration(context,10,4))
        } else {
            adapter = holder.adapter as ProductItem2Adapter
        }

        if (position % 2 == 1) {
            holder.binding.main.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.main.setBackgroundColor(Color.parseColor(decode(0x1c7e)))
        }
        holder.binding.groupName.text = bean.betTypeGroupName

        (holder.adapter as ProductItem2Adapter).setDataList(lotteryContents)
        holder.adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the nested grid's adapter across binds; it stays null until the first bind, and each
     * loader checks its type to choose between reusing it and building a new adapter, layout
     * manager and pool.
     */
    class ProductViewHolder<Bingding : ViewDataBinding>(view: View) :
        ViewDataBindingViewHolder<Bingding>(view) {
        var adapter: BaseRecyclerAdapter<*, *>? = null
    }
}
