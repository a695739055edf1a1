/*
 * Defines a Binder interface with five calls and both of its sides. Proxy2 packs each call into a
 * Parcel and sends it through an IBinder, and Stub.onTransact unpacks the same Parcel and calls
 * the local implementation. asInterface decides which side a caller gets. Both sides must agree on
 * three things: the interface token from SigL360.d(33007), the transaction code of each method (1
 * isActive, 2 setEnabledState, 3 getStatus, 4 getParamValue, 5 setName), and the order in which
 * arguments are written and read.
 */
package com.tencent.liteav.audio.earmonitor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.SigL360;

public interface IEarMonitorConfig extends IInterface {
    /**
     * 获取int型参数值
     */
    int getParamValue(String key, int value) throws RemoteException;

    /**
     * 设置耳返开关状态
     */
    int setEnabledState(boolean enabled) throws RemoteException;

    /**
     * 设置名称
     */
    void setName(String name) throws RemoteException;

    /**
     * 是否打开
     */
    boolean isActive() throws RemoteException;

    /**
     * 获取当前状态
     */
    int getStatus() throws RemoteException;

    /**
     * Binder 服务端桩类
     */
    abstract class Stub extends Binder implements IEarMonitorConfig {

        /**
         * 远程调用代理
         */
        static final class Proxy2 implements IEarMonitorConfig {
            /**
             * Binder that every proxied call is sent through; asBinder hands back this same
             * object.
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
            public final int getParamValue(String key, int value) throws RemoteException {
                // Both Parcels come from the pool and are recycled in the finally block, so they
                // go back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the Stub's enforceInterface can check it; key is
                    // written before value because case 4 of onTransact reads the String before
                    // the int.
                    data.writeInterfaceToken(SigL360.d(33007));
                    data.writeString(key);
                    data.writeInt(value);
                    // Flags 0 make this a blocking call that waits for the reply Parcel to be
                    // filled.
                    this.remote.transact(4, data, reply, 0);
                    // Rethrows any exception the remote side wrote; it must come before readInt
                    // because the Stub writes the no-exception marker ahead of the result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int setEnabledState(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SigL360.d(33007));
                    // The boolean travels as 1 or 0, and the Stub turns any non-zero int back into
                    // true.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setName(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SigL360.d(33007));
                    data.writeString(name);
                    this.remote.transact(5, data, reply, 0);
                    // setName returns nothing, but the reply is still read so a remote exception
                    // reaches the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isActive() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SigL360.d(33007));
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 the Stub writes for
                    // code 1.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(SigL360.d(33007));
                    // Code 3 carries only the token, with no arguments.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder. When queryLocalInterface yields an IEarMonitorConfig
         * (the service lives in this process), that object is returned so calls skip Parcels.
         * Otherwise the binder is wrapped in a new Proxy2 on every call.
         */
        public static IEarMonitorConfig asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(SigL360.d(33007));
            if (localInterface == null || !(localInterface instanceof IEarMonitorConfig)) {
                return new Proxy2(binder);
            }
            return (IEarMonitorConfig) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches by code through nested checks. Every handled method code calls
            // enforceInterface with this descriptor before reading arguments, so a Parcel written
            // under another token is rejected. Codes other than 1 to 5 and 1598968902 fall through
            // to Binder.onTransact.
            String descriptor = SigL360.d(33007);
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                // Code 1598968902 is answered by writing the descriptor itself,
                                // without an interface check.
                                reply.writeString(descriptor);
                                return true;
                            }
                            data.enforceInterface(descriptor);
                            setName(data.readString());
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so readString runs before
                        // readInt, the same order Proxy2 writes them.
                        int paramValue = getParamValue(data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(paramValue);
                        return true;
                    }
                    data.enforceInterface(descriptor);
                    int status = getStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                }
                data.enforceInterface(descriptor);
                // Mirrors the 1/0 encoding that Proxy2.setEnabledState writes.
                int enabledState = setEnabledState(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(enabledState);
                return true;
            }
            data.enforceInterface(descriptor);
            boolean active = isActive();
            reply.writeNoException();
            // Writes the boolean as 1 or 0 for Proxy2.isActive to read back.
            reply.writeInt(active ? 1 : 0);
            return true;
        }
    }
}
