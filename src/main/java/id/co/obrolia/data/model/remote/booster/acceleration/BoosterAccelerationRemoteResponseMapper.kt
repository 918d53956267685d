/*
 * Marker interface with no members; the acceleration reply implements it.
 */
package id.co.obrolia.data.model.remote.booster.acceleration

interface BoosterAccelerationRemoteResponseMapper
