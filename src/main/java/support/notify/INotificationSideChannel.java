/*
 * Binder interface for posting a notification across processes. Proxy writes the call into a
 * Parcel and sends it as a one-way transaction, so notify returns without waiting for the
 * receiver. The interface token goes first, and the receiver must read the fields in the same
 * order.
 */
package support.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    void notify(String str, String str2, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements INotificationSideChannel {
        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements INotificationSideChannel {
            public IBinder mRemote;

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void notify(String str, String str2, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(str);
                    // Each string is followed by an int 1, and the notification's own parcel data
                    // comes last; this exact layout is the wire contract.
                    obtain.writeInt(1);
                    obtain.writeString(str2);
                    obtain.writeInt(1);
                    notification.writeToParcel(obtain, 0);
                    this.mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, obtain, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The request parcel is always recycled, even if transact throws.
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Replacing each '$' with '.' yields the dotted interface name used as the token.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
