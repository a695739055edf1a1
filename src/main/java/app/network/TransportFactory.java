package app.network;

import app.device.DeviceInfo;

/**
 * TransportFactory：根据 DeviceInfo.useSsl() 选择 SSL 或 NIO 传输实现。
 */
public class TransportFactory {

    /**
     * DeviceInfo.useSsl() is read on each call, so every new transport follows its current value.
     */
    public static BaseTransport createTransport() {
        if (DeviceInfo.useSsl()) {
            return new SslTransport();
        }
        return new NioTransport();
    }

}
