package app.network;

import android.content.Context;

import com.StringDecoder;

import app.address.AddressManager;
import logging.Logger2;
import messaging.MessageSender;

public class HeartbeatTimer {
    public long lastCheckTime = 0;
    public long lastActiveTime = 0;
    public static volatile HeartbeatTimer instance;

    public HeartbeatTimer() {
    }

    public static HeartbeatTimer getInstance() {
        if (instance == null) {
            synchronized (HeartbeatTimer.class) {
                if (instance == null) {
                    instance = new HeartbeatTimer();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing while login is disabled, so the time stays at its last value.
     */
    public void markActive(Context context) {
        if(!PrefStore.isEnabled(context)){
            return;
        }
        this.lastActiveTime = System.currentTimeMillis();
    }

    /**
     * When disconnected it sends 2994 instead. A lastActiveTime of 0 means there has been no
     * activity yet, so nothing is due. Example: a 60000 ms timeout triggers once 30000 ms have
     * passed.
     */
    public void checkHeartbeat(Context context) {
        if(!PrefStore.isEnabled(context)){
            return;
        }
        if (!SessionManager.getInstance().isConnected()) {
            String log = StringDecoder.decode(16201);
            Logger2.info(StringDecoder.decode(16200), log);
            MessageSender.sendMessage(context, 2994, null);
            return;
        }
        if (this.lastActiveTime == 0) {
            return;
        }
        this.lastCheckTime = System.currentTimeMillis();
        // Restart the login cycle once half the timeout has passed since the last activity.
        if (this.lastCheckTime - this.lastActiveTime >= AddressManager.getTimeoutMillis() / 2L) {
            String log2 = StringDecoder.decode(16202);
            Logger2.info(StringDecoder.decode(16200), log2);
            SessionManager.getInstance().sendHandshake(context);
            SessionManager.getInstance().sendLogin(context);
        }
    }
}
