/*
 * Plain model with no serialized-name annotations, so Gson would match the JSON keys to the field
 * names directly. Only value is public. equals and hashCode both cover the same three fields, so
 * equal objects hash alike.
 */
package id.co.obrolia.data.model.tournament.joined

class DataX {
    private var order: Int? = null
    private var prize: String? = null
    var value: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataX) return false

        if (order != other.order) return false
        if (prize != other.prize) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0. For example, if all three fields are null, the result is 0.
        var result = order?.hashCode() ?: 0
        result = 31 * result + (prize?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataX(order=$order, prize=$prize, value=$value)"
    }
}
