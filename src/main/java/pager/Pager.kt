package pager

/**
 * PagingController 驱动的翻页视图
 */
interface Pager {
    /** 当前的滚动偏移 */
    val currentOffset: Int
    fun scrollTo(offset: Int)
    fun scrollBy(delta: Int)
    /** 固定到顶部位置 */
    fun clampTop()
    /** 固定到底部位置 */
    fun clampBottom()
    fun offsetTop(offset: Int)
    fun offsetBottom(offset: Int)
}
