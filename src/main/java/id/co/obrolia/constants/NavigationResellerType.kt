/*
 * Numbers the reseller navigation entries from 1 to 5, so each index is the constant's ordinal
 * plus one.
 */
package id.co.obrolia.constants

enum class NavigationResellerType(val index: Int) {
    TOPUP(1),
    DASHBOARD(2),
    PROGRAM(3),
    CUSTOMER(4),
    HISTORY(5)
}
