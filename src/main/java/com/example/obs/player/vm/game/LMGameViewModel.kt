/*
 * Builds connected-number lottery bets in which each group needs at least a minimum number of
 * options picked. At construction, each group's first bet type has its propertyJson parsed into a
 * list of unselected options. Selection lives in the isSelect flags of those options inside
 * groupListBean.value. randomSelect, reSet and generateOrder change or read those flags, and
 * postUpdate publishes the changes. Both generateOrder and orderQuantity take the minimum from
 * getLeastSelect and count bets with GameMathUtils.combination over the picked options.
 */
package com.example.obs.player.vm.game

import com.StringDecoder
import com.drake.logcat.logE
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.component.data.dto.PlayerGameOrderDto.OrderArrBean.ProductListBean
import com.example.obs.player.model.resource
import com.example.obs.player.utils.GameMathUtils
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Random

/**
 * 连码
 */
class LMGameViewModel(
    groupListBean: BetTypeGroupDTOList,
    gameName: String,
) : GameDefaultViewModel(groupListBean, gameName) {

    init {
        for (groups in groupListBean.betTypeGroups) {
            val types = groups.betTypes[0]
            // Only the first bet type of each group carries the option list; every other method
            // reads betTypes[0] and relies on this parse having run.
            types.betTypes = jsonToProducts(types.propertyJson)
        }
        // Stores the argument in the inherited holder only after parsing, so anything reading the
        // value already sees the option lists.
        this.groupListBean.value = groupListBean
    }

    override fun randomSelect() {
        // Clears earlier picks first, so each group ends with exactly leastSelect picks and none
        // left over from before.
        reSet()
        val random = Random()
        groupListBean.value!!.apply {
            for (groups in betTypeGroups) {
                val betTypes = groups.betTypes
                val types = betTypes[0]
                val total = types.betTypes.size
                val leastSelect = getLeastSelect(types.propertyJson)
                var select = 0
                while (select < leastSelect) {
                    val i = random.nextInt(total)
                    val types1 = types.betTypes[i]
                    // Draws that land on an already picked option are not counted, so the loop
                    // stops only after leastSelect distinct options are marked.
                    if (!types1.isSelect) {
                        types1.isSelect = true
                        select++
                    }
                }
            }
        }
        postUpdate()
    }

    override fun reSet() {
        groupListBean.value!!.apply {
            for (groups in betTypeGroups) {
                val types = groups.betTypes[0]
                for (betType in types.betTypes) {
                    betType.isSelect = false
                }
            }
        }
        postUpdate()
    }
    override fun generateOrder(pokerNum: BigDecimal, periods: String?): List<PlayerGameOrderDto>? {
        val mOrderList = groupListBean.value!!
        // 盘口
        val lTypeGroup = mOrderList.betTypeGroups
        //  注单
        val order = PlayerGameOrderDto()
        //  订单注单
        val orderArr = PlayerGameOrderDto.OrderArrBean()
        order.orderArr = orderArr
        orderArr.gameId = mOrderList.gameId
        orderArr.gameName = gameName
        orderArr.betTypeGroupId = mOrderList.fatherId
        //  期号
        orderArr.setGameIssue(periods)
        //  注单明细
        val byteTypeList: MutableList<ProductListBean> = ArrayList()

        for (groups in lTypeGroup) {
            // 盘口类型
            val types = groups.betTypes[0]
            // 每位选择的最少个数
            val leastSelect = getLeastSelect(types.propertyJson)
            val selected: MutableList<BetTypes> = ArrayList()
            for (betTypes in types.betTypes) {
                if (betTypes.isSelect) {
                    selected.add(betTypes)
                }
            }
            // 不满足连码玩法
            if (selected.size > 0 && selected.size < leastSelect) {
                val resource = resource(StringDecoder.decode(7140))
                val format = String.format(resource, groups.betTypeGroupName, leastSelect)
                ToastUtils.showToast(App.application, format)
                return null
            } else if (selected.size >= leastSelect) {
                val orderMess = ProductListBean()
                // 父盘口
                orderMess.fatherName = mOrderList.fatherName
                // 子盘口
                orderMess.betTypeGroupId = groups.betTypeGroupId
                orderMess.betTypeGroupName = groups.betTypeGroupName
                // 赔率
                orderMess.odds = types.dynamicOdds
                // The bet count comes from the number of picks and the minimum. For example, with
                // a stake of 2 and a count of 10, payMoney becomes 20.
                val combination = GameMathUtils.combination(selected.size, leastSelect)
                // 注单数
                orderMess.betNum = combination
                // 钱
                val betCount = BigDecimal.valueOf(combination.toLong())
                val payMoney = pokerNum.multiply(betCount)
                orderMess.payMoney = payMoney.toValidZeroString()

                // 订单明细创建
                orderMess.betTypeId = types.betTypeId
                val buffer = StringBuffer()
                for (bt in selected) {
                    // The separator goes only between items, so a single pick gives just its own
                    // content.
                    if (buffer.isNotEmpty()) {
                        buffer.append(StringDecoder.decode(868)).append(bt.betTypeContent)
                    } else buffer.append(bt.betTypeContent)
                }
                orderMess.betTypeContent = buffer.toString()
                // The content and the name are the same joined string.
                orderMess.betTypeName = buffer.toString()
                byteTypeList.add(orderMess)
            }
        }

        // Reached when no group met its minimum. A toast is shown and null is returned instead of
        // an empty order.
        if (byteTypeList.size < 1) {
            val resource = resource(StringDecoder.decode(7140))
            val format = String.format(resource, "", StringDecoder.decode(1176))
            ToastUtils.showToast(App.application, format)
            return null
        }
        orderArr.byteTypeList = byteTypeList
        val orderArrBeans: MutableList<PlayerGameOrderDto> = ArrayList()
        orderArrBeans.add(order)
        return orderArrBeans
    }

    companion object {
        /**
         * Reads the minimum pick count from a nested object in propertyJson. It returns -1 when
         * the JSON is malformed or a key is missing.
         */
        fun getLeastSelect(json: String?): Int {
            try {
                val jsonObject = JSONObject(json)
                val index = jsonObject.getJSONObject(StringDecoder.decode(7392))
                val leastSelect = index.getInt(StringDecoder.decode(7393))
                // Reading this second integer and discarding it still makes its key required,
                // because getInt throws JSONException when the key is absent, leading to the -1
                // result.
                index.getInt(StringDecoder.decode(7394))
                return leastSelect
            } catch (e: JSONException) {
                e.logE()
            }
            return -1
        }
    }

    override val orderQuantity: Int
        get() {
        val mOrderList = groupListBean.value!!
        val lTypeGroup = mOrderList.betTypeGroups
        var orderAmount = 0
        for (groups in lTypeGroup) {
            val types = groups.betTypes[0]
            // 每位选择的最少个数
            val leastSelect = getLeastSelect(types.propertyJson)
            var selectLen = 0
            for (bt in types.betTypes) {
                if (bt.isSelect) selectLen++
            }
            // Unlike generateOrder, a group that falls short of its minimum adds nothing here and
            // does not stop the count.
            if (selectLen >= leastSelect) orderAmount += GameMathUtils.combination(selectLen, leastSelect)
        }
        return orderAmount
    }

    /**
     * Turns the JSON array inside the same nested object into selectable options. Each string
     * becomes both the content and the name of one option.
     */
    fun jsonToProducts(json: String?): List<BetTypes> {
        val mrProducts: MutableList<BetTypes> = ArrayList()
        try {
            val jsonObject = JSONObject(json)
            val index = jsonObject.getJSONObject(StringDecoder.decode(7392))
            index.getInt(StringDecoder.decode(7393))
            // The same two integer keys must be present, or the exception path returns an empty
            // list.
            index.getInt(StringDecoder.decode(7394))
            val jsonArray = index.getJSONArray(StringDecoder.decode(4959))
            // 获取数组的长度
            val count = jsonArray.length()
            // 遍历数组
            for (i in 0 until count) {
                // 获取数组中的元素
                val value = jsonArray.getString(i)
                val betTypes = BetTypes()
                betTypes.isSelect = false
                betTypes.betTypeContent = value
                betTypes.betTypeName = value
                mrProducts.add(betTypes)
            }
        } catch (e: JSONException) {
            // After an exception, the options parsed so far are kept and returned.
            e.logE()
        }
        return mrProducts
    }
}
