/*
 * Holds fixed play-method code strings grouped by game prefix, short marker strings, and
 * predicates that classify a list of bet-type content strings. Each predicate compares the list
 * with strings returned by StringDecoder.decode for fixed numeric keys. Some test substrings
 * across entries with all or any, and others test whole entries with containsAll or list equality.
 * The object holds only constants and functions with no shared mutable state, so the predicates
 * can be called in any order. The predicates that take a nullable list return false for null.
 */
package com.example.obs.player.constant

import com.StringDecoder

/**
 * 游戏玩法代码
 */
object GameMethod {

    /**
     * Within the xglhc, sflhc and wflhc groups, codes with the same suffix share the last three
     * digits (dxds 002, lm 008, hx 005, sxsbwm 006); only the middle digits differ between groups.
     */
    const val xglhc_dxds = "201905091713002"
    const val xglhc_lm = "201905091713008"
    const val xglhc_hx = "201905091713005"
    const val xglhc_sxsbwm = "201905091713006"

    const val sflhc_dxds = "201905091714002"
    const val sflhc_lm = "201905091714008"
    const val sflhc_hx = "201905091714005"
    const val sflhc_sxsbwm = "201905091714006"

    const val wflhc_dxds = "201905131713002"
    const val wflhc_lm = "201905131713008"
    const val wflhc_hx = "201905131713005"
    const val wflhc_sxsbwm = "201905131713006"

    /**
     * 幸运28
     */
    const val xinyun28_tmsb = "201901271427008"
    const val xinyun28_lmp = "201901271427001"

    const val yf11xuan5_zx = "201901301412004"
    const val yf11xuan5_lm = "201901301412003"

    const val sf11xuan5_zx = "201901301559004"
    const val sf11xuan5_lm = "201901301559003"
    const val sf11xuan5_lmb = "201901301559001"

    const val gd11xuan5_zx = "201901281429004"
    const val gd11xuan5_lm = "201901281429003"

    /**
     * 北京赛车
     */
    const val bjsc_danhao = "201901261609002"
    const val bjsc_gunyajun = "201901261609003"

    const val yfsc_danhao = "201901271326002"
    const val yfsc_gunyajun = "201901271326003"


    // 一等奖
    const val glo_yidengjiang = "202012081535065"
    const val m1glo_yidengjiang = "20201209464662480"

    // 一树
    const val glo_yishu = "202012081535066"
    const val m1glo_yishu = "20201209464662481"

    // 二树
    const val glo_ershu = "202012081535067"
    const val m1glo_ershu = "20201209464662482"

    // 三树
    const val glo_sanshu = "202012081535068"
    const val m1glo_sanshu = "20201209464662483"

    // 特选
    const val glo_texuan = "202012081535069"
    const val m1glo_texuan = "20201209464662484"

    // 整合
    const val glo_zhenghe = "202012081535070"
    const val m1glo_zhenghe = "20201209464662485"

    const val glo_baodan = "202012081535071"
    const val m1glo_baodan = "20201209464662486"

    /**
     * The dailyglo codes continue the glo prefix at 075 to 081, in the same order as the glo codes
     * (yidengjiang through baodan).
     */
    const val dailyglo_yidengjiang = "202012081535075"

    const val dailyglo_yishu = "202012081535076"

    const val dailyglo_ershu = "202012081535077"

    const val dailyglo_sanshu = "202012081535078"

    const val dailyglo_texuan = "202012081535079"

    const val dailyglo_zhenghe = "202012081535080"

    const val dailyglo_baodan = "202012081535081"


    /**
     * The ynhfc codes fill 013 to 024 under the shared prefix, with yuxiaxie using a separate
     * 17-digit code, so they do not overlap the ynhnc range.
     */
    const val ynhfc_baodanfus = "202012081535016"

    const val ynhfc_baodanhou4 = "202012081535015"

    const val ynhfc_baodanhou3 = "202012081535014"

    const val ynhfc_baodanhou2 = "202012081535013"

    const val ynhfc_4shu = "202012081535017"

    const val ynhfc_3shu = "202012081535018"

    const val ynhfc_2shu = "202012081535019"

    const val ynhfc_zhengh = "202012081535020"

    const val ynhfc_fantan = "202012081535021"

    const val ynhfc_baodanfush4 = "202012081535024"

    const val ynhfc_baodanfush3 = "202012081535023"

    const val ynhfc_baodanfush2 = "202012081535022"

    const val ynhfc_yuxiaxie = "20201209464600140"


    /**
     * The ynhnc codes fill 001 to 012 under the same prefix as ynhfc; yuxiaxie again has its own
     * 17-digit code.
     */
    const val ynhnc_baodanhou4 = "202012081535003"

    const val ynhnc_baodanhou3 = "202012081535002"

    const val ynhnc_baodanhou2 = "202012081535001"

    const val ynhnc_baodanfush4 = "202012081535012"

    const val ynhnc_baodanfush3 = "202012081535011"

    const val ynhnc_baodanfush2 = "202012081535010"

    const val ynhnc_baodanfus = "202012081535004"

    const val ynhnc_zhengh = "202012081535008"

    const val ynhnc_fantan = "202012081535009"

    const val ynhnc_4shu = "202012081535005"

    const val ynhnc_3shu = "202012081535006"

    const val ynhnc_2shu = "202012081535007"

    const val ynhnc_yuxiaxie = "20201209464600058"


