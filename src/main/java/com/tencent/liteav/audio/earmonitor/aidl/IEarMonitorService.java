/*
 * Defines a second Binder interface with three calls, using the same proxy and stub layout as the
 * config interface but a different token, SigL360.d(33006). Because the tokens differ, a Stub of
 * one interface rejects Parcels meant for the other. Transaction codes are 1 getItems, 2 isEnabled
 * and 3 setParameter; Proxy2 writes the arguments in the order onTransact reads them.
 */
package com.tencent.liteav.audio.earmonitor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.SigL360;

import java.util.List;

public interface IEarMonitorService extends IInterface {
    /**
     * 获取条目列表
     */
    List getItems() throws RemoteException;

    /**
     * 设置参数
     */
    void setParameter(String key, String value) throws RemoteException;

    /**
     * 特定条目是否启用
     */
    boolean isEnabled(int index) throws RemoteException;

    /**
     * Binder 服务端桩类
     */
    abstract class Stub extends Binder implements IEarMonitorService {

        /**
         * 远程调用代理
         */
        static final class Proxy2 implements IEarMonitorService {
            /**
             * Binder that every proxied call goes through; asBinder returns it unchanged.
             */
            private IBinder remote;

            Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final List getItems() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first so that enforceInterface in the Stub accepts
                    // the call.
                    data.writeInterfaceToken(SigL360.d(33006));
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Rebuilds the list that the Stub wrote with writeList, using this class's
                    // loader to create the elements. A null list written by the server comes back
                    // as null.
                    return reply.readArrayList(Proxy2.class.getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setParameter(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SigL360.d(33006));
                    // key and value are both Strings, so only their order tells them apart; case 3
                    // reads key first.
                    data.writeString(key);
                    data.writeString(value);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isEnabled(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SigL360.d(33006));
                    data.writeInt(index);
                    // Code 2 carries the index as a single int.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null binder gives null, a same-process IEarMonitorService is returned directly, and
         * any other binder gets a new Proxy2.
         */
        public static IEarMonitorService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(SigL360.d(33006));
            if (localInterface == null || !(localInterface instanceof IEarMonitorService)) {
                return new Proxy2(binder);
            }
            return (IEarMonitorService) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each method code checks the token before reading arguments; code 1598968902 writes
            // back the descriptor, and unknown codes go to Binder.onTransact.
            String descriptor = SigL360.d(33006);
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(descriptor);
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    setParameter(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(descriptor);
                boolean enabled = isEnabled(data.readInt());
                reply.writeNoException();
                // Sent as 1 or 0 for Proxy2.isEnabled, which treats any non-zero value as true.
                reply.writeInt(enabled ? 1 : 0);
                return true;
            }
            data.enforceInterface(descriptor);
            List items = getItems();
            reply.writeNoException();
            // getItems' elements must be types that Parcel.writeList can write, or this call
            // throws.
            reply.writeList(items);
            return true;
        }
    }
}
