package id.co.obrolia.domain.model.entity.content.news_update

/**
 * Every property is private, so neither callers nor subclasses can read them.
 */
open class NewUpdateData (
    private val slug: String,
    private val title: String,
    private val newsId: String?,
    private val publishedDate: String?,
    private val isBookmarked: Boolean,
    private val topic: String?
)
