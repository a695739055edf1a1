package com.example.obs.player.vm.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.StringDecoder
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.model.resource
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils
import java.math.BigDecimal
import kotlin.random.Random

/**
 * The bets of one play (father) of a game: which bet types are picked, how many bets they make,
 * and the order they give. Each picked bet type is one bet; the plays with other rules override.
 */
open class GameDefaultViewModel(
    groupListBean: GameDetailModel.BetTypeGroupDTOList,
    val gameName: String
) : ViewModel() {

    val groupListBean = MutableLiveData(groupListBean)

    /** The tab of the board in view, as an index into the groups. */
    var curTab = 0

    /** Tells the board that the picks changed. */
    fun postUpdate() {
        groupListBean.postValue(groupListBean.value)
    }

    /** Every bet type of the play, with those a holder entry keeps in its own groups. */
    private fun allBetTypes(): List<BetTypes> =
        openTypes(groupListBean.value!!.betTypeGroups.flatMap { it.betTypes } + groupListBean.value!!.betTypes)

    /** The bet types given, with those each holder entry keeps inside it. */
    private fun openTypes(types: List<BetTypes>): List<BetTypes> =
        types.flatMap { listOf(it) + openTypes(it.betTypes) + openTypes(it.betTypeGroups.flatMap { group -> group.betTypes }) }

    /** Picks one bet type at random in the tab in view, every other pick dropped. */
    open fun randomSelect() {
        reSet()
        val groups = groupListBean.value!!.betTypeGroups
        val group = groups.getOrNull(curTab) ?: groups.randomOrNull() ?: return
        group.betTypes.filter { !it.isHidden }.randomOrNull(Random)?.isSelect = true
        postUpdate()
    }

    open fun reSet() {
        allBetTypes().forEach { it.isSelect = false }
        postUpdate()
    }

    open val orderQuantity: Int
        get() = allBetTypes().count { it.isSelect }

    /**
     * One order for [periods], a line of one bet at [pokerNum] for each picked bet type; null,
     * with a message, when nothing is picked.
     */
    open fun generateOrder(pokerNum: BigDecimal, periods: String?): List<PlayerGameOrderDto>? {
        val bean = groupListBean.value!!
        val lines = mutableListOf<PlayerGameOrderDto.OrderArrBean.ProductListBean>()
        for (groups in bean.betTypeGroups) {
            for (types in openTypes(groups.betTypes).filter { it.isSelect }) {
                lines += PlayerGameOrderDto.OrderArrBean.ProductListBean().apply {
                    fatherName = bean.fatherName
                    betTypeGroupId = groups.betTypeGroupId
                    betTypeGroupName = groups.betTypeGroupName
                    odds = types.dynamicOdds
                    betTypeId = types.betTypeId
                    betTypeContent = types.betTypeContent
                    betTypeName = types.betTypeName
                    betNum = 1
                    payMoney = pokerNum.toValidZeroString()
                }
            }
        }
        for (types in openTypes(bean.betTypes).filter { it.isSelect }) {
            lines += PlayerGameOrderDto.OrderArrBean.ProductListBean().apply {
                fatherName = bean.fatherName
                betTypeGroupId = bean.fatherId
                betTypeGroupName = bean.fatherName
                odds = types.dynamicOdds
                betTypeId = types.betTypeId
                betTypeContent = types.betTypeContent
                betTypeName = types.betTypeName
                betNum = 1
                payMoney = pokerNum.toValidZeroString()
            }
        }
        if (lines.isEmpty()) {
            ToastUtils.showToast(App.application, String.format(resource(StringDecoder.decode(7140)), "", StringDecoder.decode(1176)))
            return null
        }
        val order = PlayerGameOrderDto()
        order.orderArr = PlayerGameOrderDto.OrderArrBean().apply {
            gameId = bean.gameId
            gameName = this@GameDefaultViewModel.gameName
            betTypeGroupId = bean.fatherId
            gameIssue = periods
            byteTypeList = lines
        }
        return listOf(order)
    }
}
