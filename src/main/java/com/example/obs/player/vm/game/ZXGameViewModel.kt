/*
 * Builds and prices a two-part bet selection for a game whose first two bet-type groups each carry
 * a JSON description of their positions. The constructor runs analysisGroup to expand that JSON
 * into sub-groups under the first bet type of group 0 and of group 1. It then stores the model in
 * the inherited groupListBean holder. reSet and randomSelect set isSelect flags on those
 * sub-groups and call postUpdate. orderQuantity and generateOrder read the same flags back: the
 * first group's picks become two lists and the second group's become three, so everything here
 * relies on the init expansion having run first.
 */
package com.example.obs.player.vm.game

import com.StringDecoder
import com.drake.logcat.LogUtils
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.component.data.dto.PlayerGameOrderDto.OrderArrBean
import com.example.obs.player.component.data.dto.PlayerGameOrderDto.OrderArrBean.ProductListBean
import com.example.obs.player.model.resource
import com.example.obs.player.utils.GameMathUtils
import com.example.obs.player.utils.ResourceUtils
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class ZXGameViewModel(
    groupListBean: GameDetailModel.BetTypeGroupDTOList,
    gameName: String
) : GameDefaultViewModel(groupListBean, gameName) {
    /**
     * Counts bets across both groups. In the first group, picks in sub-group 0 go to f and picks
     * in every later sub-group go to s. In the second group, sub-group 0 feeds f, sub-group 1
     * feeds s and any later one feeds t. The result is getTotalSize of the pair plus getTotalSize
     * of the triple, which are the same figures generateOrder stores as betNum.
     */
    override val orderQuantity: Int
        get() {
            val betTypeGroupDTOList = groupListBean.value!!
            val betTypeGroups = betTypeGroupDTOList.betTypeGroups
            //只抓取投注
            val momGroup = betTypeGroups[0].betTypes[0]
            // t is filled only in the second pass, so the first getTotalSize call takes just f and
            // s.
            val f = ArrayList<Int>()
            val s = ArrayList<Int>()
            val t = ArrayList<Int>()
            for (i in 0 until momGroup.betTypeGroups.size) {
                val groups = momGroup.betTypeGroups[i]
                for (beanX in groups.betTypes) {
                    if (beanX.isSelect) {
                        when (i) {
                            // toInt throws NumberFormatException if a content string taken from
                            // the JSON is not an integer.
                            0 -> f.add(beanX.betTypeContent.toInt())
                            else -> s.add(beanX.betTypeContent.toInt())
                        }
                    }
                }
            }
            var gNum = GameMathUtils.getTotalSize(f, s)
            //只抓投注
            f.clear()
            s.clear()
            val secGroup = betTypeGroups[1].betTypes[0]
            for (i in 0 until secGroup.betTypeGroups.size) {
                val groups = secGroup.betTypeGroups[i]
                for (beanX in groups.betTypes) {
                    if (beanX.isSelect) {
                        when (i) {
                            0 -> f.add(beanX.betTypeContent.toInt())
                            1 -> s.add(beanX.betTypeContent.toInt())
                            else -> t.add(beanX.betTypeContent.toInt())
                        }
                    }
                }
            }

            return gNum + GameMathUtils.getTotalSize(f, s, t)
        }

    /**
     * Clears earlier picks, then selects one bet type in each sub-group of both groups and posts a
     * single update.
     */
    override fun randomSelect() {
        reSet()
        val random = Random()
        val betTypeGroups = groupListBean.value!!.betTypeGroups
        val momGroup = betTypeGroups[0].betTypes[0]
        // Holds the names already picked within the current group, so later sub-groups of that
        // group cannot pick the same name.
        val nameTemp: MutableList<String?> = ArrayList()
        //处理顶级组
        for (i in 0 until momGroup.betTypeGroups.size) {
            val groups = momGroup.betTypeGroups[i]
            //处理第二级组
            var index = random.nextInt(groups.betTypes.size)
            // Re-rolls until the drawn name is unused; for example, if sub-group 0 picked "3",
            // sub-group 1 draws again each time it lands on "3".
            while (nameTemp.contains((groups.betTypes[index] as BetTypes?)!!.betTypeName)) {
                index = random.nextInt(groups.betTypes.size)
            }
            groups.betTypes[index].isSelect = true
            nameTemp.add((groups.betTypes[index] as BetTypes?)!!.betTypeName)
        }
        //只抓投注
        nameTemp.clear()
        val secGroup = betTypeGroups[1].betTypes[0]
        for (i in 0 until secGroup.betTypeGroups.size) {
            val groups = secGroup.betTypeGroups[i]
            var index = random.nextInt(groups.betTypes.size)
            while (nameTemp.contains((groups.betTypes[index] as BetTypes?)!!.betTypeName)) {
                index = random.nextInt(groups.betTypes.size)
            }
            groups.betTypes[index].isSelect = true
            nameTemp.add((groups.betTypes[index] as BetTypes?)!!.betTypeName)
        }
        postUpdate()

    }

    /**
     * Clears isSelect on every bet type under the expanded sub-groups of both groups, then posts
     * the change. Bet types outside those two mother entries are left as they are.
     */
    override fun reSet() {
        val betTypeGroupDTOList = groupListBean.value!!
        val betTypeGroups = betTypeGroupDTOList.betTypeGroups
        //只抓取投注
        val mom = betTypeGroups[0].betTypes[0]
        for (groups in mom.betTypeGroups) {
            for (beanX in groups.betTypes) {
                if (beanX.isSelect) beanX.isSelect = false
            }
        }
        for (groups in betTypeGroups[1].betTypes[0].betTypeGroups) {
            for (beanX in groups.betTypes) {
                if (beanX.isSelect) beanX.isSelect = false
            }
        }
        postUpdate()
    }

    /**
     * Runs after GameDefaultViewModel's constructor. In this block groupListBean is the
     * constructor parameter, not the inherited holder, so the expansion changes the passed model
     * before it is stored.
     */
    init {
        // Expand the property JSON of the first two groups into sub-groups
        val betTypeGroups = groupListBean.betTypeGroups
        val firGroup = betTypeGroups[0]
        val firMomGroup = firGroup.betTypes[0]
        // Replaces the mother entry's betTypeGroups with sub-groups parsed from its own
        // propertyJson. They are tagged with the outer group's id and type and with the mother's
        // odds and id.
        firMomGroup.betTypeGroups = analysisGroup(
            firMomGroup.propertyJson,
            firGroup.betTypeGroupId,
            firMomGroup.dynamicOdds,
            firMomGroup.betTypeId,
            firGroup.groupTypeFinal
        )
        val secGroup = betTypeGroups[1]
        val secMomGroup = secGroup.betTypes[0]
        secMomGroup.betTypeGroups = analysisGroup(
            secMomGroup.propertyJson,
            secGroup.betTypeGroupId,
            secMomGroup.dynamicOdds,
            secMomGroup.betTypeId,
            secGroup.groupTypeFinal
        )
        // Because both expansions are done first, readers of groupListBean.value, such as
        // orderQuantity and generateOrder, find sub-groups under index 0 and index 1.
        this.groupListBean.value = groupListBean
    }


    /**
     * Turns one propertyJson into a list of sub-groups, one for each key of the object found under
     * the root's decoded key, in the order the keys iterator returns them. Each array entry
     * becomes a BetTypes whose content and name both hold that string and share the given odds and
     * product id. Only the selection flag changes later. On a JSONException the error is logged
     * and the groups built so far are returned, which may be none.
     */
    fun analysisGroup(
        json: String?,
        groupId: String?,
        odds: String?,
        productId: String?,
        group_type: Int
    ): List<BetTypeGroups> {
        val betTypeGroups = ArrayList<BetTypeGroups>()
        try {
            val root = JSONObject(json)
            val betMap = root.getJSONObject(StringDecoder.decode(7392))
            val iterator = betMap.keys()
            // Position of the current sub-group, used only to pick its display name.
            var i2 = 0
            while (iterator.hasNext()) {
                val key = iterator.next()
                val betObj = betMap.getJSONObject(key)
                val groups = BetTypeGroups()
                groups.groupType = group_type
                groups.betTypeGroupId = groupId!!
                //总数量
                betObj.getInt(StringDecoder.decode(7393))
                val arr = betObj.getJSONArray(StringDecoder.decode(4959))
                val betTypeArr = ArrayList<BetTypes>()
                for (i in 0 until arr.length()) {
                    val it = arr.getString(i)
                    val bean = BetTypes()
                    //完整生成数据，除选中状态，其余数据写死
                    bean.isSelect = false
                    bean.dynamicOdds = odds!!
                    bean.betTypeId = productId!!
                    bean.betTypeContent = it
                    bean.betTypeName = it
                    betTypeArr.add(bean)
                }
                // Only the first six sub-groups get a name from resources; a seventh or later one
                // is left unnamed here.
                when (i2) {
                    0 -> groups.betTypeGroupName = ResourceUtils.getString(StringDecoder.decode(15195))
                    1 -> groups.betTypeGroupName = ResourceUtils.getString(StringDecoder.decode(15194))
                    2 -> groups.betTypeGroupName = ResourceUtils.getString(StringDecoder.decode(15193))
                    3 -> groups.betTypeGroupName = ResourceUtils.getString(StringDecoder.decode(15192))
                    4 -> groups.betTypeGroupName = ResourceUtils.getString(StringDecoder.decode(15191))
                    5 -> groups.betTypeGroupName = ResourceUtils.getString(StringDecoder.decode(15190))
                }
                groups.betTypes = betTypeArr
                betTypeGroups.add(groups)
                i2++
            }
        } catch (e: JSONException) {
            LogUtils.error(e)
        }

        return betTypeGroups

    }


    /**
     * Builds at most one order that holds up to two products: one for the first group's two-part
     * pick and one for the second group's three-part pick. Returns null after a toast when neither
     * product is complete and priced above zero.
     */
    override fun generateOrder(
        pokerNum: BigDecimal,
        periods: String?
    ): List<PlayerGameOrderDto>? {
        val temp = PlayerGameOrderDto()
        val arrBean = OrderArrBean()
        temp.orderArr = arrBean
        arrBean.gameId = groupListBean.value!!.gameId
        arrBean.gameName = gameName
        arrBean.betTypeGroupId = groupListBean.value!!.fatherId
        arrBean.gameIssue = periods
        val productList = ArrayList<ProductListBean>()
        val betTypeGroupDTOList = groupListBean.value!!
        val betTypeGroups = betTypeGroupDTOList.betTypeGroups
        //只抓取投注
        val momGroup = betTypeGroups[0].betTypes[0]
        var buf: StringBuffer
        var buf2: StringBuffer
        var buf3: StringBuffer
        var group: ProductListBean
        var f: MutableList<Int>
        var s: MutableList<Int>
        var t: MutableList<Int>
        // The product's metadata is overwritten by each selected bean in a non-first sub-group, so
        // odds and betTypeId end up taken from the last such bean.
        group = ProductListBean()
        buf = StringBuffer()
        buf2 = StringBuffer()
        f = arrayListOf()
        s = arrayListOf()
        for (i in 0 until momGroup.betTypeGroups.size) {
            val groups = momGroup.betTypeGroups[i]
            for (beanX in groups.betTypes) {
                if (beanX.isSelect) {
                    when (i) {
                        0 -> {
                            // Each picked number is followed by the separator, which leaves one
                            // extra character at the end of each buffer.
                            buf.append(beanX.betTypeContent)
                            buf.append(StringDecoder.decode(868))
                            f.add(beanX.betTypeContent.toInt())
                        }
                        else -> {
                            group.fatherName = groupListBean.value!!.fatherName
                            group.betTypeGroupId = groups.betTypeGroupId
                            group.betTypeGroupName = betTypeGroups[0].betTypeGroupName
                            group.odds = beanX.dynamicOdds
                            group.betTypeId = beanX.betTypeId
                            buf2.append(beanX.betTypeContent)
                            buf2.append(StringDecoder.decode(868))
                            s.add(beanX.betTypeContent.toInt())
                        }
                    }
                }
            }
        }
        // A product is emitted only when both parts have at least one pick; for example, picks
        // only in sub-group 0 produce nothing for this group.
        if (!(buf.toString().length == 0 || buf2.toString().length == 0)) {
            //去除多余符号
            buf.deleteCharAt(buf.length - 1)
            buf2.deleteCharAt(buf2.length - 1)
            // The parts are joined with a pipe, so parts A and B give "A|B", and this string
            // serves as both content and name.
            val content = "$buf|$buf2"
            group.betTypeContent = content
            group.betTypeName = content
            var gNum = GameMathUtils.getTotalSize(f, s)
            // Cost is the unit stake times the bet count; for example, pokerNum 2 and gNum 6 give
            // 12.
            var cost = pokerNum.multiply(BigDecimal.valueOf(gNum.toLong()))
            group.payMoney = cost.toValidZeroString()
            group.betNum = gNum
            // A zero cost, from gNum 0 or pokerNum 0, leaves the product out of the list.
            if (BigDecimal(group.payMoney).compareTo(BigDecimal.ZERO) > 0) productList.add(group)
        }
        val secGroup = betTypeGroups[1].betTypes[0]
        var group1: ProductListBean
        // Fresh lists and buffers make sure nothing from the first group carries into the second
        // product.
        f = arrayListOf()
        s = arrayListOf()
        t = arrayListOf()
        group1 = ProductListBean()
        buf = StringBuffer()
        buf2 = StringBuffer()
        buf3 = StringBuffer()
        for (i in 0 until secGroup.betTypeGroups.size) {
            val groups = secGroup.betTypeGroups[i]
            for (beanX in groups.betTypes) {
                if (beanX.isSelect) {
                    when (i) {
                        0 -> {
                            buf.append(beanX.betTypeContent)
                            buf.append(StringDecoder.decode(868))
                            f.add(beanX.betTypeContent.toInt())
                        }
                        1 -> {
                            buf2.append(beanX.betTypeContent)
                            buf2.append(StringDecoder.decode(868))
                            s.add(beanX.betTypeContent.toInt())
                        }
                        else -> {
                            // As above, these fields take their values from the last selected bean
                            // in sub-group 2 or later.
                            group1.fatherName = groupListBean.value!!.fatherName
                            group1.betTypeGroupId = groups.betTypeGroupId
                            group1.betTypeGroupName = betTypeGroups[1].betTypeGroupName
                            group1.odds = beanX.dynamicOdds
                            group1.betTypeId = beanX.betTypeId
                            buf3.append(beanX.betTypeContent)
                            buf3.append(StringDecoder.decode(868))
                            t.add(beanX.betTypeContent.toInt())
                        }
                    }
                }
            }
        }
        // All three parts need at least one pick before the second product is built.
        if (!(buf.toString().length == 0 || buf2.toString().length == 0 || buf3.toString().length == 0)) {
            //去除多余符号
            buf.deleteCharAt(buf.length - 1)
            buf2.deleteCharAt(buf2.length - 1)
            buf3.deleteCharAt(buf3.length - 1)
            val content = "$buf|$buf2|$buf3"
            group1.betTypeContent = content
            group1.betTypeName = content
            var gNum = GameMathUtils.getTotalSize(f, s, t)
            var cost = pokerNum.multiply(BigDecimal.valueOf(gNum.toLong()))
            group1.payMoney = cost.toValidZeroString()
            group1.betNum = gNum
            if (BigDecimal(group1.payMoney).compareTo(BigDecimal.ZERO) > 0) productList.add(group1)
        }
        // An empty list means no part was both complete and above zero, so the user is told and no
        // order is returned.
        if (productList.size < 1) {
            ToastUtils.showToast(
                App.application,
                resource(StringDecoder.decode(7140)).format(
                    "",
                    StringDecoder.decode(1176)
                )
            )
            return null
        }
        // Both products, if present, go into one order, and that order is returned as the only
        // element of the list.
        arrBean.byteTypeList = productList
        val result = ArrayList<PlayerGameOrderDto>()
        result.add(temp)
        return result
    }
}
