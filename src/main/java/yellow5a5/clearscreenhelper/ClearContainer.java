package yellow5a5.clearscreenhelper;

import android.view.View;

/**
 * 接收滑动手势的容器，ClearScreenHelper 通过它移动被管理的 View
 */
public interface ClearContainer {

    void setClearSide(ClearOptions.ClearSide side);

    ClearOptions.ClearSide getClearSide();

    /**
     * 当前的水平偏移
     */
    int getCurrentWidth();

    void setIPositionCallBack(PositionListener listener);

    void setIClearEvent(ClearListener listener);

    void addView(View child, int index);
}
