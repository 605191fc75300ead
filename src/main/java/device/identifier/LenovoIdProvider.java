package device.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import oaid.IdProvider;

import cn.gravity.android.utils.GELog;

/**
 * Reads the OAID by binding to a system service and sending one raw binder call.
 */
public class LenovoIdProvider implements IdProvider {
    public final Context context;
    public final IdServiceConnection connection;

    public LenovoIdProvider(Context context) {
        this.context = context;
        connection = new IdServiceConnection();
    }

    @Override
    public boolean isSupported() {
        // Always true; getOaid() itself returns null when the bind fails or the call throws.
        return true;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        try {
            Intent intent = new Intent();
            intent.setClassName(
                    "com.zui.deviceidservice",
                    "com.zui.deviceidservice.DeviceidService"
            );
            //try to connect OAID_service;
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // Blocks with no timeout until the connection publishes a binder; take() removes
                // it, so each bind needs its own callback.
                LenovoIdService idService = new LenovoIdService(IdServiceConnection.binderQueue.take());
                //read OAID from the service
                oaid = idService.readDeviceId();
                // Skipped when the read or take throws, leaving the service bound.
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.LenovoImpl", e.getMessage());
        }
        return oaid;
    }


    /**
     * Hand-written binder proxy: sends the interface token and transaction code 1, then reads one
     * string.
     */
    public final static class LenovoIdService implements IInterface {

        public final IBinder binder;

        public LenovoIdService(IBinder binder) {
            this.binder = binder;
        }

        public String readDeviceId() {
            String reply = null;
            try {
                Parcel data = Parcel.obtain();
                Parcel reply_parcel = Parcel.obtain();

                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                binder.transact(1, data, reply_parcel, 0);
                // Rethrows any exception the remote side wrote, before the string is read.
                reply_parcel.readException();
                reply = reply_parcel.readString();

                // Not reached if transact throws, so the parcels are then left unrecycled.
                data.recycle();
                reply_parcel.recycle();
            } catch (Throwable e) {
                GELog.e("GE.LenovoImpl", e.getMessage());
            }
            return reply;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
