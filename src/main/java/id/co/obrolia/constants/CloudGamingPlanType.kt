package id.co.obrolia.constants

/**
 * ACTIVE_EXPIRE_SOON is a state of its own, separate from ACTIVE and EXPIRED.
 */
enum class CloudGamingPlanType {
    ACTIVE,
    ACTIVE_EXPIRE_SOON,
    EXPIRED,
    INACTIVE
}
