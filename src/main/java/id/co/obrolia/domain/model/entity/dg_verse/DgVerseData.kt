package id.co.obrolia.domain.model.entity.dg_verse

/**
 * Every field may be null, while isActive falls back to false when not supplied.
 */
class DgVerseData(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val isActive: Boolean = false,
    val url: String? = null
)
