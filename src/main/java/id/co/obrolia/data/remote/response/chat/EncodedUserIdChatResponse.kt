/*
 * Holds one nullable encoded user id, which defaults to null when absent.
 */
package id.co.obrolia.data.remote.response.chat

data class EncodedUserIdChatResponse(
	val encoded_user_id: String? = null
)
