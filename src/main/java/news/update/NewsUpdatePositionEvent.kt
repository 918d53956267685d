package news.update

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

/** Posted when a video of the list is clicked. */
class NewsUpdatePositionEvent(val data: NewsUpdateData)
