/*
 * Binds VerifyOtpForgotPasswordData to RequestAdditionalInfoResponse through
 * BaseMapper.ResponseDataMapper, the same contract RequestForgotPasswordDataMapper uses.
 */
package id.co.obrolia.model.forgot_password

import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface VerifyOtpForgotPasswordDataMapper : BaseMapper.ResponseDataMapper<VerifyOtpForgotPasswordData, RequestAdditionalInfoResponse>
