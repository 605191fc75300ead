/*
 * Process-wide facade over one PrefsStore: a lazily created singleton whose getters and setters
 * each pass a single StorageKey to store.get or store.put, with only getRandomId taking the shared
 * lock.
 */
package analytics.prefs;

import android.content.Context;

import cn.gravity.android.storage.StorageKey;

/**
 * GE 全局状态
 */
public class PrefsManager {

    public final PrefsStore store;

    /**
     * Built once by getInstance; later calls ignore their Context argument and return this same
     * manager.
     */
    public static PrefsManager instance;

    public static final Object lock = new Object();

    /**
     * The unlocked check lets later calls skip synchronisation; the second check inside the lock
     * stops two racing first calls from building two managers.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager(context);
                }
            }
        }
        return instance;
    }

    public PrefsManager(Context context) {
        // Calling this constructor directly creates a separate store alongside the singleton's.
        store = new PrefsStore(context);
    }

    /**
     * Oaid
     */
    public void setOaid(String oaid) {
        store.put(StorageKey.OAID, oaid);
    }

    public String getClientId() {
        // T is inferred as String here, so a stored value of another type fails with
        // ClassCastException on this line.
        return store.get(StorageKey.CLIENT_ID);
    }

    /**
     * last Install
     */
    public void setLastInstall(Long install) {
        store.put(StorageKey.LAST_INSTALL, install);
    }

    /**
     * client Id
     */
    public void setClientId(String clientId) {
        store.put(StorageKey.CLIENT_ID, clientId);
    }

    public String getImei() {
        return store.get(StorageKey.IMEI);
    }

    public void setDeviceInfoUploadSuccess(boolean isUploadSuccess) {
        // The boolean is boxed to Boolean for the generic put.
        store.put(StorageKey.DEVICE_INFO_UPLOAD_SUCCESS, isUploadSuccess);
    }

    /**
     * IMEI
     */
    public void setImei(String imei) {
        store.put(StorageKey.IMEI, imei);
    }

    public Long getLastInstall() {
        return store.get(StorageKey.LAST_INSTALL);
    }

    public String getOaid() {
        return store.get(StorageKey.OAID);
    }


    /**
     * device id
     */
    public void setDeviceId(String deviceId) {
        store.put(StorageKey.DEVICE_ID, deviceId);
    }

    public String getDeviceId(){
        return store.get(StorageKey.DEVICE_ID);
    }

    /**
     * random id
     */
    public String getRandomId() {
        // Only this accessor takes the lock, so it serialises random-id reads with each other but
        // not with the other getters and setters.
        synchronized (lock) {
            return store.get(StorageKey.RANDOM_ID);
        }
    }
}
