package yellow5a5.clearscreenhelper.View;

import android.content.Context;

/**
 * 覆盖在 Activity decor view 上的清屏容器，没有传入容器时由 ClearScreenHelper 创建
 */
public class ScreenSideView extends FrameRootView {

    public ScreenSideView(Context context) {
        super(context);
    }
}
