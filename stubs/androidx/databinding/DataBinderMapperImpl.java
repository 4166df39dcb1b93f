package androidx.databinding;

/**
 * Stands in for the top-level mapper that the data-binding compiler writes into each app and that
 * DataBindingUtil loads by this name. It lists the mappers of the parts whose bindings are in the
 * build: the video coaching part. The app databinding part keeps the full one (starting from the
 * app's own mapper, which lists the coaching mapper as a dependency) in
 * src/main/java/androidx/databinding; when that joins the build it replaces this file.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalnevia.coaches.DataBinderMapperImpl());
    }
}
