/*
 * Wraps one userId string in its own type; as this is not a data class, equality is by reference.
 */
package profile.badge

class UserId(val userId: String)
