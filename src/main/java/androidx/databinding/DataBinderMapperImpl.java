/*
 * Adds a single child mapper when constructed. The merged base class then asks that mapper, and
 * the dependencies it reports, about every layout id or tag.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (written by the data-binding compiler in an app):
 * it hands every layout to the app's own mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.rennetra.dalnevia.DataBinderMapperImpl());
  }
}
