/*
 * Converts dp to pixels by multiplying by the system density and truncating to int: 3 dp at
 * density 1.5 gives 4.
 */
package app.util;

import android.content.res.Resources;

public final class DimensionConverter {

    public static final DimensionConverter instance = new DimensionConverter();

    /**
     * Uses the system display density, so no context is needed.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
