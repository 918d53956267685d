package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import y50.a_2

/**
 * Uses [ThreadLocalRandom.current].
 */
class ThreadLocalRandomSource : a_2() {

    /**
     * ThreadLocalRandom throws IllegalArgumentException unless fromInclusive is less than
     * toExclusive.
     */
    override fun d(fromInclusive: Int, toExclusive: Int): Int {
        return ThreadLocalRandom.current().nextInt(fromInclusive, toExclusive)
    }

    override fun e(): Random {
        return ThreadLocalRandom.current()
    }
}
