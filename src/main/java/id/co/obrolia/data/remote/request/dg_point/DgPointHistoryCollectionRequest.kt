package id.co.obrolia.data.remote.request.dg_point

import id.co.obrolia.data.remote.request.base.CollectionRequest

/**
 * Both order and type default to null, so either can stay unset.
 */
class DgPointHistoryCollectionRequest constructor(
	var order: String? = null,
	var type: String? = null
) : CollectionRequest()
