package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaSubscriptionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Single mapping only; no list mapper is declared for subscriptions.
 */
interface GarviRiaSubscriptionMapper
    : BaseMapper.ResponseDataMapper<GarviRiaSubscriptionData, GarviRiaSubscriptionResponse>
