/*
 * Generated-code stand-in: the app-level mapper that DataBindingUtil loads by name. The data-binding compiler would
 * make it add the app module's mapper (com.qp.DataBinderMapperImpl), which lists every other module's. While some
 * module mappers are still out of the build (build/left-out.txt), that one is out too, and this adds the module
 * mappers that are in; each brings the mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qp.validation.DataBinderMapperImpl());
    addMapper(new com.qp.presentation.DataBinderMapperImpl());
    addMapper(new com.qp.home.DataBinderMapperImpl());
  }
}
