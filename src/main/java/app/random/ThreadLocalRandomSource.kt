/*
 * Backs RandomSource with the calling thread's own ThreadLocalRandom.
 */
package app.random

import app.rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Uses [ThreadLocalRandom.current].
 */
class ThreadLocalRandomSource : RandomSource() {

    override fun nextInt(fromInclusive: Int, toExclusive: Int): Int {
        // The result lies in [fromInclusive, toExclusive), and the call throws
        // IllegalArgumentException unless fromInclusive is less than toExclusive.
        return ThreadLocalRandom.current().nextInt(fromInclusive, toExclusive)
    }

    override fun getImpl(): Random {
        return ThreadLocalRandom.current()
    }
}
