/*
 * Scroll and enabled-state callbacks; both default to no-ops, so implementers override only what
 * they need.
 */
package listener.scroll

interface ScrollListener
{
    /**
     * 滚动位置改变时的回调
     */
    fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) = Unit

    /**
     * 启用状态改变时的回调
     */
    fun onEnabledChanged(enabled: Boolean) = Unit
}
