package id.co.obrolia.domain.model.entity.booster.game

/**
 * Carries only the package name.
 */
class BoosterGameEligibleData(
    val packageName: String
)
