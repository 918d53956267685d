/*
 * Singleton that hands the injected Android Context to other injected classes.
 */
package app.auth3

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContextHolder @Inject constructor(val context: Context)
