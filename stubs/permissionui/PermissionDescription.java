// Stand-in for the XXPermissions library's description UI (package as the callers write it; not
// served here): written from its callers in this project.
package permissionui;

/**
 * The text shown to the user while permissions are being asked for.
 */
public class PermissionDescription {

    private final String text;

    public PermissionDescription(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
