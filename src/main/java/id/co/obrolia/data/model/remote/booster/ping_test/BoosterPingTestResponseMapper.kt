/*
 * Empty marker interface implemented by BoosterPingTestResponse; it declares no members.
 */
package id.co.obrolia.data.model.remote.booster.ping_test

interface BoosterPingTestResponseMapper
