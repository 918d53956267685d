/*
 * Binds RequestForgotPasswordData to its response through BaseMapper.ResponseDataMapper, unlike
 * the ResponseMapper models above.
 */
package id.co.obrolia.model.forgot_password

import id.co.obrolia.data.remote.response.forgot_password_v2.RequestForgotPasswordResponse
import id.co.obrolia.model.mapper.BaseMapper

interface RequestForgotPasswordDataMapper : BaseMapper.ResponseDataMapper<RequestForgotPasswordData, RequestForgotPasswordResponse>
