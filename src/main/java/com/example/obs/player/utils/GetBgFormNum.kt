package com.example.obs.player.utils

import android.graphics.Color
import com.example.obs.player.R

/**
 * The ball a drawn number is shown on.
 */
object GetBgFormNum {
    // 六合彩红波、蓝波，其余为绿波
    private val lhcRed = setOf(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)
    private val lhcBlue = setOf(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)

    /** 六合彩 1–49 by its colour wave. */
    @JvmStatic
    fun getLhcBgFromNum(num: String): Int {
        return when (LotteryUtil.toRealNumber(num)) {
            in lhcRed -> R.drawable.shape_red_ball
            in lhcBlue -> R.drawable.shape_blue_ball
            else -> R.drawable.shape_green_ball
        }
    }

    /** 六合彩 1–49 on the drawn ball of its colour wave. */
    @JvmStatic
    fun getLhcCheckedBgFromNumber2(num: String): Int = when (getLhcBgFromNum(num)) {
        R.drawable.shape_red_ball -> R.drawable.prize_red_ball
        R.drawable.shape_green_ball -> R.drawable.prize_green_ball
        else -> R.drawable.prize_blue_ball
    }

    /** PK10 car 1–10. */
    @JvmStatic
    fun getPksBgFromNum(num: String): Int = LotteryUtil.GAME_LOTTERY_PKS_RES_ID[LotteryUtil.toRealNumber(num) - 1]

    /** The selected ball of a colour wave given as a colour ("#rrggbb"), red when unreadable. */
    @JvmStatic
    fun getLhcBgFromColorChecked(color: String): Int = when (dominant(color)) {
        Color.BLUE -> R.drawable.shape_blue_ball
        Color.GREEN -> R.drawable.shape_green_ball
        else -> R.drawable.shape_red_ball
    }

    /** The unselected ball of a colour wave. */
    @JvmStatic
    fun getLhcBgFromColorUnchecked(color: String): Int = when (dominant(color)) {
        Color.BLUE -> R.drawable.prize_blue_ball
        Color.GREEN -> R.drawable.prize_green_ball
        else -> R.drawable.prize_red_ball
    }

    private fun dominant(color: String): Int {
        val c = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return Color.RED
        }
        val r = Color.red(c)
        val g = Color.green(c)
        val b = Color.blue(c)
        return if (b > r && b > g) Color.BLUE else if (g > r) Color.GREEN else Color.RED
    }
}
