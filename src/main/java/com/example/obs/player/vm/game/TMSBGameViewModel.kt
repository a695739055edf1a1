/*
 * Implements a bet mode in which the player picks exactly three bet types and they are placed as
 * one combined bet. It extends GameDefaultViewModel and works on the shared groupListBean
 * selection state, whose isSelect flags are set either by randomSelect or elsewhere. orderQuantity
 * reads those flags to count orders. generateOrder then turns the three picks into a single order
 * for the given stake and issue.
 */
package com.example.obs.player.vm.game

import android.text.TextUtils
import com.StringDecoder
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.model.resource
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils
import java.math.BigDecimal
import java.util.Random

class TMSBGameViewModel(
        groupListBean: GameDetailModel.BetTypeGroupDTOList,
        gameName: String
) : GameDefaultViewModel(groupListBean, gameName) {


    override fun randomSelect() {
        val random = Random()
        for (groups in groupListBean.value!!.betTypeGroups) {
            if (groups == null) {
                continue
            }
            // Clears earlier picks first, so each group ends with only the new random
            // picks.
            for (types in groups.betTypes) {
                types.isSelect = false
            }
            if (groups.betTypes == null || groups.betTypes.size <= 0) {
                continue
            }
            // pick three distinct bet types at random, or all of them when the group has fewer
            var countSelect = 0;
            // Each group stops at three picks, or at its size when smaller, so the loop always
            // ends.
            while (countSelect < 3 && countSelect < groups.betTypes.size) {
                val rev = random.nextInt(groups.betTypes.size)
                // An index drawn twice is redrawn without counting, so the picks stay distinct.
                if (true == groups.betTypes.get(rev).isSelect) {
                    continue
                }
                groups.betTypes.get(rev).isSelect = true
                countSelect++
            }
        }
        // The update is posted once, after every group has been reshuffled.
        postUpdate()
    }


    override val orderQuantity: Int
        get() {
            if (groupListBean == null) {
                return 0
            }
            // every three selected bet types make one order
            var countSelect = 0
            var orderQuantity = 0
            for (groups in groupListBean.value!!.betTypeGroups) {
                for (types in groups.betTypes) {
                    if (types.isSelect) {
                        countSelect++
                        if (countSelect >= 3) {
                            orderQuantity++
                            countSelect = 0;
                        }
                    }
                }
            }
            return orderQuantity
        }


    override fun generateOrder(pokerNum: BigDecimal, periods: String?): MutableList<PlayerGameOrderDto>? {
        val orderDto = PlayerGameOrderDto()
        val orderArr = PlayerGameOrderDto.OrderArrBean()
        orderDto.orderArr = orderArr
        orderArr.gameId = groupListBean.value!!.gameId
        orderArr.gameName = gameName
        orderArr.betTypeGroupId = groupListBean.value!!.fatherId
        orderArr.gameIssue = periods
        val productList = mutableListOf<PlayerGameOrderDto.OrderArrBean.ProductListBean>()
        val product = PlayerGameOrderDto.OrderArrBean.ProductListBean()
        product.fatherName = groupListBean.value!!.fatherName
        product.payMoney = pokerNum.toValidZeroString()

        // Counts the picks across all groups, not per group.
        var select = 0
        //拿到选中的投注的ID
        for (groups in groupListBean.value!!.betTypeGroups) {
            if (groups == null) {
                continue
            }
            for (types in groups.betTypes) {
                if (!types.isSelect) {
                    continue
                }
                // Odds, betTypeId and group name are overwritten on each pick, so the product
                // keeps the last selected one's values.
                product.odds = types.dynamicOdds
                product.betTypeId = types.betTypeId
                product.betTypeGroupName = groups.betTypeGroupName
                // The first pick sets the content and later picks are appended, so picks "1", "5"
                // and "9" give "1,5,9".
                if (TextUtils.isEmpty(product.betTypeContent)) {
                    product.betTypeContent = types.betTypeContent
                } else {
                    product.betTypeContent = product.betTypeContent + "," + types.betTypeContent
                }
                select++
            }
        }
        // Any total other than three, including zero, shows a toast and returns null instead of an
        // order list.
        if (select != 3) {
            val message = StringDecoder.decode(15166).resource()
            ToastUtils.showToast(App.application, message)
            return null
        }
        // The display name is the same joined content string.
        product.betTypeName = product.betTypeContent

        productList.add(product)
        orderArr.byteTypeList = productList

        // The result always holds exactly one order, which wraps the single product.
        val orderList = mutableListOf<PlayerGameOrderDto>()
        orderList.add(orderDto)

        return orderList
    }
}
