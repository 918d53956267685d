/*
 * Marker interface with no members, implemented by AppInstalledCollectionResponse.
 */
package id.co.obrolia.data.model.local.config.app_installed

interface AppInstalledCollectionResponseMapper
