/*
 * Gives OnboardingData a default mapping method. It always returns a new, non-null instance, even
 * when every argument is null.
 */
package id.co.obrolia.model.onboarding

import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface OnboardingDataMapper : ResponseMapper<OnboardingData, OnboardingResponse> {

    override fun mapFromResponse(
        response: OnboardingResponse?,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ): OnboardingData {
        return OnboardingData().apply {
            // A null loading flag counts as false.
            isLoading = loading ?: false
            errorMessage = message
            exception = err
            // A null response leaves the token null.
            token = response?.token
        }
    }
}
