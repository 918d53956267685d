/*
 * Ties BaseMapper.ResponseDataMapper to AuthorData output, with the input typed as Any.
 */
package id.co.obrolia.model.author

import id.co.obrolia.model.mapper.BaseMapper

interface AuthorDataMapper : BaseMapper.ResponseDataMapper<AuthorData, Any>
