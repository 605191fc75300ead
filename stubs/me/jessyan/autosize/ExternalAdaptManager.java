// Stand-in for the AndroidAutoSize library (not served here): written from its callers in this
// project.
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the activity classes that are left out of adaptation.
 */
public final class ExternalAdaptManager {

    private final Set<Class<?>> cancelAdaptClasses = new HashSet<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptClasses.add(targetClass);
        return this;
    }
}
