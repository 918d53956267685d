/*
 * Holds one active flag, which must be given at construction.
 */
package app.booster.presenter

class BoosterToggle(val active : Boolean)
