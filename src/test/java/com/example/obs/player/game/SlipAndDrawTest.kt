package com.example.obs.player.game

import android.widget.TextView
import com.StringDecoder.decode
import com.example.obs.player.adapter.GameLotteryHisAdapter
import com.example.obs.player.adapter.GameOrderAdapter
import com.example.obs.player.component.data.dto.LatestWinningNumber
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.constant.GameMethod
import com.example.obs.player.databinding.GameLotteryHisLhcItemBinding
import com.example.obs.player.databinding.LotteryHisLhcItemBinding
import com.example.obs.player.R
import com.example.obs.player.utils.LotteryUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlipAndDrawTest {
    private val activity = screen()
    private val sep = decode(868)

    private fun order(vararg contents: String) = PlayerGameOrderDto().apply {
        orderArr = PlayerGameOrderDto.OrderArrBean().apply {
            gameId = "7"; gameName = "g"
            byteTypeList = contents.map { c ->
                PlayerGameOrderDto.OrderArrBean.ProductListBean().apply { betTypeName = c; betNum = 2; payMoney = "4" }
            }.toMutableList()
        }
    }

    /** A slip row binds its money, and updatePosition its amounts, through MathUtils (blocked). */
    @Test
    fun slipRowsOfSeveralOrdersMapToTheirLines() {
        val first = order("a", "b")
        val second = order("c", "d", "e")
        val slip = GameOrderAdapter(activity).apply { dataList = mutableListOf(first, second) }
        assertEquals(5, slip.itemCount)
        assertEquals(listOf("a", "b", "c", "d", "e"), (0 until 5).map { slip.getItemProduct(it)!!.betTypeName })
        assertSame(first.orderArr, slip.getItemOrder(1))
        assertSame(second.orderArr, slip.getItemOrder(2))
        assertNull(slip.getItemProduct(5))
        slip.updateAll(3)
        // the slip keeps the first order, each of its lines at the new multiple
        assertEquals(2, slip.itemCount)
        assertEquals(listOf(3, 3), slip.dataList[0]!!.orderArr.byteTypeList.map { it.mMultiple })
    }

    @Test
    fun classifiersReadTheBetContents() {
        val sanJun = listOf(1176, 1744, 3118, 3125, 3119, 3126, 9263, 630, 4213, 2491).map { decode(it) }
        assertTrue(GameMethod.isSanJun(sanJun.reversed()))
        assertFalse(GameMethod.isSanJun(sanJun.drop(1)))
        val weiShai = listOf(1176, 1744, 3118, 3125, 3119, 3126, 2323).map { decode(it) }
        assertTrue(GameMethod.isWeiShai(weiShai))
        assertFalse(GameMethod.isWeiShai(weiShai.reversed()))
        assertTrue(GameMethod.isBaoDanFuShiGroup(listOf("x" + decode(9237), decode(9238))))
        assertFalse(GameMethod.isBaoDanFuShiGroup(emptyList()))
        assertTrue(GameMethod.isZhengHeGroup(listOf(decode(7439) + decode(7440))))
        assertFalse(GameMethod.isFanTanGroup(listOf(decode(9240))))
        assertTrue(GameMethod.is3ShuGroup(listOf("1" + decode(9235))))
    }

    @Test
    fun drawResultsGetTheViewOfTheirShowType() {
        val ten = (1..10).joinToString(sep)
        val twenty = (1..20).joinToString(sep)
        val cases = listOf(
            Triple(decode(1744), "1${sep}2${sep}3${sep}4${sep}5", ""),
            Triple(decode(3125), ten, ""),
            Triple(decode(3119), (1..8).joinToString(sep), decode(7193)),
            Triple(decode(3119), (1..8).joinToString(sep), decode(7191)),
            Triple(decode(3119), (1..5).joinToString(sep), decode(7190)),
            Triple(decode(3126), "1${sep}2${sep}3${sep}6", ""),
            Triple(decode(3120), "1${sep}2${sep}3", ""),
            Triple(decode(1216), twenty, ""),
            Triple(decode(3121), "1${sep}2${sep}3${sep}4${sep}5", ""),
            Triple(decode(3122), "1${sep}2${sep}3", decode(7197)),
            Triple(decode(3122), "1${sep}2${sep}3", decode(7198)),
            Triple(decode(7495), "7", ""),
            Triple(decode(14442), "123456", ""),
            Triple(decode(14443), "1234", ""),
            Triple(decode(7490), decode(1744), ""),
            Triple(decode(10403), (1..9).map { it % 7 + 1 }.joinToString(sep), ""),
            Triple(GameConstant.gameShowTypeEnum.PinBallRace.showType.toString(), ten, ""),
            Triple("99", "raw", ""),
        )
        // the small view has none for cockfighting, treasure and the numbered types
        val bigOnly = listOf(decode(7490), decode(10403), GameConstant.gameShowTypeEnum.PinBallRace.showType.toString(), "99")
        for ((type, result, game) in cases) {
            assertEquals("$type $game", type !in bigOnly, LotteryUtil.loadLotteryNum(activity, type, result, false, game) != null)
            // the big view has none for the global and Vietnamese types
            val big = LotteryUtil.loadLotteryNumBig(activity, type, result, game)
            assertEquals("big $type $game", type != decode(14442) && type != decode(14443), big != null)
        }
        val lhc = LotteryUtil.loadLotteryNum(activity, decode(1176), "1${sep}3${sep}5${sep}12${sep}20${sep}33${sep}49", false, "")
        val balls = LotteryHisLhcItemBinding.bind(lhc)
        assertEquals("49", balls.num7.text.toString())
        assertEquals(R.drawable.shape_green_ball, shadowOf(balls.num3.background).createdFromResId)
        assertEquals(R.drawable.shape_blue_ball, shadowOf(balls.num2.background).createdFromResId)
        assertEquals("raw", (LotteryUtil.loadLotteryNumBig(activity, "99", "raw", "") as TextView).text.toString())
        assertNull(LotteryUtil.loadLotteryNum(activity, null, "1", false, ""))
        assertEquals(7, LotteryUtil.toRealNumber("07"))
    }

    @Test
    fun drawHistoryRowsSplitTheWinningNumber() {
        val rows = GameLotteryHisAdapter(activity).apply {
            showType = 1
            dataList = mutableListOf(LatestWinningNumber(issue = "1001", winNumber = (1..7).joinToString(sep) { "${it * 7}" }))
        }
        val list = show(rows, activity)
        val row = GameLotteryHisLhcItemBinding.bind(list.getChildAt(0))
        assertEquals("1001", row.periodTxt.text.toString())
        assertEquals("49", row.num7.text.toString())
        for (type in listOf(2, 4, 6, 10)) {
            val other = GameLotteryHisAdapter(activity).apply {
                showType = type
                dataList = mutableListOf(LatestWinningNumber(issue = "9", winNumber = (1..10).joinToString(sep)))
            }
            assertEquals(1, show(other, activity).childCount)
        }
    }
}
