/*
 * Declares an empty interface with no members, which the booster status response implements.
 */
package id.co.obrolia.data.model.remote.booster.status

interface BoosterAccelerationStatusResponseMapper
