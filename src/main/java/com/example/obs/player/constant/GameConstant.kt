package com.example.obs.player.constant

/**
 * Game ids by family, and the show types of the draw views. The first commit names no game id:
 * these are chosen for this project, in the form of GameMethod's play ids (date, then a number).
 */
object GameConstant {

    /** 斗鸡 */
    const val COCK_FIGHTING_GAME_ID = "2021032210001"

    /** 时时彩 */
    @JvmField
    val SSC_GAME_IDS = listOf("2019012513001")

    @JvmStatic
    fun isCockFighting(gameId: String?): Boolean = COCK_FIGHTING_GAME_ID == gameId

    /** 越南中部彩 */
    object YnCenTralLotConst {
        private val gameIds = listOf("2020120815001")

        @JvmStatic
        fun isGameContained(gameId: String?): Boolean = gameId in gameIds
    }

    /** 越南南部彩 */
    object YnSouthLotConst {
        private val gameIds = listOf("2020120815011")

        @JvmStatic
        fun isGameContained(gameId: String?): Boolean = gameId in gameIds
    }

    /** Show types of the draw views that have no layout of their own in the lottery list. */
    enum class gameShowTypeEnum(val showType: Int) {
        InteractiveGame(21),
        PinBallRace(22),
        MarbleRally(23),
    }
}
