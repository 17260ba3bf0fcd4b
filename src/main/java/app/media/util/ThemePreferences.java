/*
 * Stores two app settings, the current theme and a count of clicked items, as ints in one private
 * SharedPreferences file. Each getter reads through getIntPref with a fixed key and a default
 * value. Each setter writes through putIntPref. All reads and writes go through the single
 * preferences object opened in the constructor.
 */
package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThemePreferences {
    /**
     * Opened once in the constructor; both keys live in this same file.
     */
    public SharedPreferences preferences;

    public final int getTheme() {
        // The theme is stored as a ThemeMode ordinal, so reordering that enum changes what saved
        // values mean. A missing key falls back to the light theme.
        return getIntPref(preferences, "KEY_CURRENT_THEME", ThemeMode.LIGHT_THEME.ordinal());
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    public final int getIntPref(SharedPreferences prefs, String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final void setTheme(int theme) {
        putIntPref(preferences, "KEY_CURRENT_THEME", theme);
    }

    /**
     * Starts at 0 until setNumberItemClicked stores a value.
     */
    public final int getNumberItemClicked() {
        return getIntPref(preferences, "KEY_NUMBER_ITEM_CLICKED", 0);
    }

    public final void setNumberItemClicked(int number) {
        putIntPref(preferences, "KEY_NUMBER_ITEM_CLICKED", number);
    }

    public final void putIntPref(SharedPreferences prefs, String key, int value) {
        // apply updates the in-memory values at once, so a following get sees the new value, and
        // it writes the change to disk in the background without reporting failures.
        prefs.edit().putInt(key, value).apply();
    }

    public ThemePreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARE_PREFERENCE_AD", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…AD, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
