/*
 * Formats a millisecond duration as zero-padded minutes and seconds, for example "02:05".
 */
package app.player;

public final class TimeFormatter {
    /**
     * For 125000 ms: 125 seconds gives minute 2 and second 5, so "02:05". Minutes are not capped,
     * so 6000000 ms gives "100:00".
     */
    public static final String formatDuration(int milliseconds) {
        int second = milliseconds / 1000;
        int minute = second / 60;
        second %= 60;
        String formatMin = minute < 10 ? "0" + minute : String.valueOf(minute);
        String formatSec = second < 10 ? "0" + second : String.valueOf(second);
        return formatMin + ":" + formatSec;
    }

    static {
        new TimeFormatter();
    }
}
