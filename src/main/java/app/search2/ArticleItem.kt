/*
 * Wraps one news-update record in its own type, exposed unchanged as article.
 */
package app.search2

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class ArticleItem(article: NewsUpdateData) {

    val article: NewsUpdateData = article
}
