/*
 * Defines a Binder IPC contract for a car service with six calls: fetching a named service binder,
 * registering and unregistering a callback, and three request variants that carry ints, strings
 * and an optional Bundle. Stub is the receiving side: onTransact matches the transaction code,
 * checks the interface token, reads arguments in a fixed order, calls the concrete implementation
 * and writes the result back. Proxy is the calling side: it writes the same fields in the same
 * order into a Parcel, sends them through the remote binder, then reads the result and copies any
 * returned Bundle into the caller's own Bundle. A single static fallback implementation, shared by
 * every proxy, is called when a transaction is not handled. Default supplies do-nothing answers
 * that can serve as that fallback.
 */
package android.car.server;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Every call can throw RemoteException, which is how a failed cross-process call or a server-side
 * exception reaches the caller.
 */
public interface ICarService extends IInterface
{
    /**
     * Returns a binder for the given name, or null; through Proxy, the args Bundle may be
     * overwritten with the contents the server sends back.
     */
    IBinder getService(final String name, final Bundle args) throws RemoteException;
    
    /**
     * Through Proxy, params is sent before the callback binder, and the server's copy of params is
     * written back into it afterwards.
     */
    boolean registerCallback(final Bundle params, final ICarCallback callback) throws RemoteException;
    
    /**
     * On the receiving side these two ints arrive as arg1 and arg2, in the order they are written.
     */
    int request(final int what, final int arg1, final Bundle args) throws RemoteException;
    
    /**
     * Returns nothing: Proxy sends this call one-way, so the server's work and any error it raises
     * are not seen by the caller.
     */
    void requestOneway(final String what, final int arg1, final int arg2, final String extra, final Bundle args, final int flags) throws RemoteException;
    
    /**
     * Same arguments as requestOneway, but the caller waits for the int result and the server's
     * copy of the Bundle.
     */
    int requestSync(final String what, final int arg1, final int arg2, final String extra, final Bundle args, final int flags) throws RemoteException;
    
    boolean unregisterCallback(final ICarCallback callback) throws RemoteException;
    
