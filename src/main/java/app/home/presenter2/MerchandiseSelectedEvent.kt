package app.home.presenter2

import id.co.obrolia.model.merchandise.MerchandiseData

/** Posted when a merchandise item is clicked. */
class MerchandiseSelectedEvent(val merchandise: MerchandiseData)
