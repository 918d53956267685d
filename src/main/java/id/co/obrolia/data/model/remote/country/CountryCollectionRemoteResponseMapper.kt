/*
 * Marker interface with no members, implemented by CountryCollectionRemoteResponse.
 */
package id.co.obrolia.data.model.remote.country

interface CountryCollectionRemoteResponseMapper
