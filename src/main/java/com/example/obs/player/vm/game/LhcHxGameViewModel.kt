/*
 * Builds an order from groups where any selection counts as one bet. generateOrder adds one
 * product entry for each group that has at least one option selected. Within an entry, the
 * selected contents and names are joined into strings, the bet count is fixed at 1, and the pay
 * amount is the stake regardless of how many options were picked. orderQuantity counts at most two
 * bets: one for the first group and one shared by all later groups.
 */
package com.example.obs.player.vm.game

import com.StringDecoder
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.component.data.dto.PlayerGameOrderDto.OrderArrBean.ProductListBean
import com.example.obs.player.model.resource
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils
import java.math.BigDecimal

class LhcHxGameViewModel(
    groupListBean: BetTypeGroupDTOList,
    gameName: String
) : GameDefaultViewModel(groupListBean, gameName) {

    override fun generateOrder(pokerNum: BigDecimal, periods: String?): List<PlayerGameOrderDto>? {
        //  注单
        val order = PlayerGameOrderDto()
        //  订单注单
        val orderArr = PlayerGameOrderDto.OrderArrBean()
        order.orderArr = orderArr
        groupListBean.value!!.apply {
            orderArr.gameId = gameId
            orderArr.gameName = this@LhcHxGameViewModel.gameName
            orderArr.betTypeGroupId = fatherId
            //  期号
            orderArr.gameIssue = periods
        }
        val byteTypeList = ArrayList<ProductListBean>()
        for (i in 0 until groupListBean.value?.betTypeGroups?.size!!) {
            val groups = groupListBean.value!!.betTypeGroups[i]
            val orderMess = ProductListBean()
            var money: BigDecimal = BigDecimal.ZERO
            var selectLen = 0
            val id = StringBuffer()
            val name = StringBuffer()
            // groupId, group name and betTypeId are overwritten on every selected option, so the
            // entry keeps the betTypeId of the last pick.
            groups?.betTypes?.forEach { types->
                if(types.isSelect){
                    //父盘口
                    orderMess.fatherName = groupListBean.value!!.fatherName
                    //子盘口
                    orderMess.betTypeGroupId = groups.betTypeGroupId
                    orderMess.betTypeGroupName = groups.betTypeGroupName

                    orderMess.betTypeId = types.betTypeId
                    id.append(types.betTypeContent).append(StringDecoder.decode(868))
                    name.append(types.betTypeName).append(StringDecoder.decode(868))
                    selectLen++
                    money = pokerNum
                }
            }
            // Removes the last character, left behind by the separator appended after the final
            // pick.
            if (id.length > 1)id.deleteCharAt(id.length - 1)
            if (name.length > 1)name.deleteCharAt(name.length - 1)
            // 赔率
            if (name.isNotEmpty()){
                // Odds are read by position from the pick count, not from a picked option. For
                // example, 3 picks take the odds of the third option in the group.
                orderMess.odds = groups?.betTypes?.get(selectLen-1)?.dynamicOdds
                // 注单数
                orderMess.betNum = 1
                // 钱
                orderMess.payMoney = money.toValidZeroString()
                orderMess.betTypeContent = id.toString()
                orderMess.betTypeName = name.toString()
                byteTypeList.add(orderMess)
            }
        }
        // No group had a selection, so a toast is shown and null is returned.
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

    override val orderQuantity: Int
        get() {
        if (groupListBean == null) return 0
        return groupListBean.value!!.run {
            var count1 = 0
            var count2 = 0
            for (i in 0 until betTypeGroups.size) {
                for (types in betTypeGroups[i].betTypes){
                   if (types.isSelect){
                       // Index 0 sets count1 and every later group can only set count2 to 1. So
                       // picks in groups 0, 1 and 2 give 2, not 3.
                       if (i==0){
                           count1 =1
                       }else{
                           count2 =1
                       }
                       // Stops scanning a group at its first selected option, since one pick is
                       // enough to count that group.
                       break
                   }
                }
            }
            count1 + count2
        }
    }

}
