// Stand-in for the AndroidAutoSize library (not served here): written from its callers in this
// project.
package me.jessyan.autosize;

/**
 * Takes the activity classes to leave out of adaptation; as nothing is adapted, it keeps none.
 */
public final class ExternalAdaptManager {

    /**
     * Nothing is kept, unlike the library's exclusion list.
     */
    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        return this;
    }
}
