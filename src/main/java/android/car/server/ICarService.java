package android.car.server;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the car service. Stub is the server side that decodes transactions; Proxy
 * is the client side that encodes them; Default is a no-op fallback.
 */
public interface ICarService extends IInterface
{
    IBinder getService(final String p0, final Bundle p1) throws RemoteException;
    
    boolean registerCallback(final Bundle p0, final ICarCallback p1) throws RemoteException;
    
    int request(final int p0, final int p1, final Bundle p2) throws RemoteException;
    
    /**
     * Fire-and-forget variant. The caller gets no result and no server-side exception.
     */
    void requestOneway(final String p0, final int p1, final int p2, final String p3, final Bundle p4, final int p5) throws RemoteException;
    
    int requestSync(final String p0, final int p1, final int p2, final String p3, final Bundle p4, final int p5) throws RemoteException;
    
    boolean unregisterCallback(final ICarCallback p0) throws RemoteException;
    
    /**
     * Subclass this on the server side and implement the six methods. The constructor registers
     * the object as the local implementation of the descriptor.
     */
    public abstract static class Stub extends Binder implements ICarService
    {
        private static final String DESCRIPTOR = "android.car.server.ICarService";
        /**
         * These codes are the wire contract shared by Stub and Proxy. Changing one number without
         * changing the matching transact call sends the request to a different method.
         */
        static final int TRANSACTION_getService = 4;
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_request = 3;
        static final int TRANSACTION_requestOneway = 6;
        static final int TRANSACTION_requestSync = 5;
        static final int TRANSACTION_unregisterCallback = 2;
        
        public Stub() {
            this.attachInterface((IInterface)this, "android.car.server.ICarService");
        }
        
        /**
         * Returns the local object directly when the binder lives in this process, so calls skip
         * parceling. Any other binder is wrapped in a Proxy. Null in gives null out.
         */
        public static ICarService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor string must equal the one passed to attachInterface and written by
            // writeInterfaceToken. enforceInterface rejects parcels carrying any other token.
            final IInterface localInterface = binder.queryLocalInterface("android.car.server.ICarService");
            if (localInterface != null && localInterface instanceof ICarService) {
                return (ICarService)localInterface;
            }
            return new Proxy(binder);
        }
        
        public static ICarService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
        
        /**
         * The default implementation can be installed only once. Later calls, and any call with
         * null, return false and leave the first one in place.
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
            return (IBinder)this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Shared by the cases that take a bundle, and it stays null when the presence flag
                // is 0.
                Bundle bundle = null;
                switch (code) {
                    default: {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // This is a one-way call, so the caller passes no reply parcel and nothing is
                    // written back. Adding a reply here would have no reader.
                    case 6: {
                        data.enforceInterface("android.car.server.ICarService");
                        final String target = data.readString();
                        final int arg1 = data.readInt();
                        final int arg2 = data.readInt();
                        final String extra = data.readString();
                        // Each argument must be read in exactly the order and shape the proxy
                        // wrote it: string, int, int, string, a presence flag followed by an
                        // optional bundle, then the trailing int. Reordering either side corrupts
                        // every field that follows.
                        if (data.readInt() != 0) {
                            bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                        }
                        this.requestOneway(target, arg1, arg2, extra, bundle, data.readInt());
                        return true;
                    }
                    case 5: {
                        data.enforceInterface("android.car.server.ICarService");
                        final String target = data.readString();
                        final int arg1 = data.readInt();
                        final int arg2 = data.readInt();
                        final String extra = data.readString();
                        if (data.readInt() != 0) {
                            bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                        }
                        final int result = this.requestSync(target, arg1, arg2, extra, bundle, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(result);
                        if (bundle != null) {
                            reply.writeInt(1);
                            // Flag 1 writes the bundle as a return value. The proxy reads it back
                            // into the caller's own bundle after the int result, so this
                            // int-then-bundle order must stay in step with the proxy.
                            bundle.writeToParcel(reply, 1);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 4: {
                        data.enforceInterface("android.car.server.ICarService");
                        final String name = data.readString();
                        if (data.readInt() != 0) {
                            bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                        }
                        final IBinder service = this.getService(name, bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(service);
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, 1);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 3: {
                        data.enforceInterface("android.car.server.ICarService");
                        final int arg1 = data.readInt();
                        final int arg2 = data.readInt();
                        if (data.readInt() != 0) {
                            bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                        }
                        final int result = this.request(arg1, arg2, bundle);
                        reply.writeNoException();
                        reply.writeInt(result);
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, 1);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 2: {
                        data.enforceInterface("android.car.server.ICarService");
                        // A null callback is sent as a null binder, and asInterface turns it back
                        // into null, so the implementation must tolerate a null argument.
                        final boolean unregisterCallback = this.unregisterCallback(ICarCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt((int)(unregisterCallback ? 1 : 0));
                        return true;
                    }
                    case 1: {
                        data.enforceInterface("android.car.server.ICarService");
                        Bundle callbackBundle;
                        if (data.readInt() != 0) {
                            callbackBundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                        }
                        else {
                            callbackBundle = null;
                        }
                        // The callback binder is read after the bundle because the proxy writes
                        // the bundle first.
                        final boolean registerCallback = this.registerCallback(callbackBundle, ICarCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt((int)(registerCallback ? 1 : 0));
                        if (callbackBundle != null) {
                            reply.writeInt(1);
                            callbackBundle.writeToParcel(reply, 1);
                        }
                        else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                }
            }
            else {
                // Answers the descriptor query with the interface name, so remote callers can
                // check which interface this binder implements.
                reply.writeString("android.car.server.ICarService");
                return true;
            }
        }
        
        /**
         * Client-side marshaller. Every method obtains its parcels and recycles them in finally,
         * so they are returned even when transact or readException throws.
         */
        private static class Proxy implements ICarService
        {
            /**
             * Holds the fallback used by every proxy in the process when a transaction is not
             * handled remotely. It is set only through Stub.setDefaultImpl.
             */
            public static ICarService sDefaultImpl;
            private IBinder mRemote;
            
            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            @Override
            public IBinder getService(final String s, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.car.server.ICarService");
                    data.writeString(s);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // A false result from transact means the remote did not handle the code. Only
                    // then is the call redirected to the process-wide default implementation, if
                    // one is set. Otherwise the reply is parsed as usual, and readException
                    // rethrows any exception the server recorded.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getService(s, bundle);
                    }
                    reply.readException();
                    final IBinder strongBinder = reply.readStrongBinder();
                    if (reply.readInt() != 0) {
                        // The server writes a nonzero flag only when it received a non-null
                        // bundle, and it received one only when this side sent one. So a nonzero
                        // flag here implies the caller's bundle is non-null, and the server's
                        // updated contents are copied back into it in place.
                        bundle.readFromParcel(reply);
                    }
                    return strongBinder;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getInterfaceDescriptor() {
                return "android.car.server.ICarService";
            }
            
