/*
 * Empty open class that inherits FloatMath and, through it, ComparatorSupport.
 */
package app.comparison

open class ComparisonsBase: FloatMath() {
}
