/*
 * Copies the timezone type, timezone and date string from a server date model into a DateData.
 */
package id.co.obrolia.model.content_v3

import id.co.obrolia.data.remote.response.general.DateModel

class DateData (
    var timezoneType: Int? = null,
    var timezone: String? = null,
    var date: String? = null
): DateDataMapper {
    override fun mapFromResponse(
        data: DateModel?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DateData? {

        // A new DateData is always returned, even for null data, when all three fields stay null;
        // the load and error arguments are ignored.
        val dataDate = DateData()

        dataDate.timezoneType = data?.timezoneType
        dataDate.timezone = data?.timezone
        dataDate.date = data?.date

        return dataDate

    }
}
