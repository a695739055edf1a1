package layout

/**
 * 计算翻页后表头与表尾需要的偏移，由 PagingController 在范围变化时调用
 */
interface LayoutHelper {
    fun topOffset(target: Int): Int
    fun bottomOffset(target: Int): Int
    /** 偏移全部应用后提交布局 */
    fun commit()
}
