/*
 * Immutable pair of a value and an occurrence count that is equal to another only when both fields
 * match.
 */
package barcode;

public class ValueCount {
    private final int count;
    private final int value;

    public ValueCount(int value, int count) {
        this.value = value;
        this.count = count;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof ValueCount)) {
            return false;
        }
        ValueCount c = (ValueCount) o;
        if (this.value == c.value && this.count == c.count) {
            return true;
        }
        return false;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * XOR of both fields, so (5, 3) and (3, 5) share hash 6 while equals still tells them apart.
     */
    public final int hashCode() {
        return this.value ^ this.count;
    }

    /**
     * Renders as value(count), for example 7(2).
     */
    public final String toString() {
        return this.value + "(" + this.count + ')';
    }
}
