/*
 * Sealed set of elapsed-time buckets returned by DateFormatter.timeAgo. Each case carries only the
 * number its bucket needs. The Hours subtypes pass their value up to the shared hours property.
 */
package app.datetime

sealed class TimeAgo {
    object Now : TimeAgo()

    data class Second(val second: Int) : TimeAgo()
    data class Minute(val minute: Int) : TimeAgo()

    sealed class Hours(val hours: Int) : TimeAgo() {
        data class Today(val value: Int) : Hours(value)
        data class Yesterday(val value: Int) : Hours(value)
    }

    sealed class Days : TimeAgo() {
        object OneDayAgo : Days()
        object SameDay : Days()
        data class Last7Day(val dayAt: Int) : Days()
    }

    sealed class LongAgo : TimeAgo() {
        object ThisYear : LongAgo()
        object OtherYear : LongAgo()
    }

    data class Year(val year: Int) : TimeAgo()

}
