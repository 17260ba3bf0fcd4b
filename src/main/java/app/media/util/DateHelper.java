/*
 * Converts between epoch milliseconds and text with SimpleDateFormat. Each call builds a new
 * formatter, so no formatter is shared between threads. INSTANCE is the one shared object.
 */
package app.media.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();

    /**
     * Returns epoch milliseconds in UTC for a string of the shape FavoriteFragmentTest stores as
     * publishedAt; any other shape reaches the null check below.
     */
    public final long parseDate(String strDate) {
        Intrinsics.checkParameterIsNotNull(strDate, "strDate");
        // Milliseconds and the literal T and Z are required. The Z is matched as plain text, so
        // UTC comes only from the next line.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = (Date) null;

        try {
            date = df.parse(strDate);
        } catch (ParseException e) {
            // The trace is printed and execution carries on with date still null.
            e.printStackTrace();
        }

        // A string that fails to parse ends here with an exception rather than a returned value.
        if (date == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return date.getTime();
    }

    public final String formatDate(long time, String format) {
        Intrinsics.checkParameterIsNotNull(format, "format");
        Date date = new Date(time);
        // This formats in the device's default time zone, not UTC.
        String destFormattedDate = (new SimpleDateFormat(format, Locale.US)).format(date);
        Intrinsics.checkExpressionValueIsNotNull(destFormattedDate, "df.format(date)");
        return destFormattedDate;
    }
}
