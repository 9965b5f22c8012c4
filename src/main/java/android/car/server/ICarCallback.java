/*
 * Binder interface through which the car service and a client call each other across processes,
 * with four callback methods. Stub is the receiving side: onTransact checks the interface token,
 * unpacks the arguments for each transaction code and calls the subclass implementation. Proxy is
 * the sending side: it packs the same arguments in the same order and calls transact on the remote
 * binder. onCarCallback and onCarCallbackOneway are sent one-way with no reply, while
 * onCarGetClientData and onCarCallbackSync wait for a result and get the args Bundle written back.
 */
package android.car.server;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarCallback extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ICarCallback
    {
        /**
         * The descriptor is written as the first token of every call and checked by
         * enforceInterface on receipt, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "android.car.server.ICarCallback";

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // Registering this object under the descriptor lets asInterface in the same process
            // find it through queryLocalInterface and call it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.car.server.ICarCallback interface,
         * generating a proxy if needed.
         */
        public static ICarCallback asInterface(IBinder obj)
        {
            // A null binder yields null rather than a Proxy.
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder returns the local object itself, so its calls skip parceling.
            if (((iin!=null)&&(iin instanceof ICarCallback))) {
                return ((ICarCallback)iin);
            }
            // Any other binder, such as one from another process, is wrapped in a Proxy that
            // marshals each call.
            return new ICarCallback.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
            // INTERFACE_TRANSACTION answers a descriptor query by writing the descriptor into the
            // reply.
            case INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onCarCallback:
            {
                // enforceInterface reads the leading token and throws if it does not match
                // DESCRIPTOR, so a mismatched caller never reaches the implementation.
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                Bundle _arg2;
                // A Bundle argument is preceded by an int flag: 0 means null and any other value
                // means a Bundle follows. The Proxy writes 1 or 0 to match.
                if ((0!=data.readInt())) {
                    _arg2 = Bundle.CREATOR.createFromParcel(data);
                }
                else {
                    _arg2 = null;
                }
                // Nothing is written to reply, because the Proxy sends this call one-way and
                // passes no reply parcel.
                this.onCarCallback(_arg0, _arg1, _arg2);
                return true;
            }
            case TRANSACTION_onCarGetClientData:
            {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                Bundle _arg2;
                if ((0!=data.readInt())) {
                    _arg2 = Bundle.CREATOR.createFromParcel(data);
                }
                else {
                    _arg2 = null;
                }
                // After the call the reply holds, in order, the no-exception marker, the int
                // result, and a presence flag followed by the Bundle as the implementation left
                // it.
                int _result = this.onCarGetClientData(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_result);
                // The flag is 1 only when the caller sent a non-null Bundle, which keeps the Proxy
                // from calling readFromParcel on a null args.
                if ((_arg2!=null)) {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value; writing it
                    // back lets changes the implementation made to args reach the caller.
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_onCarCallbackSync:
            {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                int _arg1;
                _arg1 = data.readInt();
                int _arg2;
                _arg2 = data.readInt();
                String _arg3;
                _arg3 = data.readString();
                Bundle _arg4;
                if ((0!=data.readInt())) {
                    _arg4 = Bundle.CREATOR.createFromParcel(data);
                }
                else {
                    _arg4 = null;
                }
                int _arg5;
                // timeout is read after the Bundle because the Proxy writes it last; reordering
                // either side breaks every later read.
                _arg5 = data.readInt();
                int _result = this.onCarCallbackSync(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                reply.writeNoException();
                reply.writeInt(_result);
                if ((_arg4!=null)) {
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
                else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_onCarCallbackOneway:
            {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                int _arg1;
                _arg1 = data.readInt();
                int _arg2;
                _arg2 = data.readInt();
                String _arg3;
                _arg3 = data.readString();
                Bundle _arg4;
                if ((0!=data.readInt())) {
                    _arg4 = Bundle.CREATOR.createFromParcel(data);
                }
                else {
                    _arg4 = null;
                }
                int _arg5;
                _arg5 = data.readInt();
                // As with onCarCallback, no reply is written for this one-way transaction.
                this.onCarCallbackOneway(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                return true;
            }
            default:
            {
                // Binder.onTransact returns false for codes it does not handle.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
        private static class Proxy implements ICarCallback
        {
            /**
             * Shared by all Proxy instances; it is set only through setDefaultImpl and used as the
             * fallback when transact returns false.
             */
            public static ICarCallback sDefaultImpl;
            /**
             * Remote binder that every call is sent to; asBinder returns it so the Proxy can be
             * passed on as the remote object.
             */
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override public IBinder asBinder()
            {
                return mRemote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public void onCarCallback(int reason, int activityState, Bundle args) throws RemoteException
            {
                // Parcel.obtain takes a pooled parcel, which the finally block returns with
                // recycle whether or not the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(reason);
                    _data.writeInt(activityState);
                    if ((args!=null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply parcel makes transact return without waiting
                    // for the other side, so no result or exception comes back.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCarCallback, _data, null, Binder.FLAG_ONEWAY);
                    // transact returns false when the remote did not handle the code; then, if a
                    // default implementation is registered, that implementation gets the call
                    // instead.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCarCallback(reason, activityState, args);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }
            @Override public int onCarGetClientData(int reason, int cmdType, Bundle args) throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(reason);
                    _data.writeInt(cmdType);
                    if ((args!=null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Flags of 0 make this call block until the remote's onTransact has written
                    // the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCarGetClientData, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().onCarGetClientData(reason, cmdType, args);
                    }
                    // readException rethrows an exception the remote recorded in the reply;
                    // otherwise it consumes the no-exception marker so the result can be read
                    // next.
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0!=_reply.readInt())) {
                        // The remote's version of the Bundle replaces the contents of the caller's
                        // args in place; the remote writes flag 1 only when args was sent
                        // non-null.
                        args.readFromParcel(_reply);
                    }
                }
                finally {
                    // Both parcels are recycled, in reverse order of obtaining, even when the
                    // default-implementation path returns early.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public int onCarCallbackSync(String activity, int uid, int pid, String reason, Bundle args, int timeout) throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(activity);
                    _data.writeInt(uid);
                    _data.writeInt(pid);
                    _data.writeString(reason);
                    if ((args!=null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // timeout is written after the Bundle, matching the read order in onTransact.
                    _data.writeInt(timeout);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCarCallbackSync, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().onCarCallbackSync(activity, uid, pid, reason, args, timeout);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0!=_reply.readInt())) {
                        args.readFromParcel(_reply);
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void onCarCallbackOneway(String activity, int uid, int pid, String reason, Bundle args, int timeout) throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(activity);
                    _data.writeInt(uid);
                    _data.writeInt(pid);
                    _data.writeString(reason);
                    if ((args!=null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(timeout);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCarCallbackOneway, _data, null, Binder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCarCallbackOneway(activity, uid, pid, reason, args, timeout);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }
        }
        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one in declaration order; Stub and
         * Proxy both use these constants, so a code must not change on only one side.
         */
        static final int TRANSACTION_onCarCallback = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onCarGetClientData = (IBinder.FIRST_CALL_TRANSACTION+1);
        static final int TRANSACTION_onCarCallbackSync = (IBinder.FIRST_CALL_TRANSACTION+2);
        static final int TRANSACTION_onCarCallbackOneway = (IBinder.FIRST_CALL_TRANSACTION+3);
        public static boolean setDefaultImpl(ICarCallback impl) {
            // the first non-null implementation wins; later calls are rejected
            if (Stub.Proxy.sDefaultImpl != null) {
                return false;
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        /**
         * Returns null until setDefaultImpl succeeds.
         */
        public static ICarCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    void onCarCallback(int reason, int activityState, Bundle args) throws RemoteException;
    
    int onCarGetClientData(int reason, int cmdType, Bundle args) throws RemoteException;
    
    /**
     * synchronize call
     */
    int onCarCallbackSync(String activity, int uid, int pid, String reason, Bundle args, int timeout) throws RemoteException;
    
    /**
     * async call
     */
    void onCarCallbackOneway(String activity, int uid, int pid, String reason, Bundle args, int timeout) throws RemoteException;

    /**
     * Fallback implementation that does nothing: void methods return at once, int methods return
     * 0, and asBinder returns null, so it has no binder to send.
     */
    class Default implements ICarCallback
    {
        @Override public void onCarCallback(int reason, int activityState, Bundle args)
            throws RemoteException {}
        @Override public int onCarGetClientData(int reason, int cmdType, Bundle args)
            throws RemoteException { return 0; }
        @Override public int onCarCallbackSync(String activity, int uid, int pid, String reason, 
            Bundle args, int timeout) throws RemoteException { return 0; }
        @Override public void onCarCallbackOneway(String activity, int uid, int pid, String reason, 
            Bundle args, int timeout) throws RemoteException {}
        @Override public IBinder asBinder() { return null; }
    }
}
