package androidx.databinding;

/**
 * The component that data binding hands to bindings. The app declares no instance binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
