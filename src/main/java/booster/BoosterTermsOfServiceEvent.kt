package booster

/** EventBus event: the user tapped the booster terms of service in the game sheet. */
class BoosterTermsOfServiceEvent
