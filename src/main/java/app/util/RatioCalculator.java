package app.util;

public final class RatioCalculator {

    public static final RatioCalculator instance = new RatioCalculator();

    /**
     * maxValue and chunkWidth must be non-zero, or integer division throws ArithmeticException.
     */
    public final int scaledRatio(int referValue, int chunkWidth, int maxValue) {
        // Scaled before dividing, in long, so a small ratio does not truncate to 0 nor a large
        // referValue overflow.
        long percent = (long) referValue * 1000 / maxValue;
        return (int) (percent / chunkWidth);
    }
}
