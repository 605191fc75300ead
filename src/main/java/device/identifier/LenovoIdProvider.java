/*
 * Reads an OAID from a device-id system service through one raw Binder call. getOaid binds with
 * the IdServiceConnection, takes the binder it publishes to the static queue, wraps it in
 * LenovoIdService, reads one string and unbinds; every failure ends as a logged null.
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

public class LenovoIdProvider implements IdProvider {
    public final Context context;
    public final IdServiceConnection connection;

    public LenovoIdProvider(Context context) {
        this.context = context;
        connection = new IdServiceConnection();
    }

    @Override
    public boolean isSupported() {
        // Always claims support; a missing service shows only as bindService returning false, and
        // getOaid then returns null.
        return true;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent();
            // The component is named explicitly, so the bind targets exactly that package and
            // service class.
            intent.setClassName(
                    "com.zui.deviceidservice",
                    "com.zui.deviceidservice.DeviceidService"
            );
            //try to connect OAID_service;
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // Waits at most 5 s for the connection to publish a binder; poll() removes it, so
                // each bind needs its own callback. Without one the read below answers null.
                LenovoIdService idService = new LenovoIdService(IdServiceConnection.binderQueue.poll(5, TimeUnit.SECONDS));
                //read OAID from the service
                oaid = idService.readDeviceId();
                // readDeviceId catches its own failures, so only an interrupted wait skips this.
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            // Catches everything, including an interrupted wait, and the method then returns
            // whatever oaid held, usually null.
            GELog.e("GE.LenovoImpl", e.getMessage());
        }
        return oaid;
    }


    /**
     * Minimal hand-written client for the service's interface, wrapping the raw binder.
     */
    public final static class LenovoIdService implements IInterface {

        public final IBinder binder;

        public LenovoIdService(IBinder binder) {
            this.binder = binder;
        }

        public String readDeviceId() {
            String deviceId = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The descriptor is written first, as generated AIDL stubs read it before any
                // arguments.
                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                // FIRST_CALL_TRANSACTION selects the interface's first method; flags 0 makes a
                // blocking two-way call.
                binder.transact(Binder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // Rethrows any exception the service wrote into the reply, so a remote failure
                // leaves deviceId null.
                reply.readException();
                deviceId = reply.readString();
            } catch (Throwable e) {
                GELog.e("GE.LenovoImpl", e.getMessage());
            } finally {
                // Both parcels return to the pool on every path, including the
                // NullPointerException a null binder causes.
                data.recycle();
                reply.recycle();
            }
            return deviceId;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
