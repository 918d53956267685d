package bravetec

import id.co.obrolia.common.utils.digital_size.BraveTecUnit

/**
 * Converts a value from one digital size unit to another.
 *
 * This is not thread safe.
 */
class BraveTecConverter : BraveTec {

    var value: Long = 0
    var fromUnit: BraveTecUnit = BraveTecUnit.BYTE
    var toUnit: BraveTecUnit = BraveTecUnit.KILOBYTE

    override fun withToUnit(unit: BraveTecUnit): BraveTec = apply {
        toUnit = unit
    }

    override fun withFromUnit(unit: BraveTecUnit): BraveTec = apply {
        fromUnit = unit
    }

    /**
     * Throws IllegalArgumentException when fromUnit equals toUnit, and when either unit is one
     * bytesPerUnit does not list.
     */
    override fun convert(): Double {
        return when {
            // To a bigger unit: scale by the ratio of the two unit sizes.
            fromUnit.ordinal < toUnit.ordinal -> value.toDouble() * bytesPerUnit(fromUnit) /
                    bytesPerUnit(toUnit)
            // To a smaller unit: scale by the ratio of the two unit sizes.
            fromUnit.ordinal > toUnit.ordinal -> value.toDouble() * bytesPerUnit(fromUnit) /
                    bytesPerUnit(toUnit)
            // Same unit on both sides is not supported.
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * KILOBYTE is 1000 bytes, MEGABYTE 1,024,000 and GIGABYTE 1,048,576,000.
     */
    fun bytesPerUnit(unit: BraveTecUnit): Long = when (unit) {
        BraveTecUnit.BYTE -> 1
        BraveTecUnit.KILOBYTE -> 1000 * bytesPerUnit(BraveTecUnit.BYTE)
        BraveTecUnit.MEGABYTE -> 1024 * bytesPerUnit(BraveTecUnit.KILOBYTE)
        BraveTecUnit.GIGABYTE -> 1024 * bytesPerUnit(BraveTecUnit.MEGABYTE)
        else -> throw IllegalArgumentException()
    }

    companion object Factory {
        /**
         * toUnit stays at its KILOBYTE default unless withToUnit is called on the result.
         */
        fun create(value: Long, fromUnit: BraveTecUnit): BraveTec {
            return BraveTecConverter()
                    .withValue(value)
                    .withFromUnit(fromUnit)
        }
    }

    /**
     * Not declared on BraveTec, so it must come first in a chain; later calls return the
     * interface, which hides it.
     */
    fun withValue(value: Long): BraveTec = apply {
        this.value = value
    }

}
