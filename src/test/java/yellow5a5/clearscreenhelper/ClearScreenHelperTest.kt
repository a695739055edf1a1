package yellow5a5.clearscreenhelper

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yellow5a5.clearscreenhelper.View.FrameRootView

@RunWith(RobolectricTestRunner::class)
class ClearScreenHelperTest {

    private val events = mutableListOf<String>()
    private val listener = object : ClearListener {
        override fun onClearEnd() { events += "cleared" }
        override fun onRecovery() { events += "recovered" }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun swipe(target: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100f, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100f, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, 100f, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 100f, 0))
        settle()
    }

    @Test
    fun swipeClearsTheActivityAndRecoverBringsViewsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val label = TextView(activity).apply { text = "live" }
        activity.setContentView(label)
        val helper = ClearScreenHelper(activity)
        helper.setClearListener(listener)
        helper.addViews(label)
        settle()
        val decor = activity.window.decorView
        val width = decor.width

        swipe(decor, 10f, width * 0.6f)
        assertEquals(width.toFloat(), label.translationX)
        assertEquals(listOf("cleared"), events)

        helper.recover()
        assertEquals(0f, label.translationX)
        assertEquals(listOf("cleared", "recovered"), events)
    }

    @Test
    fun rootViewInterceptsDragsOverChildrenAndSnapsBackShortOnes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameRootView(activity)
        val button = Button(activity)
        root.addView(button)
        activity.setContentView(root)
        val helper = ClearScreenHelper(activity, root)
        helper.setClearListener(listener)
        helper.addViews(button)
        settle()
        val width = root.width

        // A short drag springs back without clearing.
        swipe(root, width * 0.5f, width * 0.4f)
        assertEquals(0f, button.translationX)
        assertEquals(emptyList<String>(), events)

        // A long drag to the left over the button clears to the left.
        swipe(root, width * 0.9f, width * 0.2f)
        assertEquals(-width.toFloat(), button.translationX)
        assertEquals(ClearOptions.ClearSide.LEFT, root.clearSide)

        // A view added while cleared lines up with the others; a drag back recovers all.
        val late = TextView(activity)
        helper.addAndSlide(late)
        assertEquals(-width.toFloat(), late.translationX)
        swipe(root, width * 0.1f, width * 0.9f)
        assertEquals(0f, button.translationX)
        assertEquals(0f, late.translationX)
        assertEquals(listOf("cleared", "recovered"), events)
    }
}
