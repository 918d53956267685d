/*
 * Declares a mapper interface for member email checks that has no members.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_member_email

interface CheckMemberEmailMapper{
}
