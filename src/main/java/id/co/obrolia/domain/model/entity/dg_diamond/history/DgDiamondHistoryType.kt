package id.co.obrolia.domain.model.entity.dg_diamond.history

enum class DgDiamondHistoryType(val value: String) {
    INCOMING("CREDIT DG-DIAMOND"),
    OUTGOING("DEBIT DG-DIAMOND"),
    OTHER("OTHER");

    companion object {
        fun fromValue(type: String): DgDiamondHistoryType {
            // Matching ignores case, so "credit dg-diamond" gives INCOMING; any unknown or empty
            // string gives OTHER.
            return when(type.uppercase()) {
                INCOMING.value -> INCOMING
                OUTGOING.value -> OUTGOING
				else -> OTHER
            }
        }
    }

}
