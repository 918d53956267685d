/*
 * Fixes GenericResponse's type argument to DataRemoteConfigResponse in a named, non-generic
 * subclass.
 */
package app.network.model

import app.response.GenericResponse

class RemoteConfigListResponse : GenericResponse<DataRemoteConfigResponse>()
