/*
 * Adds an optional, mutable keyword to the paging fields inherited from CollectionRequest.
 */
package id.co.obrolia.data.remote.request.bookmark

import id.co.obrolia.data.remote.request.base.CollectionRequest

class BookmarkSearchRequest(var keyword: String? = null) :
    CollectionRequest()
