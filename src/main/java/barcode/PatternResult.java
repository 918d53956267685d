/*
 * Value object for one decoded pattern, holding its value, the counts array it was read from as
 * passed in, and two result points marking its horizontal start and end on row y.
 */
package barcode;

import com.google.zxing.ResultPoint;

public final class PatternResult {
    private final int[] counts;

    private final ResultPoint[] points;

    private final int value;

    public PatternResult(int value, int[] counts, int xstart, int xend, int y) {
        this.value = value;
        this.counts = counts;
        float y2 = (float) y;
        this.points = new ResultPoint[]{new ResultPoint((float) xstart, y2), new ResultPoint((float) xend, y2)};
    }

    /**
     * Equality and hashCode use value only, ignoring counts and points, so results read at
     * different positions compare equal.
     */
    public boolean equals(Object o) {
        if (!(o instanceof PatternResult)) {
            return false;
        }
        return this.value == ((PatternResult) o).value;
    }

    public ResultPoint[] getPoints() {
        return this.points;
    }

    public int[] getCounts() {
        return this.counts;
    }

    public int getValue() {
        return this.value;
    }

    public int hashCode() {
        return this.value;
    }
}
