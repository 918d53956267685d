/*
 * Carries one article translation and copies it through a Parcel: content, excerpt, locale, slug,
 * title, share link, rating comment and a nested Meta. writeToParcel writes the int id first and
 * then the strings, with Meta written inline right after locale. The Parcel constructor reads in
 * the same sequence and calls Meta.CREATOR on the same parcel at that point. Equality and hashing
 * cover every field, Meta included.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class DataX(
        private val articleId: Int,
        private val content: String,
        private val excerpt: String,
        val locale: String,
        private val meta: Meta,
        private val ratingComment: String,
        val slug: String,
        val title: String,
        private val urlShare: String
) : Parcelable {
    /**
     * Meta is read fifth because writeToParcel emits it right after locale. Moving it on only one
     * side shifts every later string, since Meta itself uses four string slots.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            Meta.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataX) return false
        if (articleId != other.articleId) return false
        if (content != other.content) return false
        if (excerpt != other.excerpt) return false
        if (locale != other.locale) return false
        if (meta != other.meta) return false
        if (ratingComment != other.ratingComment) return false
        if (slug != other.slug) return false
        if (title != other.title) return false
        if (urlShare != other.urlShare) return false

        return true
    }

    /**
     * Starts from articleId and folds in each field with factor 31, in declaration order. It uses
     * Meta's own hashCode, so two DataX with equal Meta values hash alike.
     */
    override fun hashCode(): Int {
        var result = articleId
        result = 31 * result + content.hashCode()
        result = 31 * result + excerpt.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + ratingComment.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + urlShare.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataX(articleId=$articleId, content=$content, excerpt=$excerpt, locale=$locale, meta=$meta, ratingComment=$ratingComment, slug=$slug, title=$title, urlShare=$urlShare)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(articleId)
        writeString(content)
        writeString(excerpt)
        writeString(locale)
        // The same flags are passed to the nested write, so Meta is written in the same context as
        // the outer object.
        meta.writeToParcel(this, flags)
        writeString(ratingComment)
        writeString(slug)
        writeString(title)
        writeString(urlShare)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataX> = object : Parcelable.Creator<DataX> {
            override fun createFromParcel(source: Parcel): DataX = DataX(source)
            override fun newArray(size: Int): Array<DataX?> = arrayOfNulls(size)
        }
    }
}
