package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. It holds the app
 * module's mapper; that mapper's collectDependencies() brings in the libraries' mappers, which
 * MergedDataBinderMapper adds once each.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talrivel.cartoon.DataBinderMapperImpl());
  }
}
