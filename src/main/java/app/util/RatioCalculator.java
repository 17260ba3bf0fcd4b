package app.util;

public final class RatioCalculator {

    public static final RatioCalculator instance = new RatioCalculator();

    /**
     * maxValue and chunkWidth must be non-zero, or integer division throws ArithmeticException.
     */
    public final int scaledRatio(int referValue, int chunkWidth, int maxValue) {
        int percent = (referValue / maxValue) * 1000;
        return percent / chunkWidth;
    }
}
