package barcode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CombinationCounterTest {

    @Test
    public void numbersWidthPatternsOfOneSumInOrder() {
        // Two elements summing to 4: {1,3}, {2,2}, {3,1}.
        assertEquals(0, CombinationCounter.countCombinations(new int[] {1, 3}, 8, false));
        assertEquals(1, CombinationCounter.countCombinations(new int[] {2, 2}, 8, false));
        assertEquals(2, CombinationCounter.countCombinations(new int[] {3, 1}, 8, false));
        // Three elements summing to 4: {1,1,2}, {1,2,1}, {2,1,1}.
        assertEquals(2, CombinationCounter.countCombinations(new int[] {2, 1, 1}, 8, false));
    }

    @Test
    public void widthsOverTheMaximumAreNotCounted() {
        // With a maximum width of 2 only {2,2} is left of the sum-4 pairs, so it is number 0.
        assertEquals(0, CombinationCounter.countCombinations(new int[] {2, 2}, 2, false));
    }

    @Test
    public void noNarrowSkipsPatternsWithoutAWidthOfOne() {
        // Sum 6 over three elements: with noNarrow, {2,2,2} (no narrow element) is not counted
        // before {3,1,2}.
        int all = CombinationCounter.countCombinations(new int[] {3, 1, 2}, 8, false);
        int noNarrow = CombinationCounter.countCombinations(new int[] {3, 1, 2}, 8, true);
        assertEquals(all - 1, noNarrow);
    }
}
