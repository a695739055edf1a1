/*
 * Counts bets and builds order payloads for a game with three sections, whose selection tree is
 * rebuilt when the object is constructed. The init block replaces each top-level group's bet types
 * with one synthetic BetTypes that carries a generated propertyJson. analysisGroup then parses
 * that JSON into columns of selectable numbers and stores them in that item's betTypeGroups.
 * orderQuantity, generateOrder, randomSelect and reSet all walk the same shape (group →
 * betTypes[0] → betTypeGroups columns → betTypes numbers) and need init to have run first.
 * Sections 0, 1 and 2 use two, three and four columns, and selection flags live on the shared
 * groupListBean value.
 */
package com.example.obs.player.vm.game

import com.StringDecoder
import com.drake.logcat.LogUtils
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.base.App
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.constant.GameMethod
import com.example.obs.player.model.resource
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.toValidZeroString
import com.luck.picture.lib.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Random

/**
 * Both constructor arguments go to GameDefaultViewModel; the init block below rewrites the passed
 * groupListBean in place before storing it as the current value.
 */
class BDFSGameViewModel(
    groupListBean: GameDetailModel.BetTypeGroupDTOList,
    gameName: String
) : GameDefaultViewModel(groupListBean, gameName) {

    /**
     * Sums the bet counts of the three sections; each section contributes the product of its
     * column selection sizes times a per-section multiplier. For example, with 2 numbers picked in
     * column 0 and 3 in column 1 of section 0, on a game in neither constant set, the count is
     * 2*3*27 = 162.
     */
    override val orderQuantity: Int
        get() {
            val gameid = groupListBean.value!!.gameId
            val group_one =
                groupListBean.value!!.betTypeGroups


            // These lists only count picks; the parsed values themselves are never read here. They
            // are reused for every section after being cleared.
            val group_one_a: MutableList<Int> = ArrayList()
            val group_one_b: MutableList<Int> = ArrayList()


            val group_two_a: MutableList<Int> = ArrayList()
            val group_two_b: MutableList<Int> = ArrayList()
            var quantity = 0 //注单个数

            // Indexes 0, 1 and 2 of betTypeGroups are read unconditionally, so the data must hold
            // at least three top-level groups.
            val index = group_one[0]

            // betTypes[0] is the single synthetic item put there by initBaoDanFusData2; its
            // betTypeGroups are the columns built by analysisGroup.
            val betTypes = index.betTypes[0] as BetTypes

            val size = betTypes.betTypeGroups.size

            for (j in 0 until size) {
                val betTypes1 = betTypes.betTypeGroups[j].betTypes
                val a = betTypes1.size
                for (k in 0 until a) {
                    if (betTypes1[k].isSelect) {
                        // Column 0 fills one list and every later column fills the other, so
                        // section 0 is treated as exactly two columns.
                        if (j == 0) {
                            // toInt throws NumberFormatException if the content is not a plain
                            // integer.
                            group_one_a.add(betTypes1[k].betTypeContent.toInt())
                        } else {
                            group_one_b.add(betTypes1[k].betTypeContent.toInt())
                        }

                    }

                }
            }
            // The multiplier is 18 when gameid is in YnCenTralLotConst or YnSouthLotConst,
            // otherwise 27. An empty column makes the whole term zero.
            quantity = quantity + (group_one_a.size * group_one_b.size
                    * (if (GameConstant.YnCenTralLotConst.isGameContained(gameid) || GameConstant.YnSouthLotConst.isGameContained(gameid)) 18 else 27))


            // Clearing is needed because the same lists collect the next section's picks.
            group_one_a.clear()
            group_one_b.clear()
            val dtoList = group_one[1].betTypes[0] as BetTypes
            val betTypeGroups = dtoList.betTypeGroups
            val size1 = betTypeGroups.size

            for (j in 0 until size1) {
                val betTypes = betTypeGroups[j].betTypes
                val size2 = betTypes.size

                for (i in 0 until size2) {
                    val bean = betTypes[i]
                    if (bean.isSelect) {
                        if (j == 0) {
                            group_one_a.add(bean.betTypeContent.toInt())
                        } else if (j == 1) {
                            //二
                            group_one_b.add(bean.betTypeContent.toInt())
                        } else {
                            // Every column from index 2 onward lands here, so section 1 is treated
                            // as three columns.
                            group_two_a.add(bean.betTypeContent.toInt())
                        }
                    }
                }

            }
            // Example: one pick in each of the first two columns and two in the third, on an
            // ordinary game, gives 1*1*2*23 = 46.
            quantity = quantity + (group_one_a.size * group_one_b.size * group_two_a.size
                    * (if (GameConstant.YnCenTralLotConst.isGameContained(gameid) || GameConstant.YnSouthLotConst.isGameContained(gameid)) 17 else 23))



            group_one_a.clear()
            group_one_b.clear()
            group_two_a.clear()
            // Section 2 is read as four columns: indexes 0 to 2, with everything from index 3 on
            // going into group_two_b.
            val dtoList1 = group_one[2].betTypes[0] as BetTypes
            val betTypeGroups1 = dtoList1.betTypeGroups
            val size3 = betTypeGroups1.size

            for (j in 0 until size3) {
                val betTypes = betTypeGroups1[j].betTypes
                val size6 = betTypes.size
                for (k in 0 until size6) {
                    val bean = betTypes[k]
                    if (bean.isSelect) {
                        if (j == 0) {
                            //一
                            group_one_a.add(bean.betTypeContent.toInt())
                        } else if (j == 1) {
                            //二
                            group_one_b.add(bean.betTypeContent.toInt())
                        } else if (j == 2) {
                            //三
                            group_two_a.add(bean.betTypeContent.toInt())
                        } else {
                            group_two_b.add(bean.betTypeContent.toInt())
                        }
                    }
                }
            }
            // Example: one pick per column on a game in either constant set gives 1*1*1*1*16 = 16.
            // The result is the running total of all three sections.
            quantity = quantity + (group_one_a.size * group_one_b.size * group_two_a.size * group_two_b.size
                    * (if (GameConstant.YnCenTralLotConst.isGameContained(gameid) || GameConstant.YnSouthLotConst.isGameContained(gameid)) 16 else 20))
            return quantity
        }

    /**
     * Builds one PlayerGameOrderDto whose byteTypeList holds up to three products, one per section
     * with every column filled and a positive amount. pokerNum is the amount per bet. Returns null
     * after a toast when no section qualifies.
     */
    override fun generateOrder(
        pokerNum: BigDecimal,
        periods: String?
    ): List<PlayerGameOrderDto>? {
        // One buffer per column per section: strArr1* for section 0, strArr2* for section 1 and
        // strArr3* for section 2.
        val strArr1st = StringBuffer()
        val strArr1nd = StringBuffer()
        val strArr2st = StringBuffer()
        val strArr2nd = StringBuffer()
        val strArr2rd = StringBuffer()
        val strArr3st = StringBuffer()
        val strArr3nd = StringBuffer()
        val strArr3rd = StringBuffer()
        val strArr3th = StringBuffer()
        val group_one_a: MutableList<Int> = ArrayList()
        val group_one_b: MutableList<Int> = ArrayList()
        val group_two_a: MutableList<Int> = ArrayList()
        val group_two_b: MutableList<Int> = ArrayList()
        val mPlayerGameOrderDto = PlayerGameOrderDto()

        val mOrderArrBean = PlayerGameOrderDto.OrderArrBean()
        // The feature list comes from getBetContentList, which after init yields one content
        // string per section.
        mOrderArrBean.betFeatureList = getBetContentList()
        mPlayerGameOrderDto.orderArr = mOrderArrBean
        val gameid = groupListBean.value!!.gameId
        mOrderArrBean.gameId = gameid
        mOrderArrBean.gameName = gameName
        mOrderArrBean.betTypeGroupId = (groupListBean.value!!.fatherId)
        mOrderArrBean.gameIssue = periods
        val list: MutableList<PlayerGameOrderDto.OrderArrBean.ProductListBean?> =
            ArrayList()
        val group_one =
            groupListBean.value!!.betTypeGroups
        val dto1 = group_one[0]
        val betTypes = dto1.betTypes[0] as BetTypes
        // Metadata is copied from each pick in the last column, and later picks overwrite earlier
        // ones. analysisGroup gives every number in a section the same odds and betTypeId, so the
        // copied values do not depend on which pick wins.
        val productListBean0 = PlayerGameOrderDto.OrderArrBean.ProductListBean()
        // 各选项之间的分隔符
        val separator = StringDecoder.decode(868)
        val size0 = betTypes.betTypeGroups.size
        for (i in 0 until size0) {
            val betTypes1 =
                betTypes.betTypeGroups[i] as BetTypeGroups
            val a = betTypes1.betTypes.size
            for (k in 0 until a) {
                val dto = betTypes1.betTypes[k]
                if (dto.isSelect) {
                    // Column 0 goes to strArr1st and every other column to strArr1nd, mirroring
                    // orderQuantity.
                    if (i == 0) {
                        strArr1st.append(dto.betTypeContent).append(separator)
                        group_one_a.add(dto.betTypeContent.toInt())
                    } else {
                        productListBean0.fatherName = groupListBean.value!!.fatherName
                        productListBean0.betTypeGroupId = (betTypes1.betTypeGroupId)
                        productListBean0.betTypeGroupName = (dto1.betTypeGroupName)
                        productListBean0.odds = (dto.dynamicOdds) //赔率
                        productListBean0.betTypeId = (dto.betTypeId)

                        strArr1nd.append(dto.betTypeContent).append(separator)
                        group_one_b.add(dto.betTypeContent.toInt())
                    }
                }
            }
        }
        // The section becomes a product only if both columns have at least one pick.
        if (strArr1st.toString().isNotEmpty() && strArr1nd.toString()
                .isNotEmpty()
        ) {
            // Removes the trailing separator from each column.
            strArr1st.deleteCharAt(strArr1st.length - 1)
            strArr1nd.deleteCharAt(strArr1nd.length - 1)
            // Columns are joined with "|". For example, picks 1 and 2 in column 0 and 3 in column
            // 1 give 1<separator>2|3, which is used as both content and name.
            val betTypeContent = "$strArr1st|$strArr1nd"
            productListBean0.betTypeContent = betTypeContent
            productListBean0.betTypeName = betTypeContent
            //注单数
            val gameNum = group_one_a.size * group_one_b.size *
                    (if (GameConstant.YnCenTralLotConst.isGameContained(gameid) || GameConstant.YnSouthLotConst.isGameContained(gameid)) 18 else 27)

            // gameNum uses the same formula as section 0 of orderQuantity. payMoney = pokerNum *
            // gameNum; for example, 2 * 162 = 324.
            val BDecimal_numKS = gameNum.toBigDecimal()
            val BDecimal_realGameNum = pokerNum.multiply(BDecimal_numKS)
            productListBean0.payMoney = BDecimal_realGameNum.toValidZeroString() //金额（下注数*投注金额）
            productListBean0.betNum = (gameNum)
            // Re-parses the formatted amount so that a zero total, for example from pokerNum 0, is
            // left out of the list.
            if (BigDecimal(productListBean0.payMoney).compareTo(BigDecimal.ZERO) > 0) {
                list.add(productListBean0)
            }
        }
        // Section 1 repeats the pattern with three columns and a separate product object.
        val dto2 = group_one[1]
        val dtoList = dto2.betTypes[0] as BetTypes
        val productListBean1 = PlayerGameOrderDto.OrderArrBean.ProductListBean()
        // group_two_b is untouched until section 2, so it needs no clearing here.
        group_one_a.clear()
        group_one_b.clear()
        group_two_a.clear()
        val betTypeGroups = dtoList.betTypeGroups
        val size1 = betTypeGroups.size
        for (j in 0 until size1) {
            val betTypes_two =
                betTypeGroups[j] as BetTypeGroups
            val size2 = betTypes_two.betTypes.size
            for (i in 0 until size2) {
                val bean = betTypes_two.betTypes[i]
                if (bean.isSelect) {
                    if (j == 0) {
                        //一
                        strArr2st.append(bean.betTypeContent).append(separator)
                        group_one_a.add(bean.betTypeContent.toInt())
                    } else if (j == 1) {
                        //二
                        strArr2nd.append(bean.betTypeContent).append(separator)
                        group_one_b.add(bean.betTypeContent.toInt())
                    } else {
                        productListBean1.fatherName = groupListBean.value!!.fatherName
                        productListBean1.betTypeGroupId = (betTypes_two.betTypeGroupId)
                        productListBean1.betTypeGroupName = (dto2.betTypeGroupName)
                        productListBean1.odds = (bean.dynamicOdds) //赔率
                        productListBean1.betTypeId = (bean.betTypeId)

                        strArr2rd.append(bean.betTypeContent).append(separator)
                        group_two_a.add(bean.betTypeContent.toInt())
                    }
                }
            }
        }
        // All three columns must have a pick before section 1 is priced.
        if (strArr2st.toString().isNotEmpty() && strArr2nd.toString()
                .isNotEmpty() && strArr2rd.toString().isNotEmpty()
        ) {
            strArr2st.deleteCharAt(strArr2st.length - 1)
            strArr2nd.deleteCharAt(strArr2nd.length - 1)
            strArr2rd.deleteCharAt(strArr2rd.length - 1)
            // Three column strings joined by "|", in column order.
            val betTypeContent = "$strArr2st|$strArr2nd|$strArr2rd"
            productListBean1.betTypeContent = betTypeContent
            productListBean1.betTypeName = betTypeContent
            //注单数
            val gameNum =
                group_one_a.size * group_one_b.size * group_two_a.size *
                        (if (GameConstant.YnCenTralLotConst.isGameContained(gameid) || GameConstant.YnSouthLotConst.isGameContained(gameid)) 17 else 23)


            // Example: 46 bets at pokerNum 2 give payMoney 92.
            val BDecimal_numKS = gameNum.toBigDecimal()
            val BDecimal_realGameNum = pokerNum.multiply(BDecimal_numKS)
            productListBean1.payMoney = BDecimal_realGameNum.toValidZeroString() //金额（下注数*投注金额）
            productListBean1.betNum = (gameNum)
            if (BigDecimal(productListBean1.payMoney).compareTo(BigDecimal.ZERO) > 0) {
                list.add(productListBean1)
            }
        }
        // Section 2 uses four columns; its last column sets the product metadata and fills
        // strArr3th.
        val dto3 = group_one[2]
        val dtoList2 = dto3.betTypes[0] as BetTypes
        val productListBean2 = PlayerGameOrderDto.OrderArrBean.ProductListBean()
        group_one_a.clear()
        group_one_b.clear()
        group_two_a.clear()
        val betTypeGroups1 = dtoList2.betTypeGroups
        val size3 = betTypeGroups1.size

        for (j in 0 until size3) {
            val betTypes_two =
                betTypeGroups1[j] as BetTypeGroups
            val size6 = betTypes_two.betTypes.size
            for (k in 0 until size6) {
                val bean = betTypes_two.betTypes[k]
                if (bean.isSelect) {
                    if (j == 0) {
                        //一
                        strArr3st.append(bean.betTypeContent).append(separator)
                        group_one_a.add(bean.betTypeContent.toInt())
                    } else if (j == 1) {
                        //二
                        strArr3nd.append(bean.betTypeContent).append(separator)
                        group_one_b.add(bean.betTypeContent.toInt())
                    } else if (j == 2) {
                        //三
                        strArr3rd.append(bean.betTypeContent).append(separator)
                        group_two_a.add(bean.betTypeContent.toInt())
                    } else {
                        productListBean2.fatherName = groupListBean.value!!.fatherName
                        productListBean2.betTypeGroupId = (betTypes_two.betTypeGroupId)
                        productListBean2.betTypeGroupName = (dto3.betTypeGroupName)
                        productListBean2.odds = (bean.dynamicOdds) //赔率
                        productListBean2.betTypeId = (bean.betTypeId)

                        strArr3th.append(bean.betTypeContent).append(separator)
                        group_two_b.add(bean.betTypeContent.toInt())
                    }
                }
            }
        }
        // All four column buffers must be non-empty.
        if (strArr3st.toString().isNotEmpty() && strArr3nd.toString()
                .isNotEmpty() && strArr3rd.toString().isNotEmpty() && strArr3th.toString()
                .isNotEmpty()
        ) {
            strArr3st.deleteCharAt(strArr3st.length - 1)
            strArr3nd.deleteCharAt(strArr3nd.length - 1)
            strArr3rd.deleteCharAt(strArr3rd.length - 1)
            strArr3th.deleteCharAt(strArr3th.length - 1)
            // Four column strings joined by "|", in column order.
            val betTypeContent = "$strArr3st|$strArr3nd|$strArr3rd|$strArr3th"
            productListBean2.betTypeContent = betTypeContent
            productListBean2.betTypeName = betTypeContent
            //注单数
            val gameNum = group_one_a.size * group_one_b.size * group_two_a.size * group_two_b.size * (if (GameConstant.YnCenTralLotConst.isGameContained(
                    gameid
                ) || GameConstant.YnSouthLotConst.isGameContained(gameid)
            ) 16 else 20)


            // Example: one pick per column on an ordinary game gives 20 bets; at pokerNum 5 that
            // is payMoney 100.
            val BDecimal_numKS = gameNum.toBigDecimal()
            val BDecimal_realGameNum = pokerNum.multiply(BDecimal_numKS)
            productListBean2.payMoney = BDecimal_realGameNum.toValidZeroString() //金额（下注数*投注金额）
            productListBean2.betNum = (gameNum)
            if (BigDecimal(productListBean2.payMoney).compareTo(BigDecimal.ZERO) > 0) {
                list.add(productListBean2)
            }
        }

        // No qualifying section: a formatted resource message is shown and the caller gets null,
        // not an empty list.
        if (list.size < 1) {
            ToastUtils.showToast(
                App.application,
                String.format(
                    resource(StringDecoder.decode(7140)),
                    "",
                    StringDecoder.decode(1176)
                )
            )
            return null
        }
        // Products are attached only when at least one section qualified.
        mOrderArrBean.byteTypeList = (list)
        val makeBetData: MutableList<PlayerGameOrderDto> =
            ArrayList()
        makeBetData.add(mPlayerGameOrderDto)
        return makeBetData
    }

    /**
     * Clears all picks, then picks exactly one random number per column. Within a section, no two
     * columns get the same betTypeName, because valueList records names used so far and is reset
     * for each section.
     */
    override fun randomSelect() {
        // Resetting first ensures only the random picks remain selected; reSet posts its own
        // update before the final one.
        reSet()
        val rand = Random()
        val mList = groupListBean.value!!.betTypeGroups
        var valueList = ArrayList<String>()
        for (group in mList) {
            val dto = group.betTypes[0] as BetTypes
            val groups = dto.betTypeGroups
            for (childBean in groups) {
                // The index is redrawn until it hits a name not yet used in this section.
                var index = rand.nextInt(childBean!!.betTypes.size)
                while (valueList.contains((childBean.betTypes[index]!! as BetTypes).betTypeName)) {
                    index = rand.nextInt(childBean.betTypes.size)
                }
                (childBean.betTypes[index]!! as BetTypes).isSelect = true
                valueList.add((childBean.betTypes[index]!! as BetTypes).betTypeName)
            }
            valueList = ArrayList()
        }
        postUpdate()
    }

    /**
     * Clears the isSelect flag on every number in every column of every section, then notifies
     * observers through postUpdate.
     */
    override fun reSet() {
        for (i in groupListBean.value!!.betTypeGroups) {
            val betTypes = (i.betTypes[0] as BetTypes).betTypeGroups
            for (j in betTypes) {
                for (k in j.betTypes) {
                    if (k.isSelect) {
                        k.isSelect = false
                    }
                }
            }
        }
        postUpdate()
    }

    /**
     * Returns the betTypeContent of the value's own betTypes, or an empty list when the value is
     * null. If that list is empty, it falls back to each group's betTypes, which after init hold
     * only the synthetic items, giving one entry per section.
     */
    private fun getBetContentList(): List<String?> {
        if (groupListBean.value == null) {
            return listOf()
        }
        var betTypes: List<BetTypes> = groupListBean.value!!.betTypes
        if (betTypes.isEmpty()) {
            val allBetTypes = ArrayList<BetTypes>()
            for (group in groupListBean.value!!.betTypeGroups) {
                allBetTypes.addAll(group.betTypes)
            }
            betTypes = allBetTypes
        }
        val list: MutableList<String?> = ArrayList(betTypes.size)
        for (betType in betTypes) {
            list.add(betType.betTypeContent)
        }
        return list
    }

    /**
     * Order matters: initBaoDanFusData2 must build propertyJson before analysisGroup parses it,
     * and the value is published only after the columns exist. The loop works on the constructor
     * parameter, which becomes the value at the end.
     */
    init {
        initBaoDanFusData2(groupListBean)
        for (group in groupListBean.betTypeGroups) {
            val dto = group.betTypes[0] as BetTypes
            // Each synthetic item's columns are replaced by the parsed groups; malformed JSON
            // leaves it with an empty or partial column list.
            dto.betTypeGroups = analysisGroup(
                dto.propertyJson, group.betTypeGroupId, dto.dynamicOdds, dto.betTypeId, group.groupTypeFinal
            )
        }
        this.groupListBean.value = groupListBean
    }

    /**
     * 将每组的投注项替换为一个带有生成的 propertyJson 的投注项
     */
    private fun initBaoDanFusData2(bean: GameDetailModel.BetTypeGroupDTOList) {
        // The four labels are substituted into the JSON template below for its four placeholder
        // markers.
        val firstLabel = languageString(StringDecoder.decode(7380), *arrayOf())
        val secondLabel = languageString(StringDecoder.decode(7381))
        val thirdLabel = languageString(StringDecoder.decode(15027))
        val fourthLabel = languageString(StringDecoder.decode(15028))
        // Declared outside the loop: a group matching none of the three checks reuses the previous
        // group's JSON, or "" for the first group.
        var propertyJson = ""
        for (index in 0 until bean.betTypeGroups.size) {
            val dto = bean.betTypeGroups[index]
            val dto_one = dto.betTypes[0] as BetTypes
            val beanList = dto.betTypes
            // The contents of the original items decide, through GameMethod, which template the
            // group gets.
            val betTypeName: MutableList<String> = ArrayList(beanList.size)
            for (betTypes in beanList) {
                betTypeName.add(betTypes.betTypeContent)
            }
            // Originals are discarded after their contents and first item are captured; the group
            // then holds only dtoThree.
            dto.betTypes.clear()
            val dtoThree = BetTypes()
            dtoThree.dynamicOdds = dto_one.dynamicOdds
            dtoThree.betTypeContent = dto_one.betTypeContent
            dtoThree.betTypeName = dto.betTypeGroupName
            // The synthetic item takes the group's id and name, while odds and content come from
            // the first original item.
            dtoThree.betTypeId = dto.betTypeGroupId
            // The 2, 3 and 4 checks select the templates whose columns later map to sections with
            // two, three and four columns.
            if (GameMethod.isBaoDanHou2Group(betTypeName)) {
                propertyJson = StringDecoder.decode(15029).replace(StringDecoder.decode(15030), "").replace(StringDecoder.decode(15031), firstLabel).replace(StringDecoder.decode(15032), secondLabel).replace(StringDecoder.decode(15033), thirdLabel).replace(StringDecoder.decode(15034), fourthLabel)
            } else if (GameMethod.isBaoDanHou3Group(betTypeName)) {
                propertyJson = StringDecoder.decode(15035).replace(StringDecoder.decode(15030), "").replace(StringDecoder.decode(15031), firstLabel).replace(StringDecoder.decode(15032), secondLabel).replace(StringDecoder.decode(15033), thirdLabel).replace(StringDecoder.decode(15034), fourthLabel)
            } else if (GameMethod.isBaoDanHou4Group(betTypeName)) {
                propertyJson = StringDecoder.decode(15036).replace(StringDecoder.decode(15030), "").replace(StringDecoder.decode(15031), firstLabel).replace(StringDecoder.decode(15032), secondLabel).replace(StringDecoder.decode(15033), thirdLabel).replace(StringDecoder.decode(15034), fourthLabel)
            }
            dtoThree.propertyJson = propertyJson
            // sort records the group's position.
            dtoThree.sort = index
            dto.betTypes.add(dtoThree)
        }
    }

    /**
     * 解析 json 生成投注分组列表
     */
    fun analysisGroup(
        json: String,
        groupId: String,
        odds: String,
        productId: String,
        group_type: Int
    ): ArrayList<BetTypeGroups> {
        // Each entry of the decoded JSON object becomes one column named by its key. Each array
        // element becomes an unselected number carrying the given odds and productId. Column
        // positions used elsewhere follow the iteration order of keys().
        val groupList = ArrayList<BetTypeGroups>()
        try {
            val groupsObject = JSONObject(json)
                .getJSONObject(StringDecoder.decode(7392))
            val keys = groupsObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val objectBean_one = groupsObject.getJSONObject(key)
                val group = BetTypeGroups()
                // Every column shares the caller's group type and group id.
                group.groupType = group_type
                group.betTypeGroupId = groupId
                objectBean_one.getInt(StringDecoder.decode(7393))
                val jsonArray = objectBean_one.getJSONArray(StringDecoder.decode(4959))
                val childList = ArrayList<BetTypes>()
                val length = jsonArray.length()
                for (j in 0 until length) {
                    val s = jsonArray.getString(j)
                    val childBean = BetTypes()
                    childBean.isSelect = false
                    childBean.dynamicOdds = odds
                    childBean.betTypeId = productId
                    // The same string serves as both content and name, and orderQuantity later
                    // parses it with toInt.
                    childBean.betTypeContent = s
                    childBean.betTypeName = s
                    childList.add(childBean)
                }
                group.betTypeGroupName = key
                group.betTypes = childList
                groupList.add(group)
            }
        } catch (e: JSONException) {
            // The error is only logged; columns parsed before the failure are still returned, and
            // an empty list is returned if none were parsed.
            LogUtils.error(e)
        }
        return groupList
    }
}
