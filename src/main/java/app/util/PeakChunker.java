/*
 * Reduces an array of 16-bit samples to a fixed number of {max, min} pairs, one per equal slice,
 * giving a coarse peak summary.
 */
package app.util;

import java.util.Arrays;

public final class PeakChunker {

    public static final PeakChunker instance = new PeakChunker();

    // Splits data into chunkSize slices and returns {max, min} for each slice.
    public final short[][] chunkMinMax(short[] data, int chunkSize) {
        short[][] cachedPeakData = new short[chunkSize][];
        // step is floor(length / chunkSize). With 10 samples and 3 chunks, step is 3, the slices
        // cover indices 0-2, 3-5 and 6-8, and sample 9 falls in no slice. A chunkSize of 0 throws
        // ArithmeticException.
        int step = data.length / chunkSize;
        for (int index = 0; index < chunkSize; index++) {
            int startIndex = index * step;
            int endIndex = Math.min((index + 1) * step, data.length);
            short[] chunkView = Arrays.copyOfRange(data, startIndex, endIndex);
            // Starting from the opposite extremes lets the first sample set both bounds. An empty
            // slice, which occurs whenever length is below chunkSize, keeps those starting values
            // and yields {Short.MIN_VALUE, Short.MAX_VALUE}.
            short minValue = Short.MAX_VALUE;
            short maxValue = Short.MIN_VALUE;
            for (short peak : chunkView) {
                minValue = (short) Math.min(
                        minValue,
                        peak);
                maxValue = (short) Math.max(
                        maxValue, 
                        peak);

            }
            cachedPeakData[index] = new short[]{
                    maxValue, minValue
            };

        }
        return cachedPeakData;
    }
}
