/*
 * Base for one-dimensional barcode readers that keeps per-instance scratch arrays and static
 * helpers for judging four-element bar width patterns. The constructor sizes an eight-slot pattern
 * buffer, four-slot counts, variances and averages, and start and end arrays half the buffer's
 * length. The getters return these same arrays, so subclasses fill and reuse them across decode
 * calls instead of allocating new ones. The helpers nudge counts toward the widths with the most
 * extreme variance, test a four-count pattern against a fixed ratio band, and map a measured
 * pattern to the index of the closest known pattern.
 */
package barcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class BarPatternReader extends OneDReader {

    private final int[] patternBuffer;

    private final int[] counts;
    private final float[] variances;
    private final float[] averages;

    private final int[] starts;

    private final int[] ends;

    protected BarPatternReader() {
        patternBuffer = new int[8];
        counts = new int[4];
        variances = new float[4];
        averages = new float[4];
        starts = new int[patternBuffer.length / 2];
        ends = new int[patternBuffer.length / 2];
    }

    /**
     * Lowers the count whose variance is smallest, and the first such index wins on ties because
     * the comparison is strict. Example: variances {0.2, -0.1, 0.3, -0.1} decrement counts[1].
     * Variances must be at least as long as counts.
     */
    protected static void decrementMin(int[] counts, float[] variances) {
        int index = 0;
        float minVal = variances[0];
        for (int i = 1; i < counts.length; i++) {
            if (variances[i] < minVal) {
                minVal = variances[i];
                index = i;
            }
        }
        counts[index]--;
    }

    /**
     * Mirror of decrementMin: raises the count with the largest variance, again taking the first
     * index on ties.
     */
    protected static void incrementMax(int[] counts, float[] variances) {
        int index = 0;
        float maxVal = variances[0];
        for (int i = 1; i < counts.length; i++) {
            if (variances[i] > maxVal) {
                maxVal = variances[i];
                index = i;
            }
        }
        counts[index]++;
    }

    /**
     * Accepts only when the first two counts form a share of the total inside a fixed band and the
     * largest count is under ten times the smallest. Example: {5, 3, 1, 1} gives ratio 0.8 and 5 <
     * 10, so the result is true. All zeros give a NaN ratio, which fails the band check and
     * returns false.
     */
    protected static boolean isValidPattern(int[] counts) {
        boolean boo = false;
        int total = counts[0] + counts[1] + counts[2] + counts[3];
        float ratio = (float) (counts[0] + counts[1]) / total;
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int highest = Integer.MIN_VALUE;
            int lowest = Integer.MAX_VALUE;
            for (int counter : counts) {
                if (counter > highest) {
                    highest = counter;
                }
                if (counter < lowest) {
                    lowest = counter;
                }
            }
            if (highest < lowest * 10) {
                boo = true;
            }
        }
        return boo;
    }

    /**
     * Returns the first candidate whose match variance is under 0.2, with each element allowed up
     * to 0.45, so the order of patterns settles ties. Throws the shared NotFoundException when
     * nothing fits.
     */
    protected static int findPatternIndex(int[] pattern, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            if (patternMatchVariance(pattern, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    protected static int total(int[] array) {
        int result = 0;
        for (int count : array) {
            result += count;
        }
        return result;
    }

    protected final int[] getPatternBuffer() {
        return patternBuffer;
    }

    protected final int[] getCounts() {
        return counts;
    }

    protected final int[] getEnds() {
        return ends;
    }

    protected final float[] getAverages() {
        return averages;
    }

    protected final int[] getStarts() {
        return starts;
    }

    protected final float[] getVariances() {
        return variances;
    }
}
