/*
 * Computes the position of a width combination among all combinations with the same element count
 * and total width, by counting how many combinations come before it. countCombinations walks the
 * elements from left to right. For each smaller width an element could have taken, it adds
 * binomial counts of ways the remaining width splits across the remaining elements, then subtracts
 * splits that push an element past targetCount.
 */
package barcode;

public final class CombinationCounter {
    /**
     * Works with the larger of r and n - r, multiplying n down to r + 1 while dividing by 1, 2,
     * and so on up to the smaller, which keeps intermediates small. Example binomial(5, 2): the
     * swap gives r = 3, num goes 5 then 10, and 10 is returned.
     */
    private static int binomial(int n, int r) {
        int smaller = n - r;
        if (smaller > r) {
            int larger = smaller;
            smaller = r;
            r = larger;
        }
        int num = 1;
        int denom = 1;
        while (n > r) {
            num *= n;
            if (denom <= smaller) {
                num /= denom;
                denom++;
            }
            n--;
        }
        while (denom <= smaller) {
            num /= denom;
            denom++;
        }
        return num;
    }

    /**
     * Example: counts {2, 1}, targetCount 5, bool false. Only element 0 with k = 1 contributes
     * binomial(1, 0) = 1, and limit 2 is not over 5, so the result is 1. The last element is never
     * iterated because the total fixes its width. Since k starts at 1, total drops by at least 1
     * even when a count is below 1.
     */
    public static int countCombinations(int[] counts, int targetCount, boolean bool) {
        int len = counts.length;
        int total = 0;
        for (int count : counts) {
            total += count;
        }

        int result = 0;

        // bit i stays set only during the first step for element i
        int j = 0;
        for (int i = 0; i < len - 1; i++) {
            int bit = 1 << i;
            j |= bit;
            int k = 1;
            for (; k < counts[i]; k++) {
                int limit = total - k;
                int remaining = len - i;

                int count = binomial(limit - 1, remaining - 2);
                if (bool && j == 0 && limit - (remaining - 1) >= remaining - 1) {
                    count -= binomial(limit - remaining, remaining - 2);
                }

                if (remaining - 1 > 1) {
                    int n2pair = 0;
                    for (int n2 = limit - (remaining - 2); n2 > targetCount; n2--) {
                        n2pair += binomial(limit - n2 - 1, remaining - 3);
                    }
                    count -= n2pair * (len - 1 - i);
                } else if (limit > targetCount) {
                    count--;
                }
                result += count;

                j &= ~bit;
            }
            total -= k;
        }
        return result;
    }
}
