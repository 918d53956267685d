/*
 * Empty marker interface with no members, for tournament creation responses.
 */
package id.co.obrolia.data.model.remote.tournament.create

interface TournamentCreateRemoteResponseMapper
