/*
 * Keeps a header-aware pager in step with table scrolling. Drag, release and animation-end events
 * compare scroll amounts with the header size, total height and a threshold, then clamp or move
 * the pager and set the up/down enable flags. onRangeChanged records how far the model position
 * moved, and the next updateLayout or dragging onDragReleased subtracts that delta from scrollY.
 */
package paging

import layout.LayoutHelper
import layout.PagingModel
import pager.Pager

/**
 * 分页控制器，封装常用算法
 */
class PagingController(
    private val pager: Pager,
    private val model: PagingModel,
    private val layoutHelper: LayoutHelper,
) {
    private var headerSize: Int = 0     //表头的大小
    private var remainder: Int = 0      //表头滚出后的剩余偏移值
    private var scrolled: Int = 0       //已滚动的量
    private var threshold: Int = 0      //滚动距离阈值
    private var lastDelta: Int = 0      //记录上一次偏移量的变化
    private var scrollUpEnabled: Boolean= false
    private var scrollDownEnabled: Boolean = false
    private var dragging: Boolean = false
    private val maxHeight: Int          //表格中总滚动量

    /** 获取当前翻页后的下标位置 */
    var position: Int

    init {
        // Read once; later changes in the model's height are not picked up.
        maxHeight = model.maxHeight()
        position = model.position()
    }

    private fun updateTopState(scrolled: Int) {
        // With maxHeight 1000, headerSize 100 and this.scrolled 950, the limit is 50. A drag of 60
        // clamps to the bottom; a drag of 30 scrolls to remainder+30.
        scrollUpEnabled = if (scrolled > this.scrolled - maxHeight + headerSize) {
            pager.clampBottom() //距离底部太近，固定到底部位置
            false
        } else {
            pager.scrollTo(remainder + scrolled)    //恢复表头滚动后的剩余量
            true
        }
    }

    private fun updateBottomState(scrolled: Int) {
        // With threshold 200, a drag of 250 scrolls the pager by 50; a drag of 200 or less clamps
        // to the top.
        scrollDownEnabled = if (scrolled > this.threshold) {
            pager.scrollBy(scrolled - this.threshold)   //距离滚动过远调整位置
            true
        } else {
            pager.clampTop()    //距离顶部太近，固定到顶部位置
            false
        }
    }

    /** 当前是否拖拽中 */
    fun isDragging() = dragging

    /** 当前是否可以向上翻页 */
    fun isScrollUpEnabled() = scrollUpEnabled

    /** 当前是否可以向下翻页 */
    fun isScrollDownEnabled() = scrollDownEnabled

    fun setDragging(dragging: Boolean) {
        this.dragging = dragging
    }

    fun updateLayout(headerSize: Int?, scrollY: Int) {
        if (headerSize != null) this.headerSize = headerSize
        // With scrollY 950 and lastDelta 0, scrolled is 950 and remainder is -50. Since 950
        // exceeds 900, the pager scrolls to -50.
        this.scrolled = scrollY - lastDelta
        remainder = maxHeight - scrolled - this.headerSize

        if (scrolled > maxHeight - this.headerSize) {   //表头滚过后的正常滚动状态
            pager.scrollTo(remainder)
            scrollUpEnabled = true
        }
    }

    fun setThreshold(threshold: Int?) {
        if (threshold == null) {
            this.threshold = 0
        } else {
            this.threshold = threshold
        }
    }

    fun onRangeChanged(topTarget: Int, bottomTarget: Int) {
        val nextPosition = model.position()
        // Old minus new position: moving from 5 to 3 gives 2, which the next scroll calculation
        // subtracts from scrollY.
        this.lastDelta = this.position - nextPosition
        this.position = nextPosition

        val topOffset = layoutHelper.topOffset(topTarget)
        if (topOffset != 0) pager.offsetTop(topOffset)

        val bottomOffset = layoutHelper.bottomOffset(bottomTarget)
        if (bottomOffset != 0) pager.offsetBottom(bottomOffset)

        layoutHelper.commit()
    }

    fun onDragged(scrolled: Int) {
        dragging = true
        updateTopState(scrolled)
        updateBottomState(scrolled)
    }

    fun onDragReleased(scrollY: Int) {
        // While dragging, only scrolled and remainder are refreshed. Otherwise updateLayout also
        // repositions the pager once the header has scrolled past.
        if (dragging) {
            scrolled = scrollY - lastDelta
            remainder = maxHeight - scrolled - headerSize
        } else {
            updateLayout(headerSize, scrollY)
        }

        updateTopState(pager.currentOffset)
    }

    fun onAnimationEnd(scrolled: Int) {
        // The animation's final offset becomes the threshold that later bottom-state checks
        // compare against.
        setThreshold(scrolled)
        updateBottomState(pager.currentOffset)
    }
}