    private const val yn_bao_dan_hou4_feature = "bdh4"
    private const val yn_bao_dan_hou3_feature = "bdh3"
    private const val yn_bao_dan_hou2_feature = "bdh2"
    private const val yn_shang_zheng_2shu_feature = "sz2s"
    private const val yn_shang_zheng_3shu_feature = "sz3s"
    private const val yn_shang_zheng_4shu_feature = "sz4s"
    private const val yn_fan_feature = "f:"
    private const val yn_zheng_he_feature = "zh:"
    /**
     * These markers are public, unlike the ones above, so code outside this object can match on
     * them.
     */
    const val yn_shang_fan_3_shu_feature = "sf3s:"
    const val yn_yu_xia_xie_feature = "fsc"

    const val yn_shang_pao_2shu_feature = "spls"
    const val yn_xia_pao_2shu_feature = "xpls"


    // true when every entry matches (also true for an empty list)
    fun isBaoDanHou4Group(betTypeContentList: List<String>): Boolean {
        // Matching is by substring, so an entry counts if the decoded marker appears anywhere in
        // it. For example, [a, b] passes only if both a and b contain the marker.
        return betTypeContentList.all { it.contains(StringDecoder.decode(9239)) }
    }

    fun isBaoDanHou3Group(betTypeContentList: List<String>): Boolean {
        // Uses the same all-entries rule as the Hou4 check, so an empty list also yields true
        // here.
        return betTypeContentList.all { it.contains(StringDecoder.decode(9238)) }
    }

    fun isBaoDanHou2Group(betTypeContentList: List<String>): Boolean {
        // Uses the same all-entries rule, and decode(9237) is also one half of the fu-shi test
        // below.
        return betTypeContentList.all { it.contains(StringDecoder.decode(9237)) }
    }

    fun isBaoDanFuShiGroup(betTypeContentList: List<String>): Boolean {
        // The list needs at least one entry containing the 9237 string and at least one containing
        // the 9238 string, and one entry may satisfy both. An empty list yields false.
        return betTypeContentList.any { it.contains(StringDecoder.decode(9237)) } &&
                betTypeContentList.any { it.contains(StringDecoder.decode(9238)) }
    }

    fun isLongOrShortCards(betTypeContentList: List<String>?): Boolean {
        // A list qualifies if it holds every string of either set: all 15 strings of the first set
        // or all 6 of the second. Extra entries and order do not matter.
        val nBposPlayExList1 = listOf(
            StringDecoder.decode(9242), StringDecoder.decode(9243), StringDecoder.decode(9244),
            StringDecoder.decode(9245), StringDecoder.decode(9246), StringDecoder.decode(9247),
            StringDecoder.decode(9248), StringDecoder.decode(9249), StringDecoder.decode(9250),
            StringDecoder.decode(9251), StringDecoder.decode(9252), StringDecoder.decode(9253),
            StringDecoder.decode(9254), StringDecoder.decode(9255), StringDecoder.decode(9256)
        )
        val nBposPlayExList2 = listOf(
            StringDecoder.decode(9257), StringDecoder.decode(9258), StringDecoder.decode(9259),
            StringDecoder.decode(9260), StringDecoder.decode(9261), StringDecoder.decode(9262)
        )

        // The first set is checked first, and the second is consulted only if it fails. A null
        // list makes both `?.` calls yield null, which is not true, so the result is false.
        if (betTypeContentList?.containsAll(nBposPlayExList1) == true) return true
        return betTypeContentList?.containsAll(nBposPlayExList2) == true
    }

    fun isSanJun(betTypeContentList: List<String>?): Boolean {
        // All ten strings must appear as whole entries. The first six keys are the same as in
        // isWeiShai.
        val nBposPlayExList = listOf(
            StringDecoder.decode(1176), StringDecoder.decode(1744), StringDecoder.decode(3118),
            StringDecoder.decode(3125), StringDecoder.decode(3119), StringDecoder.decode(3126),
            StringDecoder.decode(9263), StringDecoder.decode(630), StringDecoder.decode(4213),
            StringDecoder.decode(2491)
        )

        return betTypeContentList?.containsAll(nBposPlayExList) == true
    }

    // exact match of the whole list, order included
    fun isWeiShai(betTypeContentList: List<String>?): Boolean {
        val nBposPlayExList = listOf(
            StringDecoder.decode(1176), StringDecoder.decode(1744), StringDecoder.decode(3118),
            StringDecoder.decode(3125), StringDecoder.decode(3119), StringDecoder.decode(3126),
            StringDecoder.decode(2323)
        )
        // List equality compares size and elements position by position. A reordered list, a list
        // with extra entries, or null gives false.
        return betTypeContentList == nBposPlayExList
    }

    fun isZhengHeGroup(betTypeContentList: List<String>): Boolean {
        // Both the 7439 and 7440 substrings must appear somewhere in the list, possibly in the
        // same entry. An empty list gives false.
        return betTypeContentList.any { it.contains(StringDecoder.decode(7439)) } &&
                betTypeContentList.any { it.contains(StringDecoder.decode(7440)) }
    }

    fun is2ShuGroup(betTypeContentList: List<String>): Boolean {
        // One matching entry is enough, and an empty list gives false. The 3- and 4-shu checks
        // below follow the same pattern with keys 9235 and 9236.
        return betTypeContentList.any { it.contains(StringDecoder.decode(9234)) }
    }

    fun is3ShuGroup(betTypeContentList: List<String>): Boolean {
        return betTypeContentList.any { it.contains(StringDecoder.decode(9235)) }
    }

    fun is4ShuGroup(betTypeContentList: List<String>): Boolean {
        return betTypeContentList.any { it.contains(StringDecoder.decode(9236)) }
    }

    fun isFanTanGroup(betTypeContentList: List<String>): Boolean {
        // Uses the same two-substring rule as the zheng-he check, with keys 9240 and 9241.
        return betTypeContentList.any { it.contains(StringDecoder.decode(9240)) } &&
                betTypeContentList.any { it.contains(StringDecoder.decode(9241)) }
    }
}
