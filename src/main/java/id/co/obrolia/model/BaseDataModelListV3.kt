/*
 * Adds optional pagination data to the V3 status fields for list results.
 */
package id.co.obrolia.model

import id.co.obrolia.model.base.PaginationData

open class BaseDataModelListV3: BaseDataModelV3() {

    var pagination: PaginationData? = null

}
