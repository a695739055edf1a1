/*
 * Turns the bet types selected in this view model's group into a single combination order whose
 * quantity is how many fixed-size picks can be formed from the selections. generateOrder walks
 * every selected bet type, merges them into one product entry, and prices it as the stake times
 * orderQuantity. orderQuantity picks 4, 3 or 2 as the pick size from the group id of the last
 * selected type and counts the combinations. When nothing payable results, a toast is shown and no
 * order is returned.
 */
package com.example.obs.player.vm.game

import android.text.TextUtils
import com.StringDecoder
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.component.data.dto.PlayerGameOrderDto.OrderArrBean
import com.example.obs.player.constant.Constant
import com.example.obs.player.model.resource
import com.example.obs.player.utils.GameMathUtils
import com.example.obs.player.utils.GameUtils
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils
import java.math.BigDecimal
import java.util.ArrayList

class LhcLMGameViewModel(
    groupListBean: GameDetailModel.BetTypeGroupDTOList,
    gameName: String
) : GameDefaultViewModel(groupListBean, gameName) {

    /**
     * Returns a one-element list holding one order, or null after a toast when nothing payable is
     * selected.
     */
    override fun generateOrder(
        pokerNum: BigDecimal,
        periods: String?,
    ): List<PlayerGameOrderDto>? {
        val data = PlayerGameOrderDto()
        val gameOrderItem = OrderArrBean()
        data.orderArr = gameOrderItem
        gameOrderItem.let {
            it.gameId = groupListBean.value!!.gameId
            it.gameName = this.gameName
            it.betTypeGroupId = groupListBean.value!!.fatherId
            it.gameIssue = periods
        }
        val itemList: MutableList<OrderArrBean.ProductListBean> = ArrayList()
        // A single product entry gathers every selection, so fields written per match keep the
        // last selected type's values, apart from betTypeContent, which accumulates.
        val bet = OrderArrBean.ProductListBean()
        for (betTypeGroup in groupListBean.value!!.betTypeGroups) {
            if (betTypeGroup != null) {
                for (bt in betTypeGroup.betTypes) {
                    if (bt.isSelect) {
                        bet.let {
                            it.fatherName = groupListBean.value!!.fatherName
                            it.betTypeGroupId = betTypeGroup.betTypeGroupId
                            it.betTypeGroupName = betTypeGroup.betTypeGroupName
                            it.odds = bt.dynamicOdds
                            // orderQuantity is recomputed for each selected type, but selections
                            // do not change inside this loop, so each pass writes the same
                            // payMoney and betNum.
                            val bigNum = BigDecimal.valueOf(orderQuantity.toLong())
                            // Example: a stake of 2 and 10 combinations gives payMoney 20.
                            val pay = pokerNum.multiply(bigNum)
                            it.payMoney = pay.toValidZeroString()
                            it.betNum = orderQuantity
                        }
                        // Joins contents with commas in selection order, for example "01", then
                        // "01,07", then "01,07,12"; betTypeName mirrors the joined string.
                        if (TextUtils.isEmpty(bet.betTypeContent)) {
                            bet.betTypeContent = bt.betTypeContent
                        } else {
                            bet.betTypeContent = bet.betTypeContent + "," + bt.betTypeContent
                        }
                        bet.betTypeId = bt.betTypeId
                        bet.betTypeName = bet.betTypeContent
                    }
                }
            }
        }
        // An empty group name here means no selected type wrote to the entry; a zero payMoney, as
        // when no pick-size check matches, also drops it.
        if (!TextUtils.isEmpty(bet.betTypeGroupName)) {
            if (BigDecimal(bet.payMoney).compareTo(BigDecimal.ZERO) > 0) itemList.add(bet)
        }

        if (itemList.size < 1) {
            val res = resource(StringDecoder.d(7140))
            // The toast text depends only on Constant.LM_METHOD_CHECK_RADIO: 0, then 1 to 3, then
            // 4 to 7, then any other value, each fill the same template with a different argument.
            when (Constant.LM_METHOD_CHECK_RADIO) {
                0 -> {
                    val warnMsg = String.format(res, "", StringDecoder.d(3125))
                    ToastUtils.showToast(App.application, warnMsg)
                }

                1, 2, 3 -> {
                    val warnMsg = String.format(res, "", StringDecoder.d(3118))
                    ToastUtils.showToast(App.application, warnMsg)
                }

                4, 5, 6, 7 -> {
                    val warnMsg = String.format(res, "", StringDecoder.d(1744))
                    ToastUtils.showToast(App.application, warnMsg)
                }

                else -> {
                    val warnMsg = String.format(res, "", StringDecoder.d(1176))
                    ToastUtils.showToast(App.application, warnMsg)
                }
            }
            return null
        }
        // Attaches the list holding the single merged entry to the order.
        gameOrderItem.setByteTypeList(itemList)
        val orderEntryList = mutableListOf<PlayerGameOrderDto>()
        orderEntryList.add(data)

        return orderEntryList
    }

    override val orderQuantity: Int
        get() {
            // The group id stays that of the last selected bet type, so it alone decides the pick
            // size used below.
            if (groupListBean == null) return 0
            var banTypeGroupId = ""
            val betTypes = ArrayList<String>()
            for (betTypeGroup in groupListBean.value!!.betTypeGroups) {
                for (betType in betTypeGroup.betTypes) {
                    if (betType.isSelect) {
                        banTypeGroupId = betTypeGroup.betTypeGroupId
                        betTypes.add(betType.betTypeContent)
                    }
                }
            }
            // Copies the collected contents into an array, the input form that combinationStr
            // takes.
            val strarray = arrayOfNulls<String>(betTypes.size)
            betTypes.toArray(strarray)
            val lmqwz_Lenth = strarray.size
            //组合实体数组
            val resultSet: MutableList<String> = ArrayList()
            // Each branch asks combinationStr for picks of 4, 3 or 2 from lmqwz_Lenth items; with
            // five selections and a size of 3, picking each group once would give 10.
            if (GameUtils.checkLHC_4qz(banTypeGroupId)) {
                GameMathUtils.combinationStr(
                    strarray,
                    arrayOfNulls<String>(4),
                    0,
                    lmqwz_Lenth,
                    0,
                    4,
                    resultSet
                )
            } else if (GameUtils.checkLHC_3qz_3z2_3z3(banTypeGroupId)) {
                GameMathUtils.combinationStr(
                    strarray,
                    arrayOfNulls<String>(3),
                    0,
                    lmqwz_Lenth,
                    0,
                    3,
                    resultSet
                )
            } else if (GameUtils.checkLHC_2qzTc_2ztzt_2ztz2(banTypeGroupId)) {
                GameMathUtils.combinationStr(
                    strarray,
                    arrayOfNulls<String>(2),
                    0,
                    lmqwz_Lenth,
                    0,
                    2,
                    resultSet
                )
            }

            // Stays 0 when no check matches the group id or nothing is selected.
            return resultSet.size
        }

}
