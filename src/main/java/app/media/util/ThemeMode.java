/*
 * The three theme choices: light, dark, or follow the system setting.
 */
package app.media.util;

public enum ThemeMode {
  LIGHT_THEME, DARK_THEME, DEFAULT_SYSTEM_THEME;
}
