/*
 * Declares an empty open class, made @PublishedApi for public inline use.
 */
package app.numeric

@PublishedApi
internal open class ConversionHelper
