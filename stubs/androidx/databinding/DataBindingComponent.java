package androidx.databinding;

/**
 * Stands in for the binding-component interface that the data-binding compiler writes into each
 * app (databinding-runtime refers to it but does not ship it). The app's binding adapters are all
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
