package androidx.databinding;

/**
 * Holder of binding-adapter instances passed through inflation, which the data-binding compiler
 * would generate; the layouts here use only static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
