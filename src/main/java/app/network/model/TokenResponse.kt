/*
 * Fixes ValueResponse's type argument to RefreshTokenResponseData in a named, non-generic
 * subclass.
 */
package app.network.model

import app.response.ValueResponse

class TokenResponse : ValueResponse<RefreshTokenResponseData>()
