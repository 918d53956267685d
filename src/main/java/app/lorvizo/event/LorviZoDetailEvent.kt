package app.lorvizo.event

import id.co.obrolia.model.dg_point.history.LorviZoHistoryData

/** Posted when a point-history row is tapped (LorviZoHistoryAdapter). */
class LorviZoDetailEvent(val data: LorviZoHistoryData)
