package landebex

import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData

/**
 * Lists passed to showPelbeVexList can be empty.
 */
interface PelbeVexView {
    fun showLoading(isLoading: Boolean)
    fun showPelbeVexList(pelbeVexList: List<PelbeVexData>)
    fun showFetchError()
}
