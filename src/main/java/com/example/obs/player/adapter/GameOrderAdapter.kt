/*
 * Shows a bet slip as a list where each row is one product of an order. The adapter flattens every
 * DTO's orderArr.byteTypeList into one run of positions, so getItemCount, getItemOrder and
 * getItemProduct all walk dataList in the same order and subtract each list's size.
 * onBindViewHolder reads the product and its order for a position, fills the name, description,
 * price and multiple, and forwards delete and edit taps to the OnDelateOrderListener. updateAll
 * and updatePosition change products of the first DTO and then make that DTO the only entry of
 * dataList. setLiveGame, setGoodsName and orderType change how rows look and take effect on the
 * next bind.
 */
package com.example.obs.player.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.SigL360
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.Constant
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.PlayerGameOrderItemBinding
import com.example.obs.player.utils.GameUtils
import com.example.obs.player.utils.ResourceUtils
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.toValidZeroString
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Items of dataList may be null; a null item, or one with a null orderArr or byteTypeList, adds no
 * rows.
 */
class GameOrderAdapter(context: Context) :
    BaseRecyclerAdapter<ViewDataBindingViewHolder<PlayerGameOrderItemBinding>, PlayerGameOrderDto?>(
        context
    ) {

    /**
     * When true, bind turns on the live row styling and, for cock-fighting games, colours the name
     * by bet type.
     */
    private var isLiveGame = false
    /**
     * Set only by setGoodsName; when true, descriptions start with fatherName or the order's
     * gameName.
     */
    private var showGoodsName = false
    /**
     * With value 4 the money text uses UserConfig.priceMethod.getBankerMoney of payMoney instead
     * of product.price, unless the price method code matches SigL360.d(7154).
     */
    var orderType = 1

    /**
     * Both callbacks receive flattened row positions, the same indexes that getItemProduct takes.
     */
    interface OnDelateOrderListener {
        fun onDeletePosition(position: Int)
        fun onUpdatePosition(position: Int)
    }

    private var mOnDelateOrderListener: OnDelateOrderListener? = null

    /**
     * Sums the sizes of all byteTypeLists; for example, two DTOs holding 3 and 2 products give 5
     * rows, and an empty dataList gives 0.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (dataList != null && dataList.size >= 1) {
            for (dto in dataList) {
                if (dto?.orderArr != null && dto.orderArr.byteTypeList != null) {
                    count += dto.orderArr.byteTypeList.size
                }
            }
            return count
        }
        return 0
    }

    /**
     * 获取单个订单
     */
    fun getItemOrder(position: Int): PlayerGameOrderDto.OrderArrBean? {
        // Example: with lists of sizes 3 and 2, position 4 skips the first list (4 - 3 = 1) and
        // returns the second order because 1 < 2. A position past the end returns null.
        var nPosition = position
        for (dto in dataList) {
            val orderArr: PlayerGameOrderDto.OrderArrBean? = dto?.orderArr
            if (orderArr != null && orderArr.byteTypeList != null) {
                if (nPosition < orderArr.byteTypeList.size) {
                    return orderArr
                }
                nPosition -= orderArr.byteTypeList.size
            }
        }
        return null
    }

    /**
     * 获取单个订单详情
     */
    fun getItemProduct(position: Int): PlayerGameOrderDto.OrderArrBean.ProductListBean? {
        // Walks the same way as getItemOrder but returns the product at the remaining index, so
        // position 4 in that example gives element 1 of the second list.
        var nPosition = position
        for (dto in dataList) {
            val orderArr: PlayerGameOrderDto.OrderArrBean? = dto?.orderArr
            if (orderArr != null && orderArr.byteTypeList != null) {
                if (nPosition < orderArr.byteTypeList.size) {
                    return orderArr.byteTypeList[nPosition] as PlayerGameOrderDto.OrderArrBean.ProductListBean
                }
                nPosition -= orderArr.byteTypeList.size
            }
        }
        return null
    }

    /**
     * 设置是否直播
     *
     * @param isLiveGame isLiveGame
     */
    fun setLiveGame(isLiveGame: Boolean) {
        this.isLiveGame = isLiveGame
    }

    /**
     * 设置删除与修改的监听
     * @param mOnDelateOrderListener mOnDelateOrderListener
     */
    fun setmOnDelateOrderListener(mOnDelateOrderListener: OnDelateOrderListener?) {
        this.mOnDelateOrderListener = mOnDelateOrderListener
    }

    /**
     * Sets mMultiple on every product of the first DTO only. dataList is then replaced by a new
     * list holding just that DTO, so any later DTOs are dropped. dataList[0] must not be null, and
     * nothing here notifies the adapter.
     */
    fun updateAll(multiple: Int) {
        if (dataList.isNotEmpty()) {
            val dto: PlayerGameOrderDto = dataList[0]!!
            for (i in 0 until dto.orderArr.byteTypeList.size) {
                val product: PlayerGameOrderDto.OrderArrBean.ProductListBean = dto.orderArr.byteTypeList[i]
                product.mMultiple = multiple
                dto.orderArr.byteTypeList[i] = product
            }
            val data = ArrayList<PlayerGameOrderDto?>()
            data.add(dto)
            if (data.size > 0) {
                dataList = data
            } else {
                dataList.clear()
            }
        }
    }
    /**
     * 设置玩法名称的颜色状态
     * @param bean bean
     * @param holder holder
     */
    private fun setNameColor(
        bean: PlayerGameOrderDto.OrderArrBean.ProductListBean?,
        holder: ViewDataBindingViewHolder<PlayerGameOrderItemBinding>
    ) {
        // Chooses one of three name colours by comparing betTypeId with two strings from
        // SigL360.d; any other id gets the third. bean must not be null.
        val betTypeId = bean!!.betTypeId
        if (betTypeId == SigL360.d(7141)) {
            holder.binding.name.setTextColor(Color.parseColor(SigL360.d(7142)))
        }else if (betTypeId == SigL360.d(7143)) {
            holder.binding.name.setTextColor(Color.parseColor(SigL360.d(7144)))

        }else {
            holder.binding.name.setTextColor(Color.parseColor(SigL360.d(7145)))
        }
    }

    override fun onBindViewHolder(
        holder: ViewDataBindingViewHolder<PlayerGameOrderItemBinding>,
        position: Int
    ) {
        // product and itemOrder come from the same flattened walk, so they belong together. Both
        // are forced non-null below, so position must be below getItemCount.
        val product = getItemProduct(position)
        val itemOrder = getItemOrder(position)
        val name = holder.binding.name
        name.text = product!!.betTypeName
        // ss collects the description. Parts are joined with SigL360.d(763), which is added only
        // when ss already has text, so the result never starts with it.
        val ss = StringBuilder()
        if (isLiveGame) {
            holder.binding.bottomLine.visibility = View.VISIBLE
            holder.binding.itemRoot.setBackgroundColor(Color.parseColor(SigL360.d(7146)))
            holder.binding.tvContext.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.binding.deleteCode.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            // The name colour changes only for live cock-fighting games; in every other case the
            // name keeps its current colour.
            if (GameConstant.isCockFighting(itemOrder!!.gameId)) {
                setNameColor(product, holder)
            }
        }
        // Both special groups add a label chosen by Constant.LM_METHOD_CHECK_RADIO. A value
        // outside 0..5, or outside 0..4 for the second group, adds no label.
        if (GameUtils.checkSSCZx3(itemOrder!!.gameId, product.betTypeGroupId)) { //三星直选
            if (showGoodsName) {
                ss.append(product.fatherName)
                if (ss.isNotEmpty()) {
                    ss.append(SigL360.d(763))
                }
            }
            when (Constant.LM_METHOD_CHECK_RADIO) {
                0 -> ss.append(ResourceUtils.getString(SigL360.d(7150)))
                1 -> ss.append(ResourceUtils.getString(SigL360.d(7149)))
                2 -> ss.append(ResourceUtils.getString(SigL360.d(7148)))
                3 -> ss.append(ResourceUtils.getString(SigL360.d(7147)))
                4 -> ss.append(ResourceUtils.getString(SigL360.d(7152)))
                5 -> ss.append(ResourceUtils.getString(SigL360.d(7151)))
            }
            if (!TextUtils.isEmpty(product.betTypeGroupName)) {
                if (ss.isNotEmpty()) {
                    ss.append(SigL360.d(763))
                }
                ss.append(product.betTypeGroupName)
            }
        } else if (GameUtils.checkSSCZx6(itemOrder.gameId, product.betTypeGroupId)) { //二星直选

            if (showGoodsName) {
                ss.append(product.fatherName)
                if (ss.isNotEmpty()) {
                    ss.append(SigL360.d(763))
                }
            }
            when (Constant.LM_METHOD_CHECK_RADIO) {
                0 -> ss.append(ResourceUtils.getString(SigL360.d(7153)))
                1 -> ss.append(ResourceUtils.getString(SigL360.d(7150)))
                2 -> ss.append(ResourceUtils.getString(SigL360.d(7149)))
                3 -> ss.append(ResourceUtils.getString(SigL360.d(7148)))
                4 -> ss.append(ResourceUtils.getString(SigL360.d(7147)))
            }
            if (!TextUtils.isEmpty(product.betTypeGroupName)) {
                if (ss.isNotEmpty()) {
                    ss.append(SigL360.d(763))
                }
                ss.append(product.betTypeGroupName)
            }
        } else {
            // Default path: optional gameName, then fatherName, then betTypeGroupName, each
            // skipped when empty.
            if (showGoodsName && !TextUtils.isEmpty(itemOrder.gameName)) {
                ss.append(itemOrder.gameName)
            }
            if (!TextUtils.isEmpty(product.fatherName)) {
                if (ss.isNotEmpty()) {
                    ss.append(SigL360.d(763))
                }
                ss.append(product.fatherName)
            }
            if (!TextUtils.isEmpty(product.betTypeGroupName)) {
                if (ss.isNotEmpty()) {
                    ss.append(SigL360.d(763))
                }
                ss.append(product.betTypeGroupName)
            }
        }
        holder.binding.tvContext.text = ss.toString()
        // Unless the price method code equals SigL360.d(7154), money shows the currency symbol,
        // the price (or banker money when orderType is 4) and the multiple. Otherwise it shows the
        // formatted payMoney and the multiple.
        if (UserConfig.priceMethod.code != SigL360.d(7154)) {
            holder.binding.money.text = "${UserConfig.priceMethod.currencySymbol}${
                if (4 == orderType) UserConfig.priceMethod.getBankerMoney(
                    product.payMoney.toString(), false
                ) else product.price
            }x${product.mMultiple}"
        } else {
            holder.binding.money.text = "${product.payMoney.formatMoney()}x${product.mMultiple}"
        }
        holder.binding.betTv.text = product.betNum.toString() + ""
        holder.binding.beishuTv.text = product.mMultiple.toString() + ""
        // A delete goes to the listener only while the first DTO has more than one product, so the
        // last product can't be removed; instead a toast built from a format string is shown. The
        // listener must be set before a tap because it is forced non-null.
        holder.binding.deleteCode.setOnClickListener {
            if (dataList[0]!!.orderArr != null && dataList[0]!!.orderArr.byteTypeList != null) {
                if (dataList[0]!!.orderArr.byteTypeList.size > 1) {
                    mOnDelateOrderListener!!.onDeletePosition(position)
                } else {
                    val warn: String = String.format(
                        ResourceUtils.getString(SigL360.d(7140)),
                        "",
                        SigL360.d(1176)
                    )
                    toast(warn)
                }
            }
        }
        // An edit is forwarded whenever the first DTO has a product list, using the position
        // captured at bind time.
        holder.binding.editContent.setOnClickListener {
            if (dataList[0]!!.orderArr != null && dataList[0]!!.orderArr.byteTypeList != null) {
                mOnDelateOrderListener!!.onUpdatePosition(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBindingViewHolder<PlayerGameOrderItemBinding> {
        // Inflates without attaching to parent because RecyclerView attaches the row view itself.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.player_game_order_item,
            parent,
            false
        )
        return ViewDataBindingViewHolder(view)
    }

    /**
     * 设置玩法名称并显示
     * @param name 玩法名称
     */
    private var goodsName = ""
    /**
     * Turns showGoodsName on; nothing in this class turns it off again.
     */
    fun setGoodsName(name: String) {
        goodsName = name
        showGoodsName = true
    }


    /**
     * 更新对应项数据
     *
     * @param position 待更新项
     * @param pokerNumberInSen  货币金额
     */
    fun updatePosition(position: Int, pokerNumberInSen: BigDecimal) {
        // Converts the currency amount to gold and fixes it at 8 decimals with half-even rounding,
        // so 1.234567891 becomes 1.23456789.
        val money = UserConfig.priceMethodToGold(pokerNumberInSen).setScale(8, RoundingMode.HALF_EVEN)

        // 计算单个金币等值的筹码
        val dummyChip = AppConfig.findChip(-1, money, pokerNumberInSen)
        val dto: PlayerGameOrderDto = dataList[0]!!
        val product: PlayerGameOrderDto.OrderArrBean.ProductListBean = dto.orderArr.byteTypeList[position]

        // 更新该注单下注总金额
        product.payMoney =
            //获取筹码金币等值
            dummyChip.gold.multiply(BigDecimal.valueOf(product.betNum.toLong())).toValidZeroString()
        product.price = dummyChip.number.multiply(BigDecimal.valueOf(product.betNum.toLong()))
            .formatMoney()
        // As in updateAll, the first DTO becomes the only entry of dataList, and nothing here
        // notifies the adapter of the change.
        dto.orderArr.byteTypeList[position] = product
        val data = java.util.ArrayList<PlayerGameOrderDto?>()
        data.add(dto)
        if (data.size > 0) {
            dataList = data
        } else {
            dataList.clear()
        }
    }
}
