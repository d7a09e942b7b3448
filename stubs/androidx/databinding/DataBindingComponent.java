// Stands in for the androidx data binding runtime, which Maven Central does not serve.
package androidx.databinding;

/**
 * Supplies binding adapters; this app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
