package com.example.obs.player.ui.login

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.StringDecoder
import com.example.obs.player.model.GameListModel
import com.example.obs.player.ui.activity.login.AuthorizationActivityInitView5
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.dialog.guest.ErrorMessageTipSetup
import com.example.obs.player.ui.dialog.guest.TitleMessageTipSetup
import com.example.obs.player.ui.fragment.main.GameCacheHolder
import com.example.obs.player.ui.fragment.main.GameCacheHolder.Companion.putShareCache
import com.example.obs.player.ui.fragment.main.GameCacheProcessor
import com.example.obs.player.ui.fragment.main.GameSupportChecker
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartPiecesTest {

    @Test
    fun guestAndAuthorizationTipsFillTheTipDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fixed = activity.tipDialog(TitleMessageTipSetup)!!.binding
        assertEquals(StringDecoder.d(12459), fixed.message.text.toString())
        assertEquals(StringDecoder.d(8384), fixed.title.text.toString())
        assertEquals(View.GONE, fixed.negative.visibility)

        val message = Ref.ObjectRef<String>().also { it.element = "first" }
        val setup = ErrorMessageTipSetup(message)
        message.element = "Server busy"
        assertEquals("Server busy", activity.tipDialog(setup)!!.binding.message.text.toString())

        val noClose = activity.tipDialog(AuthorizationActivityInitView5)!!.binding
        assertEquals(StringDecoder.d(12459), noClose.message.text.toString())
        assertEquals(View.GONE, noClose.imgClose.visibility)
    }

    private fun game(id: String, platform: Long, second: GameListModel? = null) =
        GameListModel(gameId = id, platformId = platform, secondSpan = second)

    @Test
    fun gameCacheKeepsOneRegionByCategoryAndAnswersSupport() {
        val holder = GameCacheHolder("PH", object : GameCacheProcessor {
            override fun process(gameList: List<GameListModel>) = gameList.filter { it.gameId != "hidden" }
        })
        holder.putGameCache("PH", 1, listOf(game("a", 1), game("b", 2, second = game("c", 3))))
        assertTrue(holder.hasCache("PH", 1))
        assertEquals(1L, holder.getGameCategoryId(3, "c"))
        assertTrue(holder.isGameSupport(3, "c"))
        assertFalse(holder.isGameSupport(9, "x"))
        holder.putGameSupportChecker("all", object : GameSupportChecker {
            override fun isGameSupport(platformId: Long, gameId: String) = platformId == 9L
        })
        assertTrue(holder.isGameSupport(9, "x"))

        // A list that processes to nothing leaves the category as it was.
        holder.putGameCache("PH", 1, listOf(game("hidden", 1)))
        assertEquals(listOf("a", "b"), holder.getGameCache("PH", 1)!!.map { it.gameId })

        // Another region drops the cached lists.
        assertNull(holder.getGameCache("VN", 1))
        assertFalse(holder.hasCache("PH", 1))

        // Sharing reaches a holder of the same region only.
        val other = GameCacheHolder("VN", object : GameCacheProcessor {
            override fun process(gameList: List<GameListModel>) = gameList
        })
        holder.putShareCache(other, "VN", 2, listOf(game("d", 1)))
        holder.putShareCache(other, "TH", 3, listOf(game("e", 1)))
        assertTrue(other.hasCache("VN", 2))
        assertFalse(other.hasCache("TH", 3))
        assertTrue(holder.hasCache("TH", 3))
    }
}
