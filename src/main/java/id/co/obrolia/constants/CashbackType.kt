package id.co.obrolia.constants

enum class CashbackType(val type: String) {
    LORVIZO("lorviZo"),
    DISCOUNT("discount"),
    DIRECT_PRIZE("directPrize");


    companion object {
        /**
         * Exact, case-sensitive match, so "lorviZo" gives LORVIZO but "lorvizo" throws an
         * IllegalArgumentException with no message.
         */
        fun fromType(type: String) : CashbackType {
            return when(type){
                LORVIZO.type -> LORVIZO
                DISCOUNT.type -> DISCOUNT
                DIRECT_PRIZE.type -> DIRECT_PRIZE
                else -> throw IllegalArgumentException()
            }
        }
    }
}
