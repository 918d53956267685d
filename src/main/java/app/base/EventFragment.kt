/*
 * Shares EventBus registration and swipe-to-refresh handling among fragments. isEventEnabled gates
 * the bus, and every refresh calls the implementer's loadData.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

interface EventFragment<VB : ViewBinding> :
    SwipeRefreshLayout.OnRefreshListener {

    fun isEventEnabled(): Boolean

    /**
     * Both helpers check isEventEnabled and the current registration first, so repeated register
     * or unregister calls do nothing.
     */
    fun unregisterPage(page: Any) {
        if (isEventEnabled() && EventBus.getDefault().isRegistered(page)) EventBus.getDefault().unregister(page)
    }

    fun registerPage(page: Any) {
        if (isEventEnabled() && !EventBus.getDefault().isRegistered(page)) EventBus.getDefault().register(page)
    }

    fun pushFragment(fragment: Fragment, containerId: Int, isAddToBackStack: Boolean = false)

    override fun onRefresh() {
        loadData()
    }

    fun loadData()

}
