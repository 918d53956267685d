/*
 * Holds one enabled flag, which is false unless a value is passed.
 */
package app.booster.presenter

class BoosterFlag(val enabled : Boolean = false)
