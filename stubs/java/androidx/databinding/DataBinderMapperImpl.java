/*
 * Generated-code stand-in: the app-level mapper that DataBindingUtil loads by name; it adds the app module's mapper,
 * which lists every other module's.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qp.DataBinderMapperImpl());
  }
}
