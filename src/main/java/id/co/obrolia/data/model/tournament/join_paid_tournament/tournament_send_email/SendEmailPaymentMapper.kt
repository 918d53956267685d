/*
 * Marker interface with no members, implemented by the tournament payment email send response.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_send_email

interface SendEmailPaymentMapper
