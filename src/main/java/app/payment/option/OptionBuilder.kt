package app.payment.option

/**
 * Builder-style interface of boolean options; every setter returns the builder.
 */
interface OptionBuilder {
    /** Sets option C flag */
    fun withOptionC(c: Boolean): OptionBuilder

    /** Sets option D flag */
    fun withOptionD(d: Boolean): OptionBuilder

    /** Sets option J flag */
    fun withOptionJ(j: Boolean): OptionBuilder

    /** Sets option K flag */
    fun withOptionK(k: Boolean): OptionBuilder

    /** Sets option N flag */
    fun withOptionN(n: Boolean): OptionBuilder

    /** Sets option R flag */
    fun withOptionR(r: Boolean): OptionBuilder
}
