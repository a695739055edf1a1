package yellow5a5.clearscreenhelper;

/**
 * 清屏完成与恢复的回调
 */
public interface ClearListener {

    void onClearEnd();

    void onRecovery();
}
