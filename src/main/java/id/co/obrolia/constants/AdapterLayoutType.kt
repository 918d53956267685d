/*
 * Three layout choices, vertical, horizontal and grid, as plain constants with no attached values.
 */
package id.co.obrolia.constants

enum class AdapterLayoutType {
    VERTICAL,
    HORIZONTAL,
    GRID
}
