package id.co.obrolia.model.dg_point

import id.co.obrolia.model.mapper.BaseMapper

interface DgPointDataMapper : BaseMapper.ResponseDataMapper<DgPointData, Any>,
    BaseMapper.ResponseListDataMapper<DgPointData, Any> {

    /**
     * Defaults let callers pass just a value. isLoading is false unless given.
     */
    fun mapFromValue(
        value: Int? = null,
        isLoading: Boolean? = false,
        errorMessage: String? = null,
        exception: Throwable? = null
    ): DgPointData

}
