/*
 * Reuses the base bookmark-status mapping, which keeps the receiver's slug, then passes the result
 * to convert targeting this class.
 */
package id.co.obrolia.model.bookmark.status

import id.co.obrolia.helper.extension.convert

class BookmarkedVideoStatusData : BookmarkStatusData() {
	override fun mapFromResponse(
		response: Any?, loading: Boolean?, errorMessage: String?, exception: Throwable?
	) = super.mapFromResponse(response, loading, errorMessage, exception).convert(BookmarkedVideoStatusData::class.java)
}
