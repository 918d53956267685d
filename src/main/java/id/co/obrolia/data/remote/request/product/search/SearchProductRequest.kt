package id.co.obrolia.data.remote.request.product.search

import id.co.obrolia.data.remote.request.search.SearchRequest
import annotations.Generated

@Generated
open class SearchProductRequest: SearchRequest()
