/*
 * Sealed marker interface with no members, implemented by ConfigMSISDNResponse.
 */
package id.co.obrolia.data.model.remote.config.msisdn

sealed interface ConfigMSISDNResponseMapper {

}
