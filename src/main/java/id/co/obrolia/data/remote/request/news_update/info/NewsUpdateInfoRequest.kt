package id.co.obrolia.data.remote.request.news_update.info

import id.co.obrolia.data.remote.request.news_update.NewsUpdateRequest
import annotations.Generated

@Generated
open class NewsUpdateInfoRequest : NewsUpdateRequest()
