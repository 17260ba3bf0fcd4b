/*
 * Supplies a ThemePreferences built from the Application, and rejects a null application through
 * Kotlin's parameter check before construction.
 */
package app.di;

import android.app.Application;

import app.media.util.ThemePreferences;

import kotlin.jvm.internal.Intrinsics;

final public class AppModule {

    public final ThemePreferences provideApplicationHelper(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        return new ThemePreferences(application);
    }
}
