// Stand-in for the data binding runtime's DataBindingComponent (not served here): the component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
