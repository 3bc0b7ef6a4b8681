/*
 * Defines a Binder interface with one call that carries an int, long, boolean, float, double and
 * String between processes. Callers get an instance from Stub.asInterface: in the same process it
 * is the Stub subclass itself, otherwise a Proxy that writes the arguments into a Parcel and
 * transacts with the remote Binder. The Stub's onTransact reads them back in the same order and
 * calls the server's basicTypes, so the write and read sequences must stay in step.
 */
package com.nornelix.medicalDoctor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Service_2 extends IInterface {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    public static abstract class Stub extends Binder implements Service_2 {
        /**
         * Written as the interface token by the proxy and checked by enforceInterface on the
         * receiving side, so both ends must use this same string.
         */
        private static final String DESCRIPTOR = "com.nornelix.medicalDoctor.aidl.Service_2";
        /**
         * Transaction code used by both the proxy and onTransact.
         */
        static final int TRANSACTION_basicTypes = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this Binder return the object
            // itself, which asInterface relies on to skip parceling for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Service_2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                return iInterface != null && iInterface instanceof Service_2 ? (Service_2) iInterface : new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_basicTypes:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in exactly the order the proxy wrote them; the boolean
                    // travels as an int, so any non-zero value reads back as true.
                    this.basicTypes(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements Service_2 {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(anInt);
                    data.writeLong(aLong);
                    data.writeInt(aBoolean ? 1 : 0);
                    data.writeFloat(aFloat);
                    data.writeDouble(aDouble);
                    data.writeString(aString);
                    // Flags 0 makes this a two-way call that blocks for the reply; readException
                    // then rethrows any exception the server wrote into it.
                    this.mRemote.transact(TRANSACTION_basicTypes, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
