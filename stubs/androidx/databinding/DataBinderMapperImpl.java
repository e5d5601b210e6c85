package androidx.databinding;

/**
 * The merged mapper that data binding's build step writes into the app; DataBindingUtil loads it by
 * this name. It holds the app's own mapper, com.belronex.passengerapp.DataBinderMapperImpl, which
 * adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
    }
}
