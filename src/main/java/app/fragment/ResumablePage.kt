/*
 * A resumable page built on EventFragment for a given view binding; it adds no members.
 */
package app.fragment

import androidx.viewbinding.ViewBinding
import app.base.EventFragment

interface ResumablePage<VB : ViewBinding> : EventFragment<VB>
