/*
 * An empty interface with no members, which ElisaConfigRemoteResponse implements.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v1

interface ElisaConfigRemoteResponseMapper
