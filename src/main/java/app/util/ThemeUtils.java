/*
 * Reads the textSize set by the style that a theme attribute points to, as whole pixels in a
 * float.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeUtils {

    public static final ThemeUtils instance = new ThemeUtils();

    public final float resolveTextSize(Context ctx, int attribute) {
        TypedValue tv = new TypedValue();
        Resources.Theme theme = ctx.getTheme();
        // With resolveRefs set to true, references are followed, so tv.data holds the style
        // resource id that is read below.
        theme.resolveAttribute(attribute, tv, true);

        int[] attributes = new int[]{android.R.attr.textSize};
        TypedArray arr = ctx.obtainStyledAttributes(tv.data, attributes);

        // The size is rounded to an int before widening to float. When the style sets no textSize
        // the result is -1. recycle must come before the return because TypedArrays are pooled.
        float textSize = arr.getDimensionPixelSize(0, -1);
        arr.recycle();

        return textSize;
    }
}
