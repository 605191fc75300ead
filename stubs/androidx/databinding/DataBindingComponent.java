// Stand-in for the androidx data-binding runtime (not served here): written from its callers in this project.
package androidx.databinding;

/**
 * Holder of binding-adapter instances passed through inflation; the layouts here use only static
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
