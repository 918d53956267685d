package id.co.obrolia.data.model.remote.booster.plan

/**
 * Marker interface with no members, implemented by BoosterPlanCollectionResponse.
 */
interface BoosterPlanCollectionResponseMapper
