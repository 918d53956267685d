/*
 * Reports whether an integer is even; for odd negatives the remainder is -1, so the result is
 * still false.
 */
package util.number

fun isEven(num: Int): Boolean {
    return num % 2 == 0
}
