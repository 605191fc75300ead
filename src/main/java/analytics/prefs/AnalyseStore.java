/*
 * Keeps seven analytics preference items in one preferences file per token and maps each
 * StorageKey to its item, so PrefStore's generic get and put can reach them by key.
 */
package analytics.prefs;

import android.content.Context;

import cn.gravity.android.storage.StorageKey;

public class AnalyseStore extends PrefStore {


    public AnalyseStore(Context context, String token) {
        // The token is appended to a fixed prefix, so each token gets its own file and values
        // never mix between tokens.
        super(context, "com.gravityengine.analyse_" + token);
    }


    /**
     * Assigned in initItems during the super constructor; an initializer here would run afterwards
     * and overwrite the item.
     */
    public LoginIdPref loginId;
    public IdentifyIdPref identifyId;

    public SuperPropertiesPref superProperties;

    public OptOutPref optOut;
    public EnablePref enable;
    public PausePostPref pausePost;

    public ProfileSetOncePref profileSetOnce;

    @Override
    public void initItems() {
        loginId = new LoginIdPref(prefsFuture);
        identifyId = new IdentifyIdPref(prefsFuture);
        superProperties = new SuperPropertiesPref(prefsFuture);
        optOut = new OptOutPref(prefsFuture);
        enable = new EnablePref(prefsFuture);
        pausePost = new PausePostPref(prefsFuture);
        profileSetOnce = new ProfileSetOncePref(prefsFuture);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> PrefItem<T> findItem(StorageKey key) {
        // Unlisted keys fall through to null, which PrefStore.get returns as null and
        // PrefStore.put ignores.
        switch (key) {
            case LOGIN_ID:
                return (PrefItem<T>) loginId;
            case IDENTIFY:
                return (PrefItem<T>) identifyId;
            case SUPER_PROPERTIES:
                return (PrefItem<T>) superProperties;
            case OPT_OUT:
                return (PrefItem<T>) optOut;
            case ENABLE:
                return (PrefItem<T>) enable;
            case PAUSE_POST:
                return (PrefItem<T>) pausePost;
            case PROFILE_SET_ONCE_PROCEED:
                return (PrefItem<T>) profileSetOnce;
        }
        return null;
    }
}