            @Override
            public boolean registerCallback(final Bundle bundle, final ICarCallback carCallback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                // This starts true and is cleared only when the server replies 0. A reply of 1
                // therefore yields true, and a thrown exception never reaches this value.
                boolean result = true;
                try {
                    data.writeInterfaceToken("android.car.server.ICarService");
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
                    // A null callback is written as a null binder so that the parcel layout stays
                    // fixed.
                    data.writeStrongBinder(asBinder);
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerCallback(bundle, carCallback);
                    }
                    reply.readException();
                    // The boolean result is read before the bundle flag, matching the order in
                    // which the server writes them.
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
            public int request(final int n, final int n2, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.car.server.ICarService");
                    data.writeInt(n);
                    data.writeInt(n2);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().request(n, n2, bundle);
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
            public void requestOneway(final String s, final int n, final int n2, final String s2, final Bundle bundle, final int n3) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.car.server.ICarService");
                    data.writeString(s);
                    data.writeInt(n);
                    data.writeInt(n2);
                    data.writeString(s2);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    data.writeInt(n3);
                    // Flag 1 marks the transaction as one-way. It returns without waiting for the
                    // server, so the reply parcel is null and no exception from the server can
                    // reach this caller.
                    if (!this.mRemote.transact(6, data, (Parcel)null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestOneway(s, n, n2, s2, bundle, n3);
                    }
                }
                finally {
                    // Only the data parcel exists for a one-way call, so it is the only one
                    // recycled.
                    data.recycle();
                }
            }
            
            @Override
            public int requestSync(final String s, final int n, final int n2, final String s2, final Bundle bundle, final int n3) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.car.server.ICarService");
                    data.writeString(s);
                    data.writeInt(n);
                    data.writeInt(n2);
                    data.writeString(s2);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    data.writeInt(n3);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().requestSync(s, n, n2, s2, bundle, n3);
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
            public boolean unregisterCallback(final ICarCallback carCallback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("android.car.server.ICarService");
                    IBinder asBinder;
                    if (carCallback != null) {
                        asBinder = carCallback.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    data.writeStrongBinder(asBinder);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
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
     * Every method returns null, false or 0 and does nothing else. asBinder returns null, so this
     * object cannot be sent across processes.
     */
    public static class Default implements ICarService
    {
        @Override
        public IBinder asBinder() {
            return null;
        }
        
        @Override
        public IBinder getService(final String s, final Bundle bundle) throws RemoteException {
            return null;
        }
        
        @Override
        public boolean registerCallback(final Bundle bundle, final ICarCallback carCallback) throws RemoteException {
            return false;
        }
        
        @Override
        public int request(final int n, final int n2, final Bundle bundle) throws RemoteException {
            return 0;
        }
        
        @Override
        public void requestOneway(final String s, final int n, final int n2, final String s2, final Bundle bundle, final int n3) throws RemoteException {
        }
        
        @Override
        public int requestSync(final String s, final int n, final int n2, final String s2, final Bundle bundle, final int n3) throws RemoteException {
            return 0;
        }
        
        @Override
        public boolean unregisterCallback(final ICarCallback carCallback) throws RemoteException {
            return false;
        }
    }
}
