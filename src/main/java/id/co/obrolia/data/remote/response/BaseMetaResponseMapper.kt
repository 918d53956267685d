/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package id.co.obrolia.data.remote.response

interface BaseMetaResponseMapper
