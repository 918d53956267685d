/*
 * Holds from and to counts, a span and a strict flag as one key; from, to and span decide equality
 * and hashing, strict does not, and each of the three may be null.
 */
package query;

import barcode.PatternResult;
import barcode.ValueCount;

final class RequestKey {
    private final ValueCount from;
    private final ValueCount to;
    private final PatternResult span;
    private final boolean strict;

    RequestKey(ValueCount from, ValueCount to, PatternResult span,
               boolean strict) {
        this.from = from;
        this.to = to;
        this.span = span;
        this.strict = strict;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RequestKey)) {
            return false;
        }
        RequestKey that = (RequestKey) o;
        // strict is left out, so two keys that differ only in strict are equal and hash alike.
        return equalsNullSafe(this.from, that.from)
                && equalsNullSafe(this.to, that.to)
                && equalsNullSafe(this.span, that.span);
    }

    @Override
    public String toString() {
        // A null span prints as null; otherwise its getValue() is shown rather than its toString.
        return "[ " + from + " , " + to + " : " + (span == null ? "null" : span.getValue()) + " ]";
    }

    private static boolean equalsNullSafe(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    private static int hashNullSafe(Object a) {
        return (a == null) ? 0 : a.hashCode();
    }

    PatternResult getSpan() {
        return span;
    }


    ValueCount getFrom() {
        return from;
    }

    ValueCount getTo() {
        return to;
    }

    /**
     * A null to marks the key open-ended whatever from holds.
     */
    public boolean isOpenEnded() {
        return to == null;
    }

    @Override
    public int hashCode() {
        // XOR of the three null-safe hashes, null counting as 0; it uses the same fields as
        // equals, so equal keys hash alike.
        return hashNullSafe(from) ^ hashNullSafe(to)
                ^ hashNullSafe(span);
    }


}
