package app.numeric

import m50.k_2

/**
 * It has no members of its own. It is open so classes in this module can extend it.
 */
@k_2
internal open class ConversionHelper
