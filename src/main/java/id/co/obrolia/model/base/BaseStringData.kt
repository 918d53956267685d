/*
 * Holds a single string payload together with the loading, error and exception state that
 * BaseDataModel declares.
 */
package id.co.obrolia.model.base

import id.co.obrolia.model.BaseDataModel

open class BaseStringData: BaseDataModel, BaseStringDataMapper {
    override var isLoading: Boolean = false
    override var errorMessage: String? = null
    override var exception: Throwable? = null
    var data: String? = null
}