    /**
     * Server-side base class: a concrete service extends it, implements the six methods, and
     * receives incoming calls through onTransact.
     */
    public abstract static class Stub extends Binder implements ICarService
    {
        /**
         * Proxy writes this token first in every call and each Stub case checks it with
         * enforceInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "android.car.server.ICarService";
        /**
         * These codes are the only link between a Proxy method and a Stub case; changing one side
         * alone sends the call to the wrong handler. For example, code 1 is registerCallback and
         * code 2 is unregisterCallback.
         */
        static final int TRANSACTION_getService = 4;
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_request = 3;
        static final int TRANSACTION_requestOneway = 6;
        static final int TRANSACTION_requestSync = 5;
        static final int TRANSACTION_unregisterCallback = 2;
        
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // callers in the same process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * Returns null for a null binder, the object itself when it lives in this process and
         * implements ICarService, and otherwise a Proxy that wraps the binder.
         */
        public static ICarService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof ICarService) {
                return (ICarService)localInterface;
            }
            return new Proxy(binder);
        }
        
        public static ICarService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
        
        /**
         * Can be set only once: the first non-null value is stored and returns true; a null
         * argument or any later call returns false and leaves the first value in place.
         */
        public static boolean setDefaultImpl(final ICarService sDefaultImpl) {
            if (Proxy.sDefaultImpl == null && sDefaultImpl != null) {
                Proxy.sDefaultImpl = sDefaultImpl;
                return true;
            }
            return false;
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                // Holds the decoded Bundle for whichever case runs; it stays null when the
                // presence flag is 0.
                Bundle bundle = null;
                switch (code) {
                    default: {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // Writes no reply at all, since the proxy sends this code one-way with no
                    // reply parcel.
                    case TRANSACTION_requestOneway: {
                        data.enforceInterface(DESCRIPTOR);
                        final String what = data.readString();
                        final int arg1 = data.readInt();
                        final int arg2 = data.readInt();
                        final String extra = data.readString();
                        // A presence int comes before each Bundle: 0 means null, any other value
                        // means a Bundle follows.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        // The final readInt reads flags, which the proxy writes after the Bundle,
                        // so it has to come after the Bundle is decoded.
                        this.requestOneway(what, arg1, arg2, extra, bundle, data.readInt());
                        return true;
                    }
                    // Reply layout is exception header, int result, Bundle presence flag, then the
                    // Bundle itself.
                    case TRANSACTION_requestSync: {
                        data.enforceInterface(DESCRIPTOR);
                        final String what = data.readString();
                        final int arg1 = data.readInt();
                        final int arg2 = data.readInt();
                        final String extra = data.readString();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        final int result = this.requestSync(what, arg1, arg2, extra, bundle, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(result);
                        if (bundle != null) {
                            reply.writeInt(1);
                            // PARCELABLE_WRITE_RETURN_VALUE writes the bundle as a return value.
                            // The proxy reads it back into the caller's own bundle after the int
                            // result, so this int-then-bundle order must stay in step with the
                            // proxy.
                            bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Reply layout is exception header, service binder (may be null), Bundle
                    // presence flag, then the Bundle.
                    case TRANSACTION_getService: {
                        data.enforceInterface(DESCRIPTOR);
                        final String name = data.readString();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        final IBinder service = this.getService(name, bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(service);
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Reads the two ints in order and hands them to request as its first and
                    // second arguments.
                    case TRANSACTION_request: {
                        data.enforceInterface(DESCRIPTOR);
                        final int arg1 = data.readInt();
                        final int arg2 = data.readInt();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        final int result = this.request(arg1, arg2, bundle);
                        reply.writeNoException();
                        reply.writeInt(result);
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Reply is the exception header followed by the boolean result encoded as 1 or
                    // 0.
                    case TRANSACTION_unregisterCallback: {
                        data.enforceInterface(DESCRIPTOR);
                        final boolean unregisterCallback = this.unregisterCallback(ICarCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(unregisterCallback ? 1 : 0);
                        return true;
                    }
                    // The Bundle is read before the callback binder because Proxy.registerCallback
                    // writes them in that order.
                    case TRANSACTION_registerCallback: {
                        data.enforceInterface(DESCRIPTOR);
                        Bundle callbackBundle;
                        if (data.readInt() != 0) {
                            callbackBundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        else {
                            callbackBundle = null;
                        }
                        final boolean registerCallback = this.registerCallback(callbackBundle, ICarCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(registerCallback ? 1 : 0);
                        if (callbackBundle != null) {
                            reply.writeInt(1);
                            callbackBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                }
            }
            else {
                // Answers a descriptor query with the interface name and nothing else.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
        
        /**
         * Client-side implementation: each method packs its arguments into a Parcel, sends it over
         * mRemote and unpacks the reply.
         */
        private static class Proxy implements ICarService
        {
            /**
             * Static, so it is shared by every Proxy; it is called only when transact returns
             * false.
             */
            public static ICarService sDefaultImpl;
            /**
             * The remote binder every call is sent through; asBinder returns it.
             */
            private IBinder mRemote;
            
            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            @Override
            public IBinder getService(final String name, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // The fallback runs only when transact returns false and a default is set. If
                    // transact returns false and none is set, the code still reads the reply.
                    if (!this.mRemote.transact(Stub.TRANSACTION_getService, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getService(name, bundle);
                    }
                    // Rethrows an exception the server recorded in the reply, or continues when
                    // the header shows none.
                    reply.readException();
                    final IBinder strongBinder = reply.readStrongBinder();
                    // The server writes a nonzero flag only when it received a non-null Bundle,
                    // which happens only when this proxy sent one, so bundle is non-null whenever
                    // this branch runs.
                    if (reply.readInt() != 0) {
                        bundle.readFromParcel(reply);
                    }
                    return strongBinder;
                }
                finally {
                    // Both parcels are recycled on every exit, including a thrown exception and an
                    // early return from the fallback.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            
            @Override
            public boolean registerCallback(final Bundle bundle, final ICarCallback carCallback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                // Starts true and becomes false only when the reply's boolean int is 0.
                boolean result = true;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    IBinder asBinder;
                    if (carCallback != null) {
                        asBinder = carCallback.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    data.writeStrongBinder(asBinder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerCallback(bundle, carCallback);
                    }
                    reply.readException();
                    // The first reply int is the boolean result; the second is the Bundle presence
                    // flag.
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    if (reply.readInt() != 0) {
                        bundle.readFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public int request(final int what, final int arg1, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // what goes first and arg1 second; the Stub reads them back as arg1 and arg2.
                    data.writeInt(what);
                    data.writeInt(arg1);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_request, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().request(what, arg1, bundle);
                    }
                    reply.readException();
                    final int result = reply.readInt();
                    if (reply.readInt() != 0) {
                        bundle.readFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void requestOneway(final String what, final int arg1, final int arg2, final String extra, final Bundle bundle, final int flags) throws RemoteException {
                // Only a data parcel is needed, because a one-way call gets no reply.
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(what);
                    data.writeInt(arg1);
                    data.writeInt(arg2);
                    data.writeString(extra);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // flags goes last, after the optional Bundle, matching the Stub's final
                    // readInt.
                    data.writeInt(flags);
                    // FLAG_ONEWAY marks the transaction as one-way. It returns without waiting
                    // for the server, so the reply parcel is null and no exception from the
                    // server can reach this caller.
                    if (!this.mRemote.transact(Stub.TRANSACTION_requestOneway, data, null, IBinder.FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                        // Hands the same arguments to the fallback. Nothing is returned either
                        // way.
                        Stub.getDefaultImpl().requestOneway(what, arg1, arg2, extra, bundle, flags);
                    }
                }
                finally {
                    data.recycle();
                }
            }
            
            @Override
            public int requestSync(final String what, final int arg1, final int arg2, final String extra, final Bundle bundle, final int flags) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(what);
                    data.writeInt(arg1);
                    data.writeInt(arg2);
                    data.writeString(extra);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    data.writeInt(flags);
                    // Blocks until the server replies, unlike requestOneway, which uses the same
                    // data layout.
                    if (!this.mRemote.transact(Stub.TRANSACTION_requestSync, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().requestSync(what, arg1, arg2, extra, bundle, flags);
                    }
                    reply.readException();
                    // Reads the int result before the Bundle flag, the same order the Stub writes
                    // them.
                    final int result = reply.readInt();
                    if (reply.readInt() != 0) {
                        bundle.readFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean unregisterCallback(final ICarCallback carCallback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                // Starts false and becomes true only when the reply int is nonzero, so any nonzero
                // value counts as success.
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder asBinder;
                    if (carCallback != null) {
                        asBinder = carCallback.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    // A null callback is sent as a null binder rather than skipped, so the field
                    // order stays the same.
                    data.writeStrongBinder(asBinder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterCallback(carCallback);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
    
    /**
     * Answers every call at once without IPC: null binders, false, 0, or nothing. It can be
     * installed with setDefaultImpl as the fallback for unhandled transactions.
     */
    public static class Default implements ICarService
    {
        @Override
        public IBinder asBinder() {
            // Returns null because no binder backs this object.
            return null;
        }
        
        @Override
        public IBinder getService(final String name, final Bundle bundle) throws RemoteException {
            return null;
        }
        
        @Override
        public boolean registerCallback(final Bundle bundle, final ICarCallback carCallback) throws RemoteException {
            return false;
        }
        
        @Override
        public int request(final int what, final int arg1, final Bundle bundle) throws RemoteException {
            return 0;
        }
        
        /**
         * Does nothing, so a call that falls back here is silently dropped.
         */
        @Override
        public void requestOneway(final String what, final int arg1, final int arg2, final String extra, final Bundle bundle, final int flags) throws RemoteException {
        }
        
        @Override
        public int requestSync(final String what, final int arg1, final int arg2, final String extra, final Bundle bundle, final int flags) throws RemoteException {
            // Returns 0 without touching the Bundle, so a caller's Bundle keeps its contents when
            // this fallback answers.
            return 0;
        }
        
        @Override
        public boolean unregisterCallback(final ICarCallback carCallback) throws RemoteException {
            return false;
        }
    }
}
