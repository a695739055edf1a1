package com.example.obs.player.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import com.StringDecoder

/**
 * The trend of a game's draws: a row per draw, in the order given, with its issue and the numbers
 * 0 to 9. The number drawn (the first segment of the winning number) is marked with a ball, and a
 * line joins the balls of one row and the next.
 */
class TrendChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var data: List<Pair<String, String>> = emptyList()

    private val rowHeight = 24 * resources.displayMetrics.density

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
        color = Color.DKGRAY
    }

    private val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = resources.displayMetrics.density
    }

    /** The draws as (issue, winning number) pairs; [clear] drops those shown before. */
    fun addTrendChartData(list: List<Pair<String, String>>, clear: Boolean) {
        data = if (clear) list.toList() else data + list
        requestLayout()
        invalidate()
    }

    /** The number drawn in [winNumber]; null when there is none. */
    fun numberOf(winNumber: String): Int? =
        winNumber.trim().split(StringDecoder.decode(868))[0].toIntOrNull()?.takeIf { it in 0..9 }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (rowHeight * data.size).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val issueWidth = width / 4f
        val cell = (width - issueWidth) / 10
        val textOffset = (textPaint.textSize - textPaint.descent()) / 2
        var last: FloatArray? = null
        data.forEachIndexed { row, draw ->
            val y = rowHeight * row + rowHeight / 2
            canvas.drawText(draw.first, issueWidth / 2, y + textOffset, textPaint)
            val number = numberOf(draw.second)
            for (n in 0..9) {
                val x = issueWidth + cell * n + cell / 2
                if (n == number) {
                    last?.let { canvas.drawLine(it[0], it[1], x, y, linePaint) }
                    last = floatArrayOf(x, y)
                }
            }
            last?.takeIf { number != null }?.let { canvas.drawCircle(it[0], it[1], rowHeight / 3, ballPaint) }
            for (n in 0..9) {
                textPaint.color = if (n == number) Color.WHITE else Color.LTGRAY
                canvas.drawText(n.toString(), issueWidth + cell * n + cell / 2, y + textOffset, textPaint)
            }
            textPaint.color = Color.DKGRAY
        }
    }
}
