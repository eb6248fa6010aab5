package androidx.databinding;

/**
 * Found by DataBindingUtil under this fixed name; it delegates to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calriro.timesrecipes.DataBinderMapperImpl());
  }
}
