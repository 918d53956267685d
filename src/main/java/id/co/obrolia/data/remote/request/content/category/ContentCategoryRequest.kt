/*
 * Extends CollectionRequest with mutable order and sort values that default to "name" and "asc".
 */
package id.co.obrolia.data.remote.request.content.category

import id.co.obrolia.data.remote.request.base.CollectionRequest

open class ContentCategoryRequest constructor(
	var order: String? = "name",
	var sort: String? = "asc"
) : CollectionRequest()
