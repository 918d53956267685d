package id.co.obrolia.domain.model.entity.content.news_update

/**
 * Fields shared by news-update items; subclasses override them.
 */
open class NewUpdateData (
    open val slug: String,
    open val title: String,
    open val id: String?,
    open val publishedDate: String?,
    open val isBookmarked: Boolean,
    open val topic: String?
)
