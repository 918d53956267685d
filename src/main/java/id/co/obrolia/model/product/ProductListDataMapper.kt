/*
 * Fixes the generic response mapper to turn a ProductResponse into a nullable ProductListData.
 */
package id.co.obrolia.model.product

import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface ProductListDataMapper : ResponseMapper<ProductListData?, ProductResponse>
