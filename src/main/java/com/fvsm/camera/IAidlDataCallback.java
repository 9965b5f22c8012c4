package com.fvsm.camera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the camera app's YUV service calls back on; all calls are one-way.
 */
public interface IAidlDataCallback extends IInterface
{
    /**
     * Proxy sends every method here with FLAG_ONEWAY, so a caller never waits and never sees an
     * exception thrown on the receiving side.
     */
    void callback(int value1, int value2, int value3, int value4, int value5) throws RemoteException;

    void replyOption(String jsonReply) throws RemoteException;

    void receiveDevState(byte[] data, String previewFDInfo, String cmdFDInfo, boolean isInit,
            boolean isPreview, String extend) throws RemoteException;

    public static abstract class Stub extends Binder implements IAidlDataCallback
    {
        /**
         * Must match the peer exactly; enforceInterface rejects a transaction carrying any other
         * token.
         */
        private static final String DESCRIPTOR = "com.fvsm.camera.IAidlDataCallback";
        /**
         * The codes are positional. Inserting or reordering methods shifts them, and the peer then
         * runs the wrong method.
         */
        static final int TRANSACTION_callback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_replyOption = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_receiveDevState = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub()
        {
            // Lets queryLocalInterface return this object to callers in the same process, so no
            // parceling happens.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. In the same process the local object is returned, and otherwise a Proxy
         * over the binder.
         */
        public static IAidlDataCallback asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAidlDataCallback) {
                return (IAidlDataCallback) iin;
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
                    // Answers a descriptor query from the other side.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_callback:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so value1 is read first, matching
                    // the order Proxy writes them in.
                    this.callback(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    return true;
                case TRANSACTION_replyOption:
                    data.enforceInterface(DESCRIPTOR);
                    this.replyOption(data.readString());
                    return true;
                case TRANSACTION_receiveDevState:
                    data.enforceInterface(DESCRIPTOR);
                    // The booleans travel as ints, where nonzero means true. The read order must
                    // match the write order in Proxy.receiveDevState.
                    this.receiveDevState(data.createByteArray(), data.readString(), data.readString(),
                            data.readInt() != 0, data.readInt() != 0, data.readString());
                    return true;
            }
            // Unknown codes go to Binder, which returns false.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAidlDataCallback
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

            private void send(int code, Parcel data) throws RemoteException
            {
                try {
                    // The call returns without waiting for the peer, and reply is null because
                    // one-way calls get none.
                    mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the Parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override public void callback(int value1, int value2, int value3, int value4, int value5) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(value1);
                data.writeInt(value2);
                data.writeInt(value3);
                data.writeInt(value4);
                data.writeInt(value5);
                send(TRANSACTION_callback, data);
            }

            @Override public void replyOption(String jsonReply) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(jsonReply);
                send(TRANSACTION_replyOption, data);
            }

            @Override public void receiveDevState(byte[] bytes, String previewFDInfo, String cmdFDInfo, boolean isInit,
                    boolean isPreview, String extend) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // A null array is written as length -1, and createByteArray on the other side
                // turns it back into null.
                data.writeByteArray(bytes);
                data.writeString(previewFDInfo);
                data.writeString(cmdFDInfo);
                data.writeInt(isInit ? 1 : 0);
                data.writeInt(isPreview ? 1 : 0);
                data.writeString(extend);
                send(TRANSACTION_receiveDevState, data);
            }
        }
    }
}
