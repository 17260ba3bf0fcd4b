/*
 * Registers exactly one child mapper, in its package-private constructor, so every lookup through
 * this class reaches it.
 */
package androidx.databinding;

/**
 * The app's merged mapper, the one class the data binding compiler would generate here: it
 * registers the app's mapper, whose dependencies MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.di.AppDataBinderMapper());
    }
}
