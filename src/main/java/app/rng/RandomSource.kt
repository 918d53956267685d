package app.rng

import java.util.Random

/**
 * A kotlin.random.Random over a java.util.Random that subclasses supply.
 */
abstract class RandomSource : kotlin.random.Random() {

    abstract fun getImpl(): Random

    override fun nextBits(bitCount: Int): Int =
        (getImpl().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = getImpl().nextInt()

    override fun nextInt(until: Int): Int = getImpl().nextInt(until)

    override fun nextLong(): Long = getImpl().nextLong()

    override fun nextBoolean(): Boolean = getImpl().nextBoolean()

    override fun nextDouble(): Double = getImpl().nextDouble()

    override fun nextFloat(): Float = getImpl().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { getImpl().nextBytes(it) }
}
