/*
 * Empty marker interface implemented by PlatformTournamentItemRemoteResponse; it declares no
 * members.
 */
package id.co.obrolia.data.model.remote.platform.tournament

interface PlatformTournamentItemRemoteResponseMapper
