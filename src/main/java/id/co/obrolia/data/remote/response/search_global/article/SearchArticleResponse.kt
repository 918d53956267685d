/*
 * Represents one article hit from a global search and carries it across a Parcel: its category,
 * counters, flags, event dates, rating and a nested TranslationX. writeToParcel writes the
 * eighteen fields in declaration order and writes Category and TranslationX inline through their
 * own writeToParcel. The Parcel constructor reads them back in the same order and uses their
 * CREATOR objects on the same parcel. Only locale is nullable and mutable, so it can be set after
 * construction and is read without !!. Equality and hashing cover every field.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class SearchArticleResponse(
        var locale: String?,
        val articleId: Int,
        val category: Category,
        private val countComment: Int,
        private val eventEndDate: String,
        private val eventStartDate: String,
        private val highlight: Int,
        val image: String,
        private val isInfluencer: Int,
        private val isInfluencerHighlight: Int,
        private val isSponsor: Int,
        private val location: String,
        private val minRead: Int,
        private val orderNumber: Int,
        val publishedDate: String,
        private val rating: Double,
        private val status: String,
        val translation: TranslationX
) : Parcelable {
    /**
     * locale is the only string read without !!, which matches its nullable type, so a null locale
     * comes back as null. Every other string read throws if the parcel holds null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            Category.CREATOR.createFromParcel(source),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readDouble(),
            source.readString()!!,
            TranslationX.CREATOR.createFromParcel(source)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchArticleResponse) return false
        if (locale != other.locale) return false
        if (articleId != other.articleId) return false
        if (category != other.category) return false
        if (countComment != other.countComment) return false
        if (eventEndDate != other.eventEndDate) return false
        if (eventStartDate != other.eventStartDate) return false
        if (highlight != other.highlight) return false
        if (image != other.image) return false
        if (isInfluencer != other.isInfluencer) return false
        if (isInfluencerHighlight != other.isInfluencerHighlight) return false
        if (isSponsor != other.isSponsor) return false
        if (location != other.location) return false
        if (minRead != other.minRead) return false
        if (orderNumber != other.orderNumber) return false
        if (publishedDate != other.publishedDate) return false
        // Boxed equality semantics: NaN equals NaN, 0.0 differs from -0.0
        if (rating.compareTo(other.rating) != 0) return false
        if (status != other.status) return false
        if (translation != other.translation) return false

        return true
    }

    override fun hashCode(): Int {
        // locale may be null, in which case the hash starts at 0. The other fields are non-null
        // and are hashed directly.
        var result = locale?.hashCode() ?: 0
        result = 31 * result + articleId
        result = 31 * result + category.hashCode()
        result = 31 * result + countComment
        result = 31 * result + eventEndDate.hashCode()
        result = 31 * result + eventStartDate.hashCode()
        result = 31 * result + highlight
        result = 31 * result + image.hashCode()
        result = 31 * result + isInfluencer
        result = 31 * result + isInfluencerHighlight
        result = 31 * result + isSponsor
        result = 31 * result + location.hashCode()
        result = 31 * result + minRead
        result = 31 * result + orderNumber
        result = 31 * result + publishedDate.hashCode()
        // Double.hashCode is built from the value's bits, which fits the compareTo check in
        // equals. All NaN values hash alike, while 0.0 and -0.0 hash differently.
        result = 31 * result + rating.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + translation.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchArticleResponse(locale=$locale, articleId=$articleId, category=$category, countComment=$countComment, eventEndDate=$eventEndDate, eventStartDate=$eventStartDate, highlight=$highlight, image=$image, isInfluencer=$isInfluencer, isInfluencerHighlight=$isInfluencerHighlight, isSponsor=$isSponsor, location=$location, minRead=$minRead, orderNumber=$orderNumber, publishedDate=$publishedDate, rating=$rating, status=$status, translation=$translation)"
    }

    override fun describeContents() = 0

    /**
     * This order is the parcel contract: each write must line up with the read at the same
     * position in the Parcel constructor. For example, countComment is the fourth item, written
     * after the whole Category block.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(locale)
        writeInt(articleId)
        // Category writes its own fields and its Translation list inline, so its length in the
        // parcel depends on the number of translation entries.
        category.writeToParcel(this, flags)
        writeInt(countComment)
        writeString(eventEndDate)
        writeString(eventStartDate)
        writeInt(highlight)
        writeString(image)
        writeInt(isInfluencer)
        writeInt(isInfluencerHighlight)
        writeInt(isSponsor)
        writeString(location)
        writeInt(minRead)
        writeInt(orderNumber)
        writeString(publishedDate)
        // rating is the only double, so it is written with writeDouble and read back with
        // readDouble in the constructor.
        writeDouble(rating)
        writeString(status)
        translation.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArticleResponse> = object : Parcelable.Creator<SearchArticleResponse> {
            override fun createFromParcel(source: Parcel): SearchArticleResponse = SearchArticleResponse(source)
            override fun newArray(size: Int): Array<SearchArticleResponse?> = arrayOfNulls(size)
        }
    }
}
