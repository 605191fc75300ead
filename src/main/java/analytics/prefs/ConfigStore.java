/*
 * Keeps two flush settings in a per-token preferences file and maps their StorageKeys to items for
 * PrefStore's get and put.
 */
package analytics.prefs;

import android.content.Context;

import cn.gravity.android.storage.StorageKey;

public class ConfigStore extends PrefStore {

    public FlushIntervalPref flushInterval;
    public FlushSizePref flushSize;

    public ConfigStore(Context context, String token) {
        super(context, "cn.gravityengine.android.config_" + token);
    }

    @Override
    public void initItems() {
        // The second arguments are 15 * 1000, giving 15000, for the interval and 20 for the size.
        flushInterval = new FlushIntervalPref(prefsFuture, 15 * 1000);
        flushSize = new FlushSizePref(prefsFuture, 20);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> PrefItem<T> findItem(StorageKey key) {
        switch (key) {
            case FLUSH_INTERVAL:
                return (PrefItem<T>) flushInterval;
            case FLUSH_SIZE:
                return (PrefItem<T>) flushSize;
        }
        return null;
    }
}
