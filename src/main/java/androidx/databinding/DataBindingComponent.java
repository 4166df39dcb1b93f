package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this type for each app; the
 * app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
