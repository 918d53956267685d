/*
 * Wraps a country identifier string in its own type.
 */
package app.tournament.create2

class CountryId(val countryId: String)
