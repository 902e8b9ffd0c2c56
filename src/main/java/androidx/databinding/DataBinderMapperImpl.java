package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates: it hands every lookup to the app's own mapper,
 * com.solvofen.DataBinderMapperImpl, whose collectDependencies adds the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvofen.DataBinderMapperImpl());
  }
}
