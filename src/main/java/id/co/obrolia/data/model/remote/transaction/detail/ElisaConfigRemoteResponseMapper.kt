/*
 * Empty marker interface with no members, implemented by ElisaConfigRemoteResponse.
 */
package id.co.obrolia.data.model.remote.transaction.detail

interface ElisaConfigRemoteResponseMapper
