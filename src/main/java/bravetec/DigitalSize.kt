package bravetec

import id.co.obrolia.common.utils.digital_size.DigitalSizeUnit

/**
 * Each with-method returns the same instance, so calls can be chained before convert.
 */
interface DigitalSize {
    fun convert(): Double

    fun withToUnit(unit: DigitalSizeUnit): DigitalSize

    fun withFromUnit(unit: DigitalSizeUnit): DigitalSize
}
