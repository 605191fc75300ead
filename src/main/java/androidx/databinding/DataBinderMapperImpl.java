package androidx.databinding;

/**
 * The app's root mapper, which the data-binding compiler would generate: the app module's mapper
 * and, through collectDependencies, those of the modules it uses.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app module's generated mapper with the merged lookup.
        addMapper(new com.tordatix.coin.DataBinderMapperImpl());
    }
}
