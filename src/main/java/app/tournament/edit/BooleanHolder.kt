/*
 * Wraps one read-only Boolean value in an immutable object.
 */
package app.tournament.edit

class BooleanHolder(val value: Boolean)
