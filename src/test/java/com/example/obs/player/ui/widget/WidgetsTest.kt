package com.example.obs.player.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.ui.widget.decoration.HomeLiveItemDecoration
import com.example.obs.player.ui.widget.decoration.LiveItemDecoration
import com.example.obs.player.ui.widget.qmui.SettingItemView
import com.example.obs.player.ui.widget.qmui.SideslipLayout
import com.example.obs.player.utils.languageString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {

    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun <V : View> V.size(width: Int, height: Int) = apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun titleBarIsBuiltFromItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.titleText, "Wallet")
            .addAttribute(R.attr.rightTitle, "Records")
            .addAttribute(R.attr.defaultLeftIco, "@drawable/ic_close")
            .addAttribute(R.attr.rightIco, "@drawable/ic_warning")
            .build()
        val bar = TitleBarView(host, attrs)
        assertEquals("Wallet", bar.titleText)
        assertEquals("Records", bar.rightTextView.text.toString())
        // The right text and the right icon are two views under two ids.
        assertNotSame(bar.rightIcoView.id, bar.rightTextView.id)
        assertEquals(bar.rightTextView, bar.findViewById(bar.rightTextView.id))
        bar.findViewById<View>(102)!!.performClick()
        assertTrue(host.isFinishing)

        val item = SettingItemView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.leftText, "Nickname").build())
        assertEquals(StringDecoder.decode(14163), item.findViewById<TextView>(R.id.tv_right)!!.text.toString())
        item.setRightText("Tom")
        assertEquals("Tom", item.findViewById<TextView>(R.id.tv_right)!!.text.toString())
        assertEquals(Color.parseColor(StringDecoder.decode(12940)), item.findViewById<TextView>(R.id.tv_right)!!.currentTextColor)
        assertEquals("Nickname", item.findViewById<TextView>(R.id.tv_left)!!.text.toString())
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun sideslipFollowsASidewaysDragWithinItsRightView() {
        val calls = mutableListOf<Boolean>()
        val layout = SideslipLayout(host, null)
        layout.addView(View(host), LinearLayout.LayoutParams(400, 100))
        val right = View(host)
        layout.addView(right, LinearLayout.LayoutParams(200, 100))
        layout.setRightView(right)
        layout.setOnCanMoveUpOrDownListenert { calls += it }
        FrameLayout(host).apply { addView(layout, ViewGroup.LayoutParams(600, 100)) }.size(400, 100)

        touch(layout, MotionEvent.ACTION_DOWN, 300f, 50f)
        touch(layout, MotionEvent.ACTION_MOVE, 250f, 50f)
        touch(layout, MotionEvent.ACTION_MOVE, 150f, 50f)
        assertEquals(150, layout.scrollX)
        touch(layout, MotionEvent.ACTION_MOVE, 0f, 50f)
        // Past the right view's width the content stays where it was.
        assertEquals(150, layout.scrollX)
        touch(layout, MotionEvent.ACTION_UP, 0f, 50f)

        calls.clear()
        touch(layout, MotionEvent.ACTION_DOWN, 300f, 10f)
        touch(layout, MotionEvent.ACTION_MOVE, 300f, 90f)
        assertEquals(150, layout.scrollX)
        assertEquals(true, calls.last())
    }

    @Test
    fun wheelPaintsItsCentreBand() {
        val wheel = SelfWheelView(host).size(100, 300)
        val bitmap = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888)
        wheel.draw(Canvas(bitmap))
        assertEquals(Color.parseColor(StringDecoder.decode(13911)), bitmap.getPixel(50, 150))
        assertEquals(0, bitmap.getPixel(50, 10))
    }

    /** A canvas that keeps the rectangles drawn on it. */
    class Recorder : Canvas() {
        val rects = mutableListOf<Rect>()
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
            rects += Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }

    private fun grid(decoration: RecyclerView.ItemDecoration): RecyclerView {
        val list = RecyclerView(host)
        list.layoutManager = GridLayoutManager(host, 2)
        list.addItemDecoration(decoration)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(host).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        return list.size(400, 1000)
    }

    /** Each filled rectangle covers its item grown by the offsets the item was given. */
    private fun assertFillMatchesOffsets(decoration: RecyclerView.ItemDecoration, filledFrom: Int) {
        val list = grid(decoration)
        val canvas = Recorder()
        decoration.onDraw(canvas, list, RecyclerView.State())
        val expected = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) >= filledFrom }.map {
            val offsets = Rect().also { r -> decoration.getItemOffsets(r, it, list, RecyclerView.State()) }
            Rect(it.left - offsets.left, it.top - offsets.top, it.right + offsets.right, it.bottom)
        }
        assertEquals(expected, canvas.rects)
    }

    @Test
    fun itemDecorationsFillTheGapsTheyMake() {
        val home = HomeLiveItemDecoration(10, 8, host)
        val offsets = Rect()
        home.getItemOffsets(offsets, grid(home).getChildAt(1), grid(home), RecyclerView.State())
        assertEquals(Rect(15, 0, 5, 0), offsets)
        assertFillMatchesOffsets(home, 1)
        assertFillMatchesOffsets(LiveItemDecoration(10, 8, host), 0)
    }

    @Test
    fun countdownShowsHoursOnlyWhenThereAreAny() {
        val text = TextView(host)
        val title = TextView(host)
        val periods = mutableListOf<String>()
        val timer = MyCountDownTimer2(60_000, 1_000, "Closed", false).setView(text).setTitleView(title)
        timer.setmOnListener { periods += it }
        val prefix = languageString(StringDecoder.decode(13906))
        val zero = StringDecoder.decode(286)
        val colon = StringDecoder.decode(34)
        timer.onTick(3_725_000)
        assertEquals(prefix + zero + 1 + colon + zero + 2 + StringDecoder.decode(13905) + 5, text.text.toString())
        timer.onTick(65_000)
        assertEquals(zero + 1 + StringDecoder.decode(13905) + 5, periods.last())
        // 30 days are more milliseconds than an int holds.
        timer.onTick(30L * 24 * 3_600_000)
        assertEquals("720" + colon + zero + 0 + StringDecoder.decode(13905) + 0, periods.last())
        timer.onFinish()
        assertEquals("Closed", text.text.toString())
        assertEquals(View.GONE, title.visibility)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
