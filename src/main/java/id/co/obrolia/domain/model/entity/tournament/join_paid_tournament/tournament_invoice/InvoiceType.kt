/*
 * Invoice kinds; each constant's type string matches its name.
 */
package id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice

enum class InvoiceType(val type:String){
    JOIN("JOIN"),
    TICKET("TICKET");

    companion object
}
