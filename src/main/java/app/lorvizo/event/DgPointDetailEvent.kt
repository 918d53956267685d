package app.lorvizo.event

import id.co.obrolia.model.dg_point.history.DgPointHistoryData

/** Posted when a point-history row is tapped (DgPointHistoryAdapter). */
class DgPointDetailEvent(val data: DgPointHistoryData)
