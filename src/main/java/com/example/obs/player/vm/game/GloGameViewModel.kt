/*
 * Reshapes a game's bet-type groups into number-grid layouts for the specific fatherId values
 * handled here, then builds orders, counts bets, picks random selections and resets selections for
 * those layouts. The constructor picks one of four builders by fatherId: one-entry-per-group, 100
 * two-digit entries per group, 1000 three-digit entries split into named blocks or three
 * single-digit columns, or a mixed layout over the first three groups. The three-digit and
 * digit-column layouts add a nested level: each top-level group holds one placeholder BetTypes
 * whose betTypeGroups hold the real entries. generateOrder, orderQuantity and randomSelect all
 * read that nesting by fatherId and tab index, so each of them must match what the builders made.
 * Any other fatherId falls back to GameDefaultViewModel.
 */
package com.example.obs.player.vm.game

import com.StringDecoder.decode
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.model.resource
import com.example.obs.player.model.showToast
import com.example.obs.player.utils.ResourceUtils
import com.example.obs.player.utils.toValidZeroString
import java.math.BigDecimal
import kotlin.random.Random

/**
 * Each fatherId case is matched against three decoded ids; the same triples recur in every
 * override below, and a triple added or changed here must be changed in every when and list that
 * uses it.
 */
class GloGameViewModel(groupListBean: GameDetailModel.BetTypeGroupDTOList, gameName: String) :
    GameDefaultViewModel(groupListBean, gameName) {
    /**
     * The init helpers work on groupListBean.value through !!, so that property must already be
     * non-null before they run.
     */
    init {
        // The first three layouts are built only for a flat group (no children) that has at least
        // one bet type; with an empty betTypes they would leave betTypeGroups cleared or
        // unchanged.
        if (!groupListBean.hasChildren && groupListBean.betTypes.isNotEmpty()) {
            when (groupListBean.fatherId) {
                decode(12308), decode(12309), decode(12310) -> {
                    initYiDengJiangData()
                }

                decode(12311), decode(12312), decode(12313) -> {
                    initErShuData()
                }

                decode(7341), decode(7342), decode(7343) -> {
                    initSanShuData()
                }
            }
        }

        // initBaoDanData runs without the hasChildren check and indexes betTypeGroups[0..2] and
        // betTypes[0] directly, so it needs at least three groups, each holding at least one bet
        // type, or it throws.
        when (groupListBean.fatherId) {
            decode(7344), decode(7345), decode(7346) -> {
                initBaoDanData()
            }
        }


        // Sets the property to the constructor argument only after the builders have finished
        // mutating the model.
        this.groupListBean.value = groupListBean
    }

    /**
     * Turns each incoming bet type into its own group of 100 entries named 00 to 99; all 100 share
     * the source's odds and betTypeId, so only betTypeName and betTypeContent tell them apart.
     */
    private fun initErShuData() {
        //二重数
        this.groupListBean.value!!.betTypeGroups.clear()
        for (b in groupListBean.value!!.betTypes) {
            val betTypes = mutableListOf<BetTypes>()
            // padStart(2, '0') makes the names fixed-width: 7 becomes "07". randomSelect picks a
            // number with the same padding and matches it against these names.
            for (i in 0 until 100) {
                val betType = BetTypes().apply {
                    dynamicOdds = b.dynamicOdds
                    betTypeName = i.toString().padStart(2, '0')
                    betTypeContent = i.toString().padStart(2, '0')
                    betTypeId = b.betTypeId
                    sort = i
                }
                betTypes.add(betType)
            }
            // The new group takes its id from the source bet type's betTypeGroupId and its name
            // from the source's betTypeName.
            val betTypeGroup = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
            betTypeGroup.betTypes = betTypes
            betTypeGroup.betTypeGroupId = b.betTypeGroupId
            betTypeGroup.betTypeGroupName = b.betTypeName
            this.groupListBean.value!!.betTypeGroups.add(betTypeGroup)
        }
    }

    /**
     * Gives every incoming bet type a group of its own holding only that bet type, so each tab
     * edits one entry. randomSelect and reSet write to betTypes[0] of these groups.
     */
    private fun initYiDengJiangData() {
        //一等奖
        var betTypes = mutableListOf<BetTypes>()
        groupListBean.value!!.betTypeGroups.clear()
        for (b in groupListBean.value!!.betTypes) {
            betTypes.add(b)
            val betTypeGroup = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
            betTypeGroup.betTypes = betTypes
            betTypeGroup.betTypeGroupName = b.betTypeName
            betTypeGroup.betTypeGroupId = b.betTypeGroupId
            groupListBean.value!!.betTypeGroups.add(betTypeGroup)
            // A fresh list is needed on every pass because the group keeps a reference to the
            // list; reusing one list would put every bet type into every group.
            betTypes = mutableListOf()
        }
    }

    /**
     * Builds one group per incoming bet type. The group at index 2 gets three columns of digits 0
     * to 9, and every other group gets 000 to 999 split into blocks. Either way the entries sit
     * under a single placeholder BetTypes, which is why readers go through
     * betTypes[0].betTypeGroups.
     */
    fun initSanShuData() {
        var betTypes = mutableListOf<BetTypes>()
        groupListBean.value!!.betTypeGroups.clear()
        for ((i, b) in groupListBean.value!!.betTypes.withIndex()) {
            val betTypeGroup = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
            // The placeholder carries no name, odds or id of its own; it only holds the nested
            // betTypeGroups.
            val betTypesTmp = BetTypes()
            betTypeGroup.betTypes.add(betTypesTmp)
            // Index 2 is the only index given the column layout; generateOrder and orderQuantity
            // likewise treat index 2 as columns and every other index as blocks.
            if (i != 2) {
                for (j in 0 until 1000) {
                    val betType = BetTypes().apply {
                        dynamicOdds = b.dynamicOdds
                        betTypeName = j.toString().padStart(3, '0')
                        betTypeContent = j.toString().padStart(3, '0')
                        betTypeId = b.betTypeId
                        sort = j
                    }
                    betTypes.add(betType)
                    // closes a block of numbers and starts the next one
                    if (j.toString().endsWith(decode(15143))) {
                        val betTypeGroupTmp = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
                        betTypeGroupTmp.betTypes = betTypes
                        // For j of 100 or more the label is (j − 99) and j joined by "~", so j =
                        // 299 would give "200~299"; below 100 both ends come from decoded strings.
                        betTypeGroupTmp.betTypeGroupName =
                            (if (j < 100) decode(7437) else (j - 99).toString()) + "~" + (if (j < 100) decode(
                                15144
                            ) else j.toString())
                        betTypesTmp.betTypeGroups.add(betTypeGroupTmp)
                        // Starting a new list after each block keeps the blocks from sharing
                        // entries. Entries added after the last block closes stay in betTypes and
                        // are not added to any block.
                        betTypes = mutableListOf()
                    }
                }
            } else {
                // The three column labels come from resources in a fixed order, and generateOrder
                // reads the columns back by position 0, 1 and 2 as hundreds, tens and ones, so
                // this order must not change.
                val keys = listOf<String>(resource(decode(15027)), resource(decode(7381)), resource(decode(7380)))
                for (j in 0 until 3) {
                    val key = keys[j]
                    for (k in 0 until 10) {
                        val betType = BetTypes().apply {
                            dynamicOdds = b.dynamicOdds
                            betTypeName = k.toString()
                            betTypeContent = k.toString()
                            betTypeId = b.betTypeId
                            sort = k
                        }
                        betTypes.add(betType)
                    }
                    val betTypeGroupTmp = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
                    betTypeGroupTmp.betTypes = betTypes
                    betTypeGroupTmp.betTypeGroupName = key
                    betTypeGroupTmp.betTypeGroupId = b.betTypeGroupId
                    betTypesTmp.betTypeGroups.add(betTypeGroupTmp)
                    // Each column gets its own ten-entry list; without the reset the three columns
                    // would share one list of 30 entries.
                    betTypes = mutableListOf()
                }
            }
            betTypeGroup.betTypeGroupId = b.betTypeGroupId
            betTypeGroup.betTypeGroupName = b.betTypeName
            groupListBean.value!!.betTypeGroups.add(betTypeGroup)
        }
    }


    /**
     * Rebuilds the first three existing groups in place rather than making new ones. Group 0 gets
     * a flat list of 100 two-digit entries, group 1 a placeholder holding 000 to 999 in blocks,
     * and group 2 a placeholder holding three single-digit columns. Each group's first original
     * bet type supplies the odds and betTypeId for its new entries.
     */
    fun initBaoDanData() {
        var betTypes = mutableListOf<BetTypes>()

        val group = groupListBean.value!!.betTypeGroups[0]
        // The original first bet type is read before the clear so that its odds and id survive;
        // every new entry copies them.
        val betType = group.betTypes[0]
        group.betTypes.clear()
        for (i in 0 until 100) {
            // Inside this initializer, betType still refers to the original captured above,
            // because the new val is not in scope until its declaration finishes.
            val betType = BetTypes().apply {
                dynamicOdds = betType.dynamicOdds
                betTypeName = i.toString().padStart(2, '0')
                betTypeContent = i.toString().padStart(2, '0')
                betTypeId = betType.betTypeId
                sort = i
            }
            betTypes.add(betType)
        }
        group.betTypes.addAll(betTypes)


        var betTypes2 = mutableListOf<BetTypes>()

        val group2 = groupListBean.value!!.betTypeGroups[1]
        val betType2 = group2.betTypes[0]
        group2.betTypes.clear()
        for (j in 0 until 1000) {
            val newBetType = BetTypes().apply {
                dynamicOdds = betType2.dynamicOdds
                betTypeName = j.toString().padStart(3, '0')
                betTypeContent = j.toString().padStart(3, '0')
                betTypeId = betType2.betTypeId
                sort = j
            }
            betTypes2.add(newBetType)
            // closes a block of numbers and starts the next one
            if (j.toString().endsWith(decode(15143))) {
                val betTypeGroupTmp = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
                betTypeGroupTmp.betTypes = betTypes2
                // The block label follows the same rule as in initSanShuData: for j ≥ 100 it reads
                // (j − 99)~j.
                betTypeGroupTmp.betTypeGroupName = (if (j < 100) decode(7437) else (j - 99).toString()) + "~" + (if (j < 100) decode(15144) else j.toString())
                betType2.betTypeGroups.add(betTypeGroupTmp)
                betTypes2 = mutableListOf()
            }
        }

        // Putting the placeholder back makes group2.betTypes[0].betTypeGroups the path that
        // generateOrder, orderQuantity and randomSelect use for tab 1.
        group2.betTypes.add(betType2)


        var betTypes3 = mutableListOf<BetTypes>()

        val group3 = groupListBean.value!!.betTypeGroups[2]
        val betType3 = group3.betTypes[0]
        group3.betTypes.clear()
        val keys = listOf<String>(resource(decode(15027)), resource(decode(7381)), resource(decode(7380)))

        for (j in 0 until 3) {
            val key = keys[j]
            for (k in 0 until 10) {
                val betType = BetTypes().apply {
                    dynamicOdds = betType3.dynamicOdds
                    betTypeName = k.toString()
                    betTypeContent = k.toString()
                    betTypeId = betType3.betTypeId
                    sort = k
                }
                betTypes3.add(betType)
            }
            val betTypeGroupTmp = GameDetailModel.BetTypeGroupDTOList.BetTypeGroups()
            betTypeGroupTmp.betTypes = betTypes3
            betTypeGroupTmp.betTypeGroupName = key
            // Unlike the blocks in group 1, each column here does get a betTypeGroupId, taken from
            // the placeholder.
            betTypeGroupTmp.betTypeGroupId = betType3.betTypeGroupId
            betType3.betTypeGroups.add(betTypeGroupTmp)
            betTypes3 = mutableListOf()
        }


        group3.betTypes.add(betType3)
    }


    /**
     * Builds one PlayerGameOrderDto whose product list has one entry for each group or sub-area
     * that has a selection. Each entry's payMoney is pokerNum times its bet count. Returns null
     * after a toast when nothing is selected.
     */
    override fun generateOrder(pokerNum: BigDecimal, periods: String?): List<PlayerGameOrderDto>? {
        // The empty branch means the nine listed ids fall through to the custom building below,
        // and every other fatherId is handled by the base class.
        if (groupListBean.value!!.fatherId in listOf(decode(12312), decode(7343), decode(7346), decode(12313), decode(7341), decode(7344), decode(12311), decode(7342), decode(7345))) {

        } else {
            return super.generateOrder(pokerNum, periods)
        }
        // The shared order header carries gameId, gameName, the issue in periods, and fatherId
        // used as the betTypeGroupId.
        val orderArr = PlayerGameOrderDto().apply {
            orderArr = PlayerGameOrderDto.OrderArrBean().apply {
                gameId = groupListBean.value!!.gameId
                this.gameName = this@GloGameViewModel.gameName
                this.betTypeGroupId = groupListBean.value!!.fatherId
                this.gameIssue = periods
            }
        }
        val productList = mutableListOf<PlayerGameOrderDto.OrderArrBean.ProductListBean>()
        when (groupListBean.value!!.fatherId) {
            decode(12312), decode(12313), decode(12311) -> {
                //二重奖
                groupListBean.value!!.betTypeGroups.forEach {
                    // In the two-digit layout each group's entries are flat, so selections are
                    // read directly from betTypes.
                    val selectedBetTypes = it.betTypes.filter { it.isSelect }
                    if (selectedBetTypes.isNotEmpty()) {
                        val productListBean = PlayerGameOrderDto.OrderArrBean.ProductListBean()
                        productListBean.apply {
                            fatherName = groupListBean.value!!.fatherName
                            betTypeGroupId = it.betTypeGroupId
                            betTypeGroupName = it.betTypeGroupName
                            // Odds and betTypeId come from the first selected entry. This holds
                            // because every entry in a group was copied from one source bet type.
                            odds = selectedBetTypes[0].dynamicOdds
                            betTypeContent =
                                selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                            betTypeId = selectedBetTypes[0].betTypeId
                            betTypeName = selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                            betNum = selectedBetTypes.size
                            // For example, pokerNum 2 and three selected numbers give betNum 3 and
                            // payMoney 6, formatted through toValidZeroString.
                            payMoney = pokerNum.multiply(BigDecimal.valueOf(betNum.toLong()))
                                .toValidZeroString()
                        }
                        productList.add(productListBean)
                    }
                }
            }

            decode(7343), decode(7341), decode(7342) -> {
                //三重奖
                groupListBean.value!!.betTypeGroups.forEachIndexed { index, it ->
                    if (index == 2) {
                        // The isNotEmpty check guards against a group without columns, but the
                        // three fixed indexes below still need all three columns to exist.
                        if (it.betTypes[0].betTypeGroups.isNotEmpty()) {
                            val hundreds = it.betTypes[0].betTypeGroups[0].betTypes.filter { it.isSelect }
                            val tens = it.betTypes[0].betTypeGroups[1].betTypes.filter { it.isSelect }
                            val ones = it.betTypes[0].betTypeGroups[2].betTypes.filter { it.isSelect }
                            // A column bet is ordered only when every column has at least one
                            // digit selected. Otherwise the group adds nothing.
                            if (hundreds.isNotEmpty() && tens.isNotEmpty() && ones.isNotEmpty()) {
                                val productListBean =
                                    PlayerGameOrderDto.OrderArrBean.ProductListBean()
                                productListBean.apply {
                                    fatherName = groupListBean.value!!.fatherName
                                    betTypeGroupId = it.betTypeGroupId
                                    betTypeGroupName = it.betTypeGroupName
                                    odds = hundreds[0].dynamicOdds
                                    // betTypeContent joins each column's digits with one decoded
                                    // separator and the columns with another, so the column
                                    // boundaries survive in the text.
                                    betTypeContent = listOf(hundreds, tens, ones).joinToString(decode(1225)){
                                        it.joinToString(decode(868)) { it.betTypeName }
                                    }
                                    betTypeId = hundreds[0].betTypeId
                                    betTypeName = betTypeContent
                                    // The count is the full cross product: 2 hundreds, 3 tens and
                                    // 1 ones give 6 bets.
                                    betNum = hundreds.size * tens.size * ones.size
                                    payMoney = pokerNum.multiply(BigDecimal.valueOf(betNum.toLong()))
                                        .toValidZeroString()
                                }
                                productList.add(productListBean)

                            }

                        }
                    } else {
                        // For block groups the selections are gathered across every block under
                        // the placeholder, so one product entry covers the whole 000 to 999 range.
                        val selectedBetTypes = mutableListOf<BetTypes>()
                        it.betTypes[0].betTypeGroups.forEach {
                            selectedBetTypes.addAll(it.betTypes.filter { it.isSelect })
                        }
                        if (selectedBetTypes.isNotEmpty()) {
                            val productListBean = PlayerGameOrderDto.OrderArrBean.ProductListBean()
                            productListBean.apply {
                                fatherName = groupListBean.value!!.fatherName
                                betTypeGroupId = it.betTypeGroupId
                                betTypeGroupName = it.betTypeGroupName
                                odds = selectedBetTypes[0].dynamicOdds
                                betTypeContent =
                                    selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                                betTypeId = selectedBetTypes[0].betTypeId
                                betTypeName = selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                                betNum = selectedBetTypes.size
                                payMoney = pokerNum.multiply(BigDecimal.valueOf(betNum.toLong()))
                                    .toValidZeroString()
                            }
                            productList.add(productListBean)

                        }
                    }
                }
            }

            // The initBaoDanData layout: tab 0 is the flat two-digit list, tab 1 the three-digit
            // blocks, and tab 2 the digit columns. Each tab uses its own multiplier, and
            // orderQuantity must use the same ones.
            decode(7346), decode(7344), decode(7345) -> {
                groupListBean.value!!.betTypeGroups.forEachIndexed { index, it ->
                    if (index == 0) {
                        val selectedBetTypes = it.betTypes.filter { it.isSelect }
                        if (selectedBetTypes.isNotEmpty()) {
                            val productListBean = PlayerGameOrderDto.OrderArrBean.ProductListBean()
                            productListBean.apply {
                                fatherName = groupListBean.value!!.fatherName
                                betTypeGroupId = it.betTypeGroupId
                                betTypeGroupName = it.betTypeGroupName
                                odds = selectedBetTypes[0].dynamicOdds
                                betTypeContent =
                                    selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                                betTypeId = selectedBetTypes[0].betTypeId
                                betTypeName = selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                                // Each selected two-digit number counts as six bets, so 3
                                // selections give betNum 18.
                                betNum = selectedBetTypes.size * 6
                                payMoney = pokerNum.multiply(BigDecimal.valueOf(betNum.toLong()))
                                    .toValidZeroString()
                            }
                            productList.add(productListBean)
                        }

                    } else if (index == 1) {
                        val selectedBetTypes = mutableListOf<BetTypes>()
                        it.betTypes[0].betTypeGroups.forEach {
                            selectedBetTypes.addAll(it.betTypes.filter { it.isSelect })
                        }
                        if (selectedBetTypes.isNotEmpty()) {
                            val productListBean = PlayerGameOrderDto.OrderArrBean.ProductListBean()
                            productListBean.apply {
                                fatherName = groupListBean.value!!.fatherName
                                betTypeGroupId = it.betTypeGroupId
                                betTypeGroupName = it.betTypeGroupName
                                odds = selectedBetTypes[0].dynamicOdds
                                betTypeContent =
                                    selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                                betTypeId = selectedBetTypes[0].betTypeId
                                betTypeName = selectedBetTypes.joinToString(decode(868)) { it.betTypeName }
                                // Each selected three-digit number counts as five bets.
                                betNum = selectedBetTypes.size * 5
                                payMoney = pokerNum.multiply(BigDecimal.valueOf(betNum.toLong()))
                                    .toValidZeroString()
                            }
                            productList.add(productListBean)
                        }
                    } else {
                        if (it.betTypes[0].betTypeGroups.isNotEmpty()) {
                            val hundreds = it.betTypes[0].betTypeGroups[0].betTypes.filter { it.isSelect }
                            val tens = it.betTypes[0].betTypeGroups[1].betTypes.filter { it.isSelect }
                            val ones = it.betTypes[0].betTypeGroups[2].betTypes.filter { it.isSelect }
                            if (hundreds.isNotEmpty() && tens.isNotEmpty() && ones.isNotEmpty()) {
                                // Unlike the index 2 case for the other ids, repeated combinations
                                // are counted once here. Hundreds {1,2}, tens {1,2} and ones {3}
                                // give [1,1,3], [1,2,3] and [2,2,3], which is 3 combos and betNum
                                // 15.
                                val combos = mutableListOf<List<String>>()
                                for (h in hundreds) {
                                    for (t in tens) {
                                        for (o in ones) {
                                            // sorted so that the same digits in another order count once
                                            val combo = listOf(h.betTypeName, t.betTypeName, o.betTypeName).sorted()
                                            // combos is a list, and the any check compares each
                                            // new combination with every one kept so far. The cost
                                            // grows with the square of the number of combos, which
                                            // is at most 220 for three 10-digit columns.
                                            if (!combos.any { it == combo }) {
                                                combos.add(combo)
                                            }
                                        }
                                    }
                                }
                                val productListBean =
                                    PlayerGameOrderDto.OrderArrBean.ProductListBean()
                                productListBean.apply {
                                    fatherName = groupListBean.value!!.fatherName
                                    betTypeGroupId = it.betTypeGroupId
                                    betTypeGroupName = it.betTypeGroupName
                                    odds = hundreds[0].dynamicOdds
                                    betTypeContent = listOf(hundreds, tens, ones).joinToString(decode(1225)){
                                        it.joinToString(decode(868)) { it.betTypeName }
                                    }
                                    betTypeId = hundreds[0].betTypeId
                                    betTypeName = betTypeContent
                                    betNum = combos.size * 5
                                    payMoney = pokerNum.multiply(BigDecimal.valueOf(betNum.toLong()))
                                        .toValidZeroString()
                                }
                                productList.add(productListBean)

                            }
                        }
                    }
                }
            }
        }
        // An empty product list means nothing was selected under any group, so the order is not
        // built.
        if (productList.size < 1) {
            showToast(ResourceUtils.getString(decode(15018)))
            return null
        } else {
            // The products are stored in the field named byteTypeList.
            orderArr.orderArr.byteTypeList = productList
        }
        return mutableListOf(orderArr)
    }

    /**
     * Selects one random entry in the current tab (curTab), using the layout its fatherId implies,
     * and deselects the rest in that tab. postUpdate runs after every branch, including the
     * fallback to the base class.
     */
    override fun randomSelect() {
        when (groupListBean.value!!.fatherId) {
            decode(12308), decode(12309), decode(12310) -> {
                //一等奖
                val randomStr = (0..9).shuffled().subList(0, 6).joinToString("")
                groupListBean.value!!.betTypeGroups[curTab].betTypes[0].betTypeName = randomStr
                groupListBean.value!!.betTypeGroups[curTab].betTypes[0].betTypeContent = randomStr
                groupListBean.value!!.betTypeGroups[curTab].betTypes[0].isSelect = true
            }

            decode(12311), decode(12312), decode(12313) -> {
                // For the two-digit layout a number from 0 to 99 is padded to match the entry
                // names, so 7 selects "07" and every other entry in the tab is deselected.
                val randomStr = Random(System.currentTimeMillis()).nextInt(100).toString().padStart(2, '0')
                for (b in groupListBean.value!!.betTypeGroups[curTab].betTypes) {
                    b.isSelect = b.betTypeName == randomStr
                }
            }

            decode(7341), decode(7342), decode(7343) -> {
                // On the column tab each column draws its own digit from the same Random, so one
                // pick per column is selected.
                if (curTab == 2) {
                    val random = Random(System.currentTimeMillis())
                    for (b in groupListBean.value!!.betTypeGroups[curTab].betTypes[0].betTypeGroups) {
                        val randomStr = random.nextInt(10).toString()
                        for (b12 in b.betTypes) {
                            b12.isSelect = b12.betTypeName == randomStr
                        }
                    }
                } else {
                    val random = Random(System.currentTimeMillis())
                    // One three-digit number is matched against every block, so exactly one entry
                    // across the whole tab ends up selected.
                    val randomStr = random.nextInt(1000).toString().padStart(3, '0')
                    for (b in groupListBean.value!!.betTypeGroups[curTab].betTypes[0].betTypeGroups) {
                        for (b12 in b.betTypes) {
                            b12.isSelect = b12.betTypeName == randomStr
                        }
                    }
                }
            }

            // The tab index maps to the three groups rebuilt by initBaoDanData. Any tab other than
            // 0 or 1 is treated as the digit columns.
            decode(7344), decode(7345), decode(7346) -> {
                val random = Random(System.currentTimeMillis())
                when (curTab) {
                    0 -> {
                        val randomStr = random.nextInt(100).toString().padStart(2, '0')
                        for (b12 in groupListBean.value!!.betTypeGroups[curTab].betTypes) {
                            b12.isSelect = b12.betTypeName == randomStr
                        }
                    }

                    1 -> {
                        val randomStr = random.nextInt(1000).toString().padStart(3, '0')
                        for (b in groupListBean.value!!.betTypeGroups[curTab].betTypes[0].betTypeGroups) {
                            for (b12 in b.betTypes) {
                                b12.isSelect = b12.betTypeName == randomStr
                            }

                        }
                    }

                    else -> {
                        for (b in groupListBean.value!!.betTypeGroups[curTab].betTypes[0].betTypeGroups) {
                            val randomStr = random.nextInt(10).toString()
                            for (b12 in b.betTypes) {
                                b12.isSelect = b12.betTypeName == randomStr
                            }
                        }
                    }
                }
            }

            else -> {
                super.randomSelect()
            }
        }
        // Runs after every branch so observers see the new selection.
        postUpdate()
    }

    /**
     * For the one-entry-per-group layout, clears the name, the content and the selection of the
     * single entry in every group, since randomSelect writes its random number into those fields.
     * All other ids use the base reset.
     */
    override fun reSet() {
        if (groupListBean.value!!.fatherId in listOf(decode(12308), decode(12309), decode(12310))) {
            groupListBean.value!!.betTypeGroups.forEach {
                it.betTypes[0].betTypeName = ""
                it.betTypes[0].betTypeContent = ""
                it.betTypes[0].isSelect = false
            }

        } else {
            super.reSet()
        }
        postUpdate()
    }

    /**
     * Gives the bet count for the current selections. For the handled ids it repeats
     * generateOrder's betNum rules group by group, so the two must change together or the shown
     * count and the ordered count will differ.
     */
    override val orderQuantity: Int
        get() {
            when (groupListBean.value!!.fatherId) {
                decode(7344), decode(7345), decode(7346) -> {
                    var num = 0
                    // The same multipliers as generateOrder: ×6 for tab 0, ×5 for tab 1, and ×5
                    // per distinct sorted combination for the columns.
                    groupListBean.value!!.betTypeGroups.forEachIndexed { index, it ->
                        if (index == 0) {
                            val selectedBetTypes = it.betTypes.filter { it.isSelect }
                            if (selectedBetTypes.isNotEmpty()) {
                                num += selectedBetTypes.size * 6
                            }

                        } else if (index == 1) {
                            val selectedBetTypes = mutableListOf<BetTypes>()
                            it.betTypes[0].betTypeGroups.forEach {
                                selectedBetTypes.addAll(it.betTypes.filter { it.isSelect })
                            }
                            if (selectedBetTypes.isNotEmpty()) {
                                num += selectedBetTypes.size * 5
                            }
                        } else {
                            if (it.betTypes[0].betTypeGroups.isNotEmpty()) {
                                val hundreds = it.betTypes[0].betTypeGroups[0].betTypes.filter { it.isSelect }
                                val tens = it.betTypes[0].betTypeGroups[1].betTypes.filter { it.isSelect }
                                val ones = it.betTypes[0].betTypeGroups[2].betTypes.filter { it.isSelect }
                                if (hundreds.isNotEmpty() && tens.isNotEmpty() && ones.isNotEmpty()) {
                                    val combos = mutableListOf<List<String>>()
                                    for (h in hundreds) {
                                        for (t in tens) {
                                            for (o in ones) {
                                                // sorted so that the same digits in another order count once
                                                val combo = listOf(h.betTypeName, t.betTypeName, o.betTypeName).sorted()
                                                if (!combos.any { it == combo }) {
                                                    combos.add(combo)
                                                }
                                            }
                                        }
                                    }
                                    num += combos.size * 5
                                }
                            }
                        }
                    }
                    return num
                }

                // For these ids the column group counts the full cross product with no removal of
                // repeats. The other groups count selected entries across all blocks: 4 selected
                // in one block and 1 in another give 5.
                decode(7343), decode(7341), decode(7342) -> {
                    var num = 0
                    //三重奖
                    groupListBean.value!!.betTypeGroups.forEachIndexed { index, it ->
                        if (index == 2) {
                            if (it.betTypes[0].betTypeGroups.isNotEmpty()) {
                                val hundreds = it.betTypes[0].betTypeGroups[0].betTypes.filter { it.isSelect }
                                val tens = it.betTypes[0].betTypeGroups[1].betTypes.filter { it.isSelect }
                                val ones = it.betTypes[0].betTypeGroups[2].betTypes.filter { it.isSelect }
                                if (hundreds.isNotEmpty() && tens.isNotEmpty() && ones.isNotEmpty()) {
                                    num += (hundreds.size * tens.size * ones.size)
                                }

                            }
                        } else {
                            // Summing block by block gives the same total as generateOrder's
                            // flattened selectedBetTypes.size.
                            it.betTypes[0].betTypeGroups.forEach {
                                val selectedBetTypes = it.betTypes.filter { it.isSelect }
                                num += selectedBetTypes.size
                            }
                        }
                    }
                    return num
                }

                else -> {
                    return super.orderQuantity
                }
            }

        }

}
