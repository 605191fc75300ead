/*
 * Reads the OAID from a system content provider; isSupported first checks the platform version and
 * a system property.
 */
package device.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import oaid.IdProvider;
import oaid.SystemProps;

import cn.gravity.android.utils.GELog;

/**
 * vivo
 */
public class VivoIdProvider implements IdProvider {

    public final Context context;

    public VivoIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        try {
            // Below Android 9 (API 28) the provider is treated as absent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return false;
            }
            // Only the exact value "1" counts; a missing property falls back to "0", and any read
            // failure means unsupported.
            return SystemProps.get("persist.sys.identifierid.supported", "0").equals("1");
        } catch (Throwable e) {
            GELog.i("GE.VivoImpl", e);
            return false;
        }
    }

    @Override
    public String getOaid() {
        String oaid = null;
        Cursor cursor = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column, and getString then throws
                    // into the catch below.
                    int columnIndex = cursor.getColumnIndex("value");
                    oaid = cursor.getString(columnIndex);
                    // A null or empty value is only logged and still returned as is.
                    if (oaid == null || oaid.length() == 0) {
                        GELog.i("GE.VivoImpl", "OAID query failed");
                    }
                }
            }
        } catch (Throwable e) {
            GELog.e("GE.VivoImpl", e.getMessage());
        } finally {
            if (cursor != null) {
                // Closed on every path, including a failed query or read.
                cursor.close();
            }
        }
        return oaid;
    }
}
