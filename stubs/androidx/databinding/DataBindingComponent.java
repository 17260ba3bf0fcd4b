// Small stand-in for the androidx data binding runtime (not served by Maven Central here).
package androidx.databinding;

/**
 * The component handed to bindings; the app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
