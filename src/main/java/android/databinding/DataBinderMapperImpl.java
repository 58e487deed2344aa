/*
 * Registers the app module's generated mapper with the merged one, so DataBindingUtil can find the
 * binding classes for every module's layouts.
 */
package android.databinding;

/**
 * What the data-binding compiler generates in the app: DataBindingUtil's static init does
 * new DataBinderMapperImpl(). Adding the app's mapper brings in the business, friend and video ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.veldetro.andriod.care.DataBinderMapperImpl());
    }
}
