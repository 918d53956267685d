/*
 * A SingleDataResponse typed so that its data is one PostDataResponse.
 */
package com.peldavik.forum.data.payload.api.post

import app.response.SingleDataResponse

class UpdatePostResponse : SingleDataResponse<PostDataResponse>()
