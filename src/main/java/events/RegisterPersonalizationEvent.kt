package events

/**
 * Registration moves on to the personalization page.
 */
class RegisterPersonalizationEvent
