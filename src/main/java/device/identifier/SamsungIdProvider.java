/*
 * Reads an OAID from a device-id system service: getOaid binds with the IdServiceConnection, takes
 * the published binder from its static queue, wraps it in SamsungIdService for one raw
 * transaction, then unbinds. Failures are logged and give null.
 */
package device.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import oaid.IdProvider;

import cn.gravity.android.utils.GELog;

import java.util.concurrent.TimeUnit;

public class SamsungIdProvider implements IdProvider {

    public final Context context;
    public final IdServiceConnection connection;

    public SamsungIdProvider(Context context) {
        this.context = context;
        connection = new IdServiceConnection();
    }


    @Override
    public boolean isSupported() {
        // Always claims support; an absent service only makes bindService return false, so getOaid
        // returns null.
        return true;
    }

    @Override
    public String getOaid() {
        // The explicit component targets exactly that package and service class.
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        String oaid = null;
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // Waits at most 5 s, then reads with no binder and answers null; the static queue
                // is shared with the other binder-based provider, so both must not run at once.
                SamsungIdService service = new SamsungIdService(IdServiceConnection.binderQueue.poll(5, TimeUnit.SECONDS));
                oaid = service.readDeviceId();
                // readDeviceId catches its own failures, so only an interrupted wait skips this.
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            // Catches everything, including an interrupted wait; oaid then stays null unless the
            // read already finished.
            GELog.e("GE.SamsungImpl", e.getMessage());
        }
        return oaid;
    }

    /**
     * Hand-written client that speaks the service's interface over the raw binder.
     */
    public static class SamsungIdService implements IInterface {
        public final IBinder binder;

        public SamsungIdService(IBinder binder) {
            this.binder = binder;
        }

        public String readDeviceId() {
            String deviceId = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The descriptor goes first because generated AIDL stubs read it before any
                // arguments.
                data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                // FIRST_CALL_TRANSACTION calls the interface's first method; flags 0 blocks until
                // the reply arrives.
                binder.transact(Binder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // Turns an exception written by the service into a local one, caught below,
                // leaving deviceId null.
                reply.readException();
                deviceId = reply.readString();
            } catch (Throwable e) {
                GELog.e("GE.SamsungImpl", e.getMessage());
            } finally {
                // Both parcels are recycled on every path, including a null binder's
                // NullPointerException.
                reply.recycle();
                data.recycle();
            }
            return deviceId;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
