package id.co.obrolia.data.model.remote.dg_diamond.balance

/**
 * Marker interface with no members; implementing it adds no behavior.
 */
interface DgDiamondBalanceResponseMapper
