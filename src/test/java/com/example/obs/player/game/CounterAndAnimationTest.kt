package com.example.obs.player.game

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import backend.Backend
import com.StringDecoder.decode
import com.example.obs.player.utils.GameChipAnimUtils
import com.example.obs.player.utils.playAnimation
import com.example.obs.player.vm.GameCounterProvider
import com.example.obs.player.vm.game.GameDefaultViewModel
import com.example.obs.player.vm.queryNextCounterQueued
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.f_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CounterAndAnimationTest {

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theIssueCounterRestartsAtMostEveryThreeSeconds() {
        Backend.start()
        val vm = GameDefaultViewModel(play("p"), "g")
        GameCounterProvider.lastQueryTime = 0
        GameCounterProvider.nextIssueBean = null
        runBlocking { vm.queryNextCounterQueued("old", "7") }
        val first = GameCounterProvider.lastQueryTime
        assertTrue(first > 0)
        settle { GameCounterProvider.nextIssueBean != null }
        val next = GameCounterProvider.nextIssueBean!!
        assertEquals(12, next.issue.length)
        // within 3 s nothing restarts, and the issue it holds never restarts it
        val recent = System.currentTimeMillis()
        GameCounterProvider.lastQueryTime = recent
        runBlocking { vm.queryNextCounterQueued("other", "7") }
        assertEquals(recent, GameCounterProvider.lastQueryTime)
        GameCounterProvider.lastQueryTime = recent - 3001
        runBlocking { vm.queryNextCounterQueued(next.issue, "7") }
        assertEquals(recent - 3001, GameCounterProvider.lastQueryTime)
        runBlocking { vm.queryNextCounterQueued("other", "7") }
        assertTrue(GameCounterProvider.lastQueryTime >= recent)
    }

    @Test
    fun svgaPlaysFromTheNetworkAndFailsQuietlyWithoutAFile() {
        Backend.files["gift.svga"] = "svga bytes"
        val activity = screen()
        val view = SVGAImageView(activity)
        activity.setContentView(view)
        var played = false
        view.playAnimation(Backend.fileUrl("gift.svga")) { played = it.bytes.isNotEmpty() }
        settle { played }
        assertTrue(played)
        assertTrue(view.drawable is f_2)
        val missing = SVGAImageView(activity)
        missing.playAnimation("none.svga")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(missing.drawable)
    }

    @Test
    fun chipsFlyToTheTableAndBack() {
        val activity = screen()
        val table = FrameLayout(activity)
        activity.setContentView(table)
        val bet = View(activity).also { table.addView(it, 200, 100) }
        val chip = View(activity).apply { tag = "a" }.also { table.addView(it, 20, 20) }
        val anim = GameChipAnimUtils()
        anim.addChipView(bet, table, chip, 20, 20)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val done = mutableListOf<String?>()
        anim.recycleAnimation(table, listOf("b"), null) { done += it }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(listOf(decode(1751)), done)
        anim.reverseAllView(table)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.GONE, chip.visibility)
    }
}
