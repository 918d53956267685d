/*
 * Holds a list of countries, letting them travel as one object.
 */
package app.store.location

import id.co.obrolia.domain.model.entity.country.CountryData

class CountryList(
    val countries: List<CountryData>
)
