/*
 * A page with a view binding that is resumable; it adds no members of its own.
 */
package app.fragment

import androidx.viewbinding.ViewBinding

interface BindingPage<VB : ViewBinding> : ResumablePage<VB>
