/*
 * Declares an empty interface with no members, which the configurable app config response
 * implements.
 */
package id.co.obrolia.data.model.remote.config.configurable

interface AppConfigConfigurableRemoteResponseMapper
