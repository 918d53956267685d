/*
 * Holds a boolean status, false unless set, and is Java-serializable.
 */
package id.co.obrolia.data.remote.response.register

import java.io.Serializable

class CheckIdentityResponse: Serializable {
	val status: Boolean = false
}
