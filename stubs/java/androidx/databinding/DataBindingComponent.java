// Stand-in for the data-binding runtime's component interface (no binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
