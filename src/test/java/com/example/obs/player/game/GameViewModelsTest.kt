package com.example.obs.player.game

import com.StringDecoder.decode
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList
import com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.constant.GameMethod
import com.example.obs.player.utils.GameMathUtils
import com.example.obs.player.vm.game.BDFSGameViewModel
import com.example.obs.player.vm.game.GameDefaultViewModel
import com.example.obs.player.vm.game.GloGameViewModel
import com.example.obs.player.vm.game.LMGameViewModel
import com.example.obs.player.vm.game.LhcHxGameViewModel
import com.example.obs.player.vm.game.LhcLMGameViewModel
import com.example.obs.player.vm.game.TMSBGameViewModel
import com.example.obs.player.vm.game.ZXGameViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

fun bet(content: String, odds: String = "1.9", id: String = "b$content") = BetTypes().apply {
    betTypeContent = content; betTypeName = content; dynamicOdds = odds; betTypeId = id
}

fun group(id: String, vararg bets: BetTypes) = BetTypeGroups().apply {
    betTypeGroupId = id; betTypeGroupName = "g$id"; betTypes = bets.toMutableList()
}

fun play(fatherId: String, vararg groups: BetTypeGroups, gameId: String = "7") = BetTypeGroupDTOList().apply {
    this.gameId = gameId; this.fatherId = fatherId; fatherName = "f"; betTypeGroups = groups.toMutableList()
}

/** {7392: {key: {7393: least, 7394: most, 4959: [options]}}}, the bet-type property form. */
fun property(vararg columns: List<String>, least: Int = 1): String = JSONObject().put(decode(7392), JSONObject().apply {
    columns.forEachIndexed { i, options ->
        put("c$i", JSONObject().put(decode(7393), least).put(decode(7394), options.size).put(decode(4959), JSONArray(options)))
    }
}).toString()

fun select(vm: GameDefaultViewModel, vararg contents: String) =
    vm.groupListBean.value!!.betTypeGroups.flatMap { it.betTypes }.filter { it.betTypeContent in contents }.forEach { it.isSelect = true }

/**
 * A valid selection's order writes its payMoney through MathUtils, whose money threshold is a
 * hidden string that cannot be read as a number; those orders are blocked (TMSB's at once, as it
 * writes the stake first), so only counts, random picks, resets and refusals run here.
 */
@RunWith(RobolectricTestRunner::class)
class GameViewModelsTest {
    private val stake = BigDecimal("2")

    @Test
    fun lmCountsCombinationsOfTheLeastPicksAndRefusesAPartlyFilledGroup() {
        val options = (1..5).map { "$it" }
        val lm = group("g1", bet("lm").apply { propertyJson = property(options).let { JSONObject(it).apply {
            getJSONObject(decode(7392)).put(decode(7393), 3).put(decode(7394), 5).put(decode(4959), JSONArray(options)) }.toString() } })
        val vm = LMGameViewModel(play(GameMethod.yf11xuan5_lm, lm), "g")
        val picks = vm.groupListBean.value!!.betTypeGroups[0].betTypes[0].betTypes
        assertEquals(5, picks.size)
        picks.take(2).forEach { it.isSelect = true }
        assertNull(vm.generateOrder(stake, "1001"))
        assertEquals(decode(7140), ShadowToast.getTextOfLatestToast())
        picks.take(4).forEach { it.isSelect = true }
        assertEquals(GameMathUtils.combination(4, 3), vm.orderQuantity)
        vm.randomSelect()
        assertEquals(3, picks.count { it.isSelect })
        vm.reSet()
        assertEquals(0, picks.count { it.isSelect })
    }

    @Test
    fun lhcHxCountsOneBetForEachGroupWithPicks() {
        val vm = LhcHxGameViewModel(play(GameMethod.xglhc_hx,
            group(GameMethod.xglhc_hx + "01", bet("a", "2"), bet("b", "3"), bet("c", "4")),
            group(GameMethod.xglhc_hx + "02", bet("d", "5"))), "g")
        assertNull(vm.generateOrder(stake, "1"))
        select(vm, "a", "b")
        assertEquals(1, vm.orderQuantity)
        select(vm, "d")
        assertEquals(2, vm.orderQuantity)
    }

