package id.co.obrolia.model

/**
 * Holds only loading and error state.
 */
class BaseData : BaseDataModel, BaseDataMapper {
    var isLoading: Boolean = false
    var errorMessage: String? = null
    var exception: Throwable? = null
}
