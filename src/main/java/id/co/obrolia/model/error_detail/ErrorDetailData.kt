/*
 * Holds one error code and message, built by fromResponse on its mapper.
 */
package id.co.obrolia.model.error_detail

class ErrorDetailData : ErrorDetailDataMapper {
    var errorCode: String? = null
    var errorMsg: String? = null

}
