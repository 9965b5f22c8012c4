package com.fvsm.camera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the camera app's YUV service ("com.fvsm.camera.YUV"); the order of
 * TRANSACTION codes and of each method's writes and reads is the wire format both sides share.
 */
public interface ISocolYuvAidlInterface extends IInterface
{
    void setCallback(IAidlDataCallback callback) throws RemoteException;

    void init(int width, int height, int fps) throws RemoteException;

    void requestOption(String json) throws RemoteException;

    public static abstract class Stub extends Binder implements ISocolYuvAidlInterface
    {
        private static final String DESCRIPTOR = "com.fvsm.camera.ISocolYuvAidlInterface";
        /**
         * Positional like the callback codes; the peer must declare the methods in this same
         * order.
         */
        static final int TRANSACTION_setCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_requestOption = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISocolYuvAidlInterface asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISocolYuvAidlInterface) {
                return (ISocolYuvAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder gives a null callback through asInterface.
                    this.setCallback(IAidlDataCallback.Stub.asInterface(data.readStrongBinder()));
                    // Written only after the call returns, so Proxy's readException sees success.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_init:
                    data.enforceInterface(DESCRIPTOR);
                    this.init(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestOption:
                    data.enforceInterface(DESCRIPTOR);
                    this.requestOption(data.readString());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISocolYuvAidlInterface
        {
            private final IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Flags 0 makes the call synchronous: it blocks until the service replies, and
             * readException rethrows an exception the service reported.
             */
            private void call(int code, Parcel data) throws RemoteException
            {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool on every path.
                    reply.recycle();
                    data.recycle();
                }
            }

            private static Parcel obtain()
            {
                Parcel data = Parcel.obtain();
                // The token goes first because the Stub's enforceInterface reads it before any
                // argument.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override public void setCallback(IAidlDataCallback callback) throws RemoteException
            {
                Parcel data = obtain();
                // Null is sent as a null binder, which the Stub turns back into a null callback.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_setCallback, data);
            }

            @Override public void init(int width, int height, int fps) throws RemoteException
            {
                Parcel data = obtain();
                data.writeInt(width);
                data.writeInt(height);
                data.writeInt(fps);
                call(TRANSACTION_init, data);
            }

            @Override public void requestOption(String json) throws RemoteException
            {
                Parcel data = obtain();
                data.writeString(json);
                call(TRANSACTION_requestOption, data);
            }
        }
    }
}
