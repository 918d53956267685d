package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingSubscriptionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Single mapping only; no list mapper is declared for subscriptions.
 */
interface CloudGamingSubscriptionMapper
    : BaseMapper.ResponseDataMapper<CloudGamingSubscriptionData, CloudGamingSubscriptionResponse>
