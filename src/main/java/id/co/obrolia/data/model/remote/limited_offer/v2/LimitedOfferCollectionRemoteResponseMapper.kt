package id.co.obrolia.data.model.remote.limited_offer.v2

/**
 * Declares no members, so implementers gain no methods from it.
 */
interface LimitedOfferCollectionRemoteResponseMapper
