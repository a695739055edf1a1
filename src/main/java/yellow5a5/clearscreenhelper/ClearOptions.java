package yellow5a5.clearscreenhelper;

public class ClearOptions {

    /**
     * 当前内容被清到哪一侧，NONE 表示未清屏
     */
    public enum ClearSide {
        NONE, LEFT, RIGHT
    }
}
