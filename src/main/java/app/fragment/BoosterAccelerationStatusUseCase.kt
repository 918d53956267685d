package app.fragment

/**
 * The page type that AnalyticsPresenter attaches (BindingFragment); it adds no members.
 */
interface BoosterAccelerationStatusUseCase
