/*
 * Concrete holder of loading and error state that can build itself from a response.
 */
package id.co.obrolia.model

class BaseData : BaseDataModel, BaseDataMapper {
    override var isLoading: Boolean = false
    override var errorMessage: String? = null
    override var exception: Throwable? = null
}
