package bravetec

import id.co.obrolia.common.utils.digital_size.DigitalSizeUnit

/**
 * Converts a value from one digital size unit to another.
 *
 * This is not thread safe.
 */
class DigitalSizeConverter : DigitalSize {

    var value: Long = 0
    var fromUnit: DigitalSizeUnit = DigitalSizeUnit.BYTE
    var toUnit: DigitalSizeUnit = DigitalSizeUnit.KILOBYTE

    override fun withToUnit(unit: DigitalSizeUnit): DigitalSize = apply {
        toUnit = unit
    }

    override fun withFromUnit(unit: DigitalSizeUnit): DigitalSize = apply {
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
    fun bytesPerUnit(unit: DigitalSizeUnit): Long = when (unit) {
        DigitalSizeUnit.BYTE -> 1
        DigitalSizeUnit.KILOBYTE -> 1000 * bytesPerUnit(DigitalSizeUnit.BYTE)
        DigitalSizeUnit.MEGABYTE -> 1024 * bytesPerUnit(DigitalSizeUnit.KILOBYTE)
        DigitalSizeUnit.GIGABYTE -> 1024 * bytesPerUnit(DigitalSizeUnit.MEGABYTE)
        else -> throw IllegalArgumentException()
    }

    companion object Factory {
        /**
         * toUnit stays at its KILOBYTE default unless withToUnit is called on the result.
         */
        fun create(value: Long, fromUnit: DigitalSizeUnit): DigitalSize {
            return DigitalSizeConverter()
                    .withValue(value)
                    .withFromUnit(fromUnit)
        }
    }

    /**
     * Not declared on DigitalSize, so it must come first in a chain; later calls return the
     * interface, which hides it.
     */
    fun withValue(value: Long): DigitalSize = apply {
        this.value = value
    }

}
