package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. It merges the app's mapper, which in turn brings in
 * the mapper of the base adapters library through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.allemex.dividendrising.DataBinderMapperImpl());
  }
}
