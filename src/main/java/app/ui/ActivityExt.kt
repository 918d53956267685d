/*
 * Activity helpers that start an add-fragment transaction and show a toast that is short by
 * default.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun AppCompatActivity.addFragment(
    containerViewId: Int,
    fragment: Fragment
): FragmentTransaction {
    // Returns the transaction without committing it. The caller must commit it or the fragment is
    // never added.
    return supportFragmentManager
        .beginTransaction()
        .add(containerViewId, fragment)
}

fun AppCompatActivity.showActivityToast(message: String, isShort: Boolean? = null) = showToast(message, isShort ?: true) // short by default
