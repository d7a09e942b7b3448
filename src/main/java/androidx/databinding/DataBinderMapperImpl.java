package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper plus, through its dependencies, the base
 * adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenberix.postressaludables.DataBinderMapperImpl());
  }
}
