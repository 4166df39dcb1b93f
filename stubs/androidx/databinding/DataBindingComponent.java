package androidx.databinding;

/**
 * Stands in for the binding-component interface that the data-binding compiler writes into each
 * app (databinding-runtime refers to it but does not ship it). The app's binding adapters are all
 * static, so it has no getters. The app databinding part keeps an identical copy in
 * src/main/java/androidx/databinding; only one of the two may be in the build.
 */
public interface DataBindingComponent {
}
