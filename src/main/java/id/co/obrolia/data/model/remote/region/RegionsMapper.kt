/*
 * Declares no members; Regions implements it without gaining any obligations.
 */
package id.co.obrolia.data.model.remote.region

interface RegionsMapper