    @Test
    fun lhcLmCountsCombinationsBySizeOfTheGroup() {
        val bets = (1..5).map { bet("$it") }.toTypedArray()
        val vm = LhcLMGameViewModel(play(GameMethod.xglhc_lm, group(GameMethod.xglhc_lm + "02", *bets)), "g")
        assertNull(vm.generateOrder(stake, "1"))
        select(vm, "1", "2")
        assertEquals(0, vm.orderQuantity)
        select(vm, "3", "4")
        assertEquals(4, vm.orderQuantity)
    }

    @Test
    fun tmsbWantsExactlyThreePicks() {
        val vm = TMSBGameViewModel(play(GameMethod.xinyun28_tmsb, group("t", *(0..9).map { bet("$it") }.toTypedArray())), "g")
        select(vm, "1", "2")
        assertEquals(0, vm.orderQuantity)
        vm.randomSelect()
        assertEquals(3, vm.groupListBean.value!!.betTypeGroups[0].betTypes.count { it.isSelect })
        assertEquals(1, vm.orderQuantity)
    }

    @Test
    fun zxCountsStraightPicksOfDifferentNumbers() {
        val numbers = (1..3).map { "$it" }
        val two = group(GameMethod.yf11xuan5_zx + "01", bet("zx2").apply { propertyJson = property(numbers, numbers) })
        val three = group(GameMethod.yf11xuan5_zx + "02", bet("zx3").apply { propertyJson = property(numbers, numbers, numbers) })
        val vm = ZXGameViewModel(play(GameMethod.yf11xuan5_zx, two, three), "g")
        val columns = vm.groupListBean.value!!.betTypeGroups[0].betTypes[0].betTypeGroups
        columns[0].betTypes.take(2).forEach { it.isSelect = true }
        columns[1].betTypes.take(2).forEach { it.isSelect = true }
        // (1,2) and (2,1): the same number twice is no bet
        assertEquals(2, vm.orderQuantity)
        vm.reSet()
        assertEquals(0, vm.orderQuantity)
        assertNull(vm.generateOrder(stake, "1"))
    }

    @Test
    fun bdfsMultipliesThePicksOfEachColumnByTheRegionFactor() {
        fun groups() = arrayOf(group("b2", bet(decode(9237))), group("b3", bet(decode(9238))), group("b4", bet(decode(9239))))
        val other = BDFSGameViewModel(play("bd", *groups()), "g")
        val yn = BDFSGameViewModel(play("bd", *groups(), gameId = "2020120815001"), "g")
        assertEquals(true, GameConstant.YnCenTralLotConst.isGameContained("2020120815001"))
        // the templates are hidden strings here, so each section parses to no columns
        assertEquals(0, other.orderQuantity)
        assertNull(yn.generateOrder(stake, "1"))
        listOf(other, yn).forEach { vm ->
            val section = vm.groupListBean.value!!.betTypeGroups[0].betTypes[0]
            section.betTypeGroups = listOf(group("c0", bet("1"), bet("2")), group("c1", bet("3"), bet("4"), bet("5")))
            section.betTypeGroups[0].betTypes.forEach { it.isSelect = true }
            section.betTypeGroups[1].betTypes.take(3).forEach { it.isSelect = true }
        }
        assertEquals(2 * 3 * 27, other.orderQuantity)
        assertEquals(2 * 3 * 18, yn.orderQuantity)
    }

    @Test
    fun gloBuildsNumberGridsAndCountsThem() {
        val flat = play(decode(12311)).apply { betTypes = mutableListOf(bet("x").apply { betTypeGroupId = "e1" }, bet("y")) }
        val erShu = GloGameViewModel(flat, "g")
        assertEquals(2, erShu.groupListBean.value!!.betTypeGroups.size)
        assertEquals(100, erShu.groupListBean.value!!.betTypeGroups[0].betTypes.size)
        erShu.randomSelect()
        assertEquals(1, erShu.orderQuantity)

        val sanShu = GloGameViewModel(play(decode(7341)).apply { betTypes = (0..2).map { bet("s$it") }.toMutableList() }, "g")
        val holder = sanShu.groupListBean.value!!.betTypeGroups[0].betTypes
        assertEquals(1, holder.size)
        assertEquals(3, sanShu.groupListBean.value!!.betTypeGroups[2].betTypes[0].betTypeGroups.size)
        sanShu.curTab = 2
        sanShu.randomSelect()
        assertEquals(1, sanShu.orderQuantity)
        sanShu.reSet()
        assertNull(sanShu.generateOrder(stake, "1"))
    }
}
