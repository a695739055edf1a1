package util

import android.Manifest
import app.serialization.LongAsStringSerializer
import crypto.CipherUtils
import crypto.HashUtils
import display.DisplayUtils
import kotlinx.serialization.json.Json
import layout.LayoutHelper
import layout.PagingModel
import melveno.SimpleHostVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pager.Pager
import paging.PagingController
import permission.PermissionHelper

@RunWith(RobolectricTestRunner::class)
class HelperJobsTest {

    @Test
    fun simplePoolIsLastInFirstOutAndBounded() {
        val pool = Pools.SimplePool<Any>(2)
        val a = Any()
        val b = Any()
        assertNull(pool.acquire())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse(pool.release(Any()))
        assertThrows(IllegalStateException::class.java) { pool.release(a) }
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
        assertThrows(IllegalArgumentException::class.java) { Pools.SimplePool<Any>(0) }
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xxhdpi")
    fun displayUtilsScalesByDensity() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(87, DisplayUtils.dpToPx(context, 29.0))
        assertEquals(2, DisplayUtils.dpToPx(context, 0.5))
        assertEquals(1200, DisplayUtils.getScreenWidth(context))
    }

    @Test
    fun cipherAndHashFailSoftlyWithoutTheirHiddenAlgorithmNames() {
        // The key is every fourth character of the placeholder key source.
        assertEquals("RAW__R", CipherUtils.buildKey())
        // Algorithm and class names are hidden strings, so both ends take their error path.
        assertNull(CipherUtils.encrypt("pwd", "text"))
        assertNull(CipherUtils.decrypt("pwd", "00ff"))
        assertNull(HashUtils.digestToHex(""))
        assertNull(HashUtils.digestToHex("text"))
    }

    @Test
    fun hostVerifierAcceptsItsHostOnly() {
        val verifier = SimpleHostVerifier("api.example.com")
        assertTrue(verifier.verify("api.example.com", null))
        assertFalse(verifier.verify("api.example.com.evil", null))
        assertFalse(verifier.verify("", null))
    }

    @Test
    fun permissionHelperReadsGrants() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(PermissionHelper.hasPermission(app, Manifest.permission.CAMERA))
        assertFalse(PermissionHelper.hasPermission(app, Manifest.permission.RECORD_AUDIO))
    }

    private class FakePager : Pager {
        val calls = mutableListOf<String>()
        override var currentOffset = 0
        override fun scrollTo(offset: Int) { calls += "scrollTo $offset" }
        override fun scrollBy(delta: Int) { calls += "scrollBy $delta" }
        override fun clampTop() { calls += "clampTop" }
        override fun clampBottom() { calls += "clampBottom" }
        override fun offsetTop(offset: Int) { calls += "offsetTop $offset" }
        override fun offsetBottom(offset: Int) { calls += "offsetBottom $offset" }
    }

    @Test
    fun pagingControllerMovesThePager() {
        val pager = FakePager()
        var position = 3
        val model = object : PagingModel {
            override fun maxHeight() = 1000
            override fun position() = position
        }
        val helper = object : LayoutHelper {
            override fun topOffset(target: Int) = target * 10
            override fun bottomOffset(target: Int) = target * 100
            override fun commit() { pager.calls += "commit" }
        }
        val controller = PagingController(pager, model, helper)

        // Past the header: the pager follows the remainder.
        controller.updateLayout(100, 950)
        assertEquals(listOf("scrollTo -50"), pager.calls)
        assertTrue(controller.isScrollUpEnabled())

        // Near the bottom while dragging, and beyond the threshold.
        pager.calls.clear()
        controller.setThreshold(20)
        controller.onDragged(900)
        assertEquals(listOf("clampBottom", "scrollBy 880"), pager.calls)
        assertFalse(controller.isScrollUpEnabled())
        assertTrue(controller.isScrollDownEnabled())

        // Released away from the bottom, within the threshold once the animation ends.
        pager.calls.clear()
        pager.currentOffset = 10
        controller.onDragReleased(950)
        controller.onAnimationEnd(30)
        assertEquals(listOf("scrollTo -40", "clampTop"), pager.calls)
        assertTrue(controller.isScrollUpEnabled())
        assertFalse(controller.isScrollDownEnabled())

        // A range change offsets each end by its own helper value, then commits.
        pager.calls.clear()
        position = 5
        controller.onRangeChanged(1, 2)
        assertEquals(listOf("offsetTop 10", "offsetBottom 200", "commit"), pager.calls)
        assertEquals(5, controller.position)
    }

    @Test
    fun longAsStringRoundTripsAllDigits() {
        val text = Json.encodeToString(LongAsStringSerializer, 9007199254740993L)
        assertEquals("\"9007199254740993\"", text)
        assertEquals(9007199254740993L, Json.decodeFromString(LongAsStringSerializer, text))
        assertThrows(NumberFormatException::class.java) {
            Json.decodeFromString(LongAsStringSerializer, "\"12a\"")
        }
    }
}
