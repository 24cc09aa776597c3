/*
 * Client side of a Binder interface. The proxy wraps a remote IBinder and turns getInstallReferrer
 * into one synchronous transaction. The request carries the interface token, a presence flag and
 * the bundle; the reply holds an exception marker, then a presence flag and an optional bundle.
 */
package referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the install referrer service, whose interface token is
 * com.google.android.finsky.externalreferrer.IGetInstallReferrerService.
 */

public interface IInstallReferrerService extends IInterface {

    /**
     * Sends the given bundle and returns the bundle from the reply, or null when the reply has none.
     */
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class InstallReferrerStub extends Binder implements IInstallReferrerService {
        /**
         * This offset is added to FIRST_CALL_TRANSACTION, so getInstallReferrer uses the first
         * transaction code.
         */
        public static final int VALUE_NONE = 0;

        public static class InstallReferrerProxy implements IInstallReferrerService {
            public android.os.IBinder remote;
            public InstallReferrerProxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                final int TRANSACTION_getInstallReferrer = (IBinder.FIRST_CALL_TRANSACTION + VALUE_NONE);
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // The flag 1 tells the receiver that a bundle follows; a null bundle argument
                    // throws NullPointerException at writeToParcel.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // Flags 0 make this a blocking call that returns once the reply parcel is
                    // filled.
                    remote.transact(TRANSACTION_getInstallReferrer, data, reply, 0);
                    // readException rethrows any exception the remote side wrote, before any
                    // result is parsed.
                    reply.readException();
                    Bundle bundle_1 = (0 != reply.readInt()) ? Bundle.CREATOR.createFromParcel(reply) :
                            null;
                    return bundle_1;
                } finally {
                    // The finally block recycles both parcels whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }








}
