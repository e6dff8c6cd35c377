/*
 * Generated-code stand-in: the app-level mapper that DataBindingUtil loads by name. The data-binding compiler makes it
 * add the app module's mapper (com.qp.DataBinderMapperImpl), which brings every module mapper it depends on, and the
 * video editor's, which that list doesn't name.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qp.DataBinderMapperImpl());
    addMapper(new com.qp.videoeditor.DataBinderMapperImpl());
  }
}
