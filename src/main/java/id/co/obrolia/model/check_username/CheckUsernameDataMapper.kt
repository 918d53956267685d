/*
 * Fixes the generic response mapper to turn CheckUsernameResponse into CheckUsernameData.
 */
package id.co.obrolia.model.check_username

import id.co.obrolia.data.remote.response.register.CheckUsernameResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface CheckUsernameDataMapper :
	ResponseMapper<CheckUsernameData, CheckUsernameResponse>
