/*
 * Base for named preference stores: the constructor gets a Future of the preferences from
 * PrefsFactory, then calls initItems so subclasses build their items over it; get and put route a
 * StorageKey through findItem to one item.
 */
package analytics.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.gravity.android.PrefsFactory;
import cn.gravity.android.storage.StorageKey;

import java.util.concurrent.Future;

public abstract class PrefStore {
    public Future<SharedPreferences> prefsFuture;
    public PrefsFactory storage;

    public PrefStore(Context context, String name) {
        storage = new PrefsFactory();
        this.prefsFuture = storage.create(context, name);
        // Runs before any subclass constructor body or field initializer, so subclasses must
        // create their items only in initItems.
        initItems();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(StorageKey key) {
        PrefItem<T> prefItem = findItem(key);
        if (null != prefItem) {
            // The cast to T happens at the caller, so requesting the wrong type fails there with
            // ClassCastException.
            return prefItem.getValue();
        }
        return null;
    }

    public <T> void put(StorageKey key, T value) {
        PrefItem<T> prefItem = findItem(key);
        if (null != prefItem) {
            prefItem.setValue(value);
        }
    }


    /**
     * 初始化 PrefItem
     */
    public abstract void initItems();

    /**
     * 找出 PrefItem
     */
    @SuppressWarnings("unchecked")
    public abstract <T> PrefItem<T> findItem(StorageKey key);
}
