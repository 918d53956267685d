/*
 * Adds a popUpTo that takes a route string and passes route.createRoute().hashCode() to the
 * integer-id popUpTo overload.
 */
package androidx.navigation.compose

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

public fun NavOptionsBuilder.popUpTo(
    route: String,
    popUpToBuilder: PopUpToBuilder.() -> Unit
) {
    popUpTo(route.createRoute().hashCode(), popUpToBuilder)
}
