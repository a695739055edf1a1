package layout

/**
 * 分页数据：总滚动量与当前页下标
 */
interface PagingModel {
    fun maxHeight(): Int
    fun position(): Int
}
