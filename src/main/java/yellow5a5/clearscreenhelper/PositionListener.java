package yellow5a5.clearscreenhelper;

/**
 * 容器滑动偏移的回调
 */
public interface PositionListener {

    void onPositionChanged(int x, int y);
}
