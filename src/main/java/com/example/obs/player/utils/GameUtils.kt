package com.example.obs.player.utils

import com.example.obs.player.constant.GameConstant
import com.example.obs.player.constant.GameMethod

/**
 * Which family a game, a play (father) or a bet group belongs to. A group id is its father's id
 * followed by its two-digit place in the father.
 */
object GameUtils {
    private val lhcLm = listOf(GameMethod.xglhc_lm, GameMethod.sflhc_lm, GameMethod.wflhc_lm)
    private val lhcHx = listOf(GameMethod.xglhc_hx, GameMethod.sflhc_hx, GameMethod.wflhc_hx)
    private val lhcSxsbwm = listOf(GameMethod.xglhc_sxsbwm, GameMethod.sflhc_sxsbwm, GameMethod.wflhc_sxsbwm)
    private val x5Lm = listOf(GameMethod.yf11xuan5_lm, GameMethod.sf11xuan5_lm, GameMethod.gd11xuan5_lm)
    private val x5Zx = listOf(GameMethod.yf11xuan5_zx, GameMethod.sf11xuan5_zx, GameMethod.gd11xuan5_zx)

    private fun isGroup(groupId: String?, fathers: List<String>, vararg places: Int): Boolean =
        fathers.any { father -> places.any { groupId == father + it.toString().padStart(2, '0') } }

    /** 六合彩连码 四全中 */
    @JvmStatic
    fun checkLHC_4qz(groupId: String?) = isGroup(groupId, lhcLm, 1)

    /** 六合彩连码 三全中、三中二、三中三 */
    @JvmStatic
    fun checkLHC_3qz_3z2_3z3(groupId: String?) = isGroup(groupId, lhcLm, 2, 3, 4)

    /** 六合彩连码 二全中、特串、二中特之中特、二中特之中二 */
    @JvmStatic
    fun checkLHC_2qzTc_2ztzt_2ztz2(groupId: String?) = isGroup(groupId, lhcLm, 5, 6, 7, 8)

    /** 六合彩合肖中、合肖不中: the odds follow how many are picked */
    @JvmStatic
    fun checkLHCGxzGxbz(goodsId: String?, groupId: String?) = isGroup(groupId, lhcHx, 1, 2)

    /** 六合彩特码头尾数 */
    @JvmStatic
    fun checkLHCTmtws(goodsId: String?, groupId: String?) = isGroup(groupId, lhcSxsbwm, 4)

    /** 六合彩生肖 (一肖) */
    @JvmStatic
    fun checkLHCyx(goodsId: String?, fatherId: String?) = fatherId in lhcSxsbwm

    /** 11选5 连码 */
    @JvmStatic
    fun checkMethodLm(goodsId: String?, fatherId: String?) = fatherId in x5Lm

    /** 11选5 任选四、任选五 */
    @JvmStatic
    fun checkMethodX5rxX4rx(goodsId: String?, groupId: String?) = isGroup(groupId, x5Lm, 7, 8)

    /** 11选5 任选二、前二组选、前二组选胆拖、任选三、前三组选、前三组选胆拖 */
    @JvmStatic
    fun checkMethodX3rxX3qzX3qz_X2rxX2lzX2lz_(goodsId: String?, groupId: String?) =
        isGroup(groupId, x5Lm, 1, 2, 3, 4, 5, 6)

    @JvmStatic
    fun checkSSC(goodsId: String?) = goodsId in GameConstant.SSC_GAME_IDS

    /** 时时彩万位、千位、百位、十位、个位、总和: the first six groups of the play */
    @JvmStatic
    fun checkMethodWwQwBwSwGwZh(groupId: String?, fatherId: String?) =
        fatherId != null && isGroup(groupId, listOf(fatherId), 1, 2, 3, 4, 5, 6)

    /** 直选 */
    @JvmStatic
    fun checkSSCZx3Zx6FatherId(fatherId: String?) = fatherId in x5Zx

    /** 三星直选 */
    @JvmStatic
    fun checkSSCZx3(gameId: String?, groupId: String?) = isGroup(groupId, x5Zx, 2)

    /** 二星直选 */
    @JvmStatic
    fun checkSSCZx6(gameId: String?, groupId: String?) = isGroup(groupId, x5Zx, 1)
}
