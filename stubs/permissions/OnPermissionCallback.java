// Stand-in for the XXPermissions library (package as the callers write it; not served here):
// written from its callers in this project.
package permissions;

import java.util.List;

/**
 * Receives the outcome of a permission request.
 */
public interface OnPermissionCallback {

    /** Called with the granted permissions; allGranted tells whether every asked one was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the denied permissions; doNotAskAgain when the system will not ask again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
