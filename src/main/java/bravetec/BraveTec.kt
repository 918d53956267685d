package bravetec

import id.co.obrolia.common.utils.digital_size.BraveTecUnit

/**
 * Each with-method returns the same instance, so calls can be chained before convert.
 */
interface BraveTec {
    fun convert(): Double

    fun withToUnit(unit: BraveTecUnit): BraveTec

    fun withFromUnit(unit: BraveTecUnit): BraveTec
}
