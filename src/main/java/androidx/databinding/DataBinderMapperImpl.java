package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app's own, with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.obs.player.DataBinderMapperImpl());
        addMapper(new yellow5a5.clearscreenhelper.DataBinderMapperImpl());
    }
}
