/*
 * Provides a base for screens built on view binding. In onCreate it inflates the binding from
 * createBinding, then checks and refreshes the login token through the injected
 * RefreshTokenPresenter, and it refreshes the token again on each resume. When the presenter
 * reports an expired token, it sends the user to LogOutActivity. Between onStart and onStop it
 * registers the page and two broadcast receivers, and turns connection-status broadcasts into
 * snackbars. Subclasses also get helpers to set titles on several binding types, wire a toolbar
 * and a swipe-refresh layout, show a loading dialog and push fragments into a container.
 */
package id.co.obrolia.presentation.base.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.animation2.LoadingDialogHelper
import app.binding.AppBarBinding
import app.binding.AppBarBinding2
import app.binding.AppBarBinding3
import app.binding.AppBarBinding4
import app.binding.AppBarTitleToolbarBinding
import app.binding.AppBarToolbarBinding
import app.binding.SimpleTextBinding
import app.binding.TextItemBinding
import app.binding.TextItemBinding2
import app.binding.ToolbarBinding
import app.binding.ToolbarTitleBinding
import auth.AuthView
import auth.LoadingPage
import auth.RefreshTokenPresenter
import id.co.obrolia.R
import id.co.obrolia.helper.receiver.NetworkChangeReceiver
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.NetworkHelper
import id.co.obrolia.helper.view.SnackbarHelper
import id.co.obrolia.page.profile.general.activity.LogOutActivity
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivityBindingImpl<VB : ViewBinding> : AppCompatActivity(), LoadingPage<VB>, AuthView {

    /**
     * Set from basePresenter.isAuthenticated() in onCreate and not updated again in this class.
     */
    open var loggedIn = false

    /**
     * Must be injected before super.onCreate runs, because onCreate reads it; reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var basePresenter: RefreshTokenPresenter

    open var binding: VB? = null

    private var toolbar: Toolbar? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var loadingDialog: LoadingDialogHelper? = null

    private var showLoading = false

    /**
     * Seeded with NetworkHelper.isNetworkConnected() on each registration, so it starts true when
     * a connection is present; updateNetworkStatus flips it as broadcasts arrive.
     */
    private var networkOffline = false

    private var networkChangeReceiver: NetworkChangeReceiver? = null

    private var connectionStatusReceiver: BroadcastReceiver? = null

    private var errorDialog: CredentialManager? = null

    /**
     * Trace of the branches: flag true with online false shows the disconnected snackbar and
     * clears the flag; flag false with online true sets the flag and shows the connected snackbar;
     * flag false with online false shows the disconnected snackbar again; flag true with online
     * true does nothing, so repeated online broadcasts stay silent.
     */
    private fun updateNetworkStatus(online: Boolean) {
        if (networkOffline && !online) {
            // Connection lost
            SnackbarHelper.showDisconnectedSnackbar(this, binding?.root)
            networkOffline = false
        } else if (!networkOffline && online) {
            // Connection restored
            networkOffline = true
            SnackbarHelper.showConnectedSnackbar(this, binding?.root)
        } else if (!networkOffline) {
            SnackbarHelper.showDisconnectedSnackbar(this, binding?.root)
        }
    }

    /**
     * Picks the title view by the binding's type and sets the string resource on it; a null or
     * unlisted binding is ignored without error.
     */
    open fun setTitleResource(binding: Any?, title: Int) {
        when (binding) {
            is ToolbarTitleBinding -> {
                binding.titleView.setText(title)
            }
            is SimpleTextBinding -> {
                binding.tvTitle.setText(title)
            }
            is AppBarBinding3 -> {
                binding.appBarTitle.setText(title)
            }
            is AppBarBinding4 -> {
                binding.tvAppBarTitle.setText(title)
            }
            is AppBarToolbarBinding -> {
                binding.tvAppBarTitle.setText(title)
            }
            is AppBarTitleToolbarBinding -> {
                binding.tvAppBarTitle.setText(title)
            }
            is TextItemBinding -> {
                binding.textValue.setText(title)
            }
            is TextItemBinding2 -> {
                binding.textView.setText(title)
            }
            is AppBarBinding -> {
                binding.appBarTitle.setText(title)
            }
            is AppBarBinding2 -> {
                binding.tvAppBarTitle.setText(title)
            }
        }
    }

    /**
     * Same dispatch as setTitleResource but with literal text; this list also covers
     * ToolbarBinding, and unmatched types are ignored.
     */
    open fun setTitle(binding: Any?, title: String) {
        when (binding) {
            is ToolbarTitleBinding -> {
                binding.titleView.text = title
            }
            is SimpleTextBinding -> {
                binding.tvTitle.text = title
            }
            is AppBarBinding3 -> {
                binding.appBarTitle.text = title
            }
            is AppBarBinding4 -> {
                binding.tvAppBarTitle.text = title
            }
            is AppBarToolbarBinding -> {
                binding.tvAppBarTitle.text = title
            }
            is AppBarTitleToolbarBinding -> {
                binding.tvAppBarTitle.text = title
            }
            is TextItemBinding -> {
                binding.textValue.text = title
            }
            is TextItemBinding2 -> {
                binding.textView.text = title
            }
            is AppBarBinding -> {
                binding.appBarTitle.text = title
            }
            is AppBarBinding2 -> {
                binding.tvAppBarTitle.text = title
            }
            is ToolbarBinding -> {
                binding.appBarTitle.text = title
            }
        }
    }

    /**
     * Called from onStart, so each start creates fresh receiver objects, which onStop unregisters.
     * Any exception during registration is only logged, which leaves connection updates off until
     * the next start.
     */
    open fun registerConnectionReceivers() {
        networkOffline = NetworkHelper.isNetworkConnected()
        try {
            //  Register network changes listener
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            networkChangeReceiver = NetworkChangeReceiver()
            registerReceiver(networkChangeReceiver, filter)
            connectionStatusReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val action = intent.action
                    // Only broadcasts with this action are handled, and a missing extra counts as
                    // offline.
                    if (action != null && action == "connection_status_action") {
                        val status = intent.getBooleanExtra("connection_status", false)
                        updateNetworkStatus(status)
                    }
                }
            }
            val connectionFilter = IntentFilter("connection_status_action")
            registerReceiver(connectionStatusReceiver, connectionFilter)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Registers this activity as the refresh listener, so a pull calls onRefresh; passing null
     * only clears the stored reference.
     */
    open fun setSwipeRefreshLayout(layout: SwipeRefreshLayout?) {
        swipeRefreshLayout = layout
        swipeRefreshLayout?.let {
            it.setColorSchemeResources(R.color.black, R.color.red_A700)
            it.setOnRefreshListener(this)
        }
    }

    /**
     * Turns off the built-in title, so titles appear only through the binding views set by
     * setTitle or setTitleResource.
     */
    open fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
        setSupportActionBar(this.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    override fun initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogHelper(this)
        }
    }

    /**
     * The binding must exist before setContentView. The view is attached to the presenter before
     * the token refresh so that the result can reach onRefreshTokenExpired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding?.root)
        loggedIn = basePresenter.isAuthenticated()
        basePresenter.attachView(this)
        errorDialog = CredentialManager(this)
        performRefreshToken()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled by enableHomeButton, acts as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Explicitly calls the default onRefresh body supplied by the LoadingPage interface.
        super<LoadingPage>.onRefresh()
    }

    override fun isEventEnabled() = showLoading

    /**
     * Starts the logout screen but does not finish this activity.
     */
    override fun onRefreshTokenExpired() {
        startActivity(Intent(this, LogOutActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Because onResume follows onCreate, a first launch refreshes the token twice.
        performRefreshToken()
    }

    override fun loadData() {
        // Stops the swipe indicator, ending the spinner that a pull started.
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onStart() {
        super.onStart()
        registerPage(this)
        registerConnectionReceivers()
    }

    /**
     * Unregisters the page and the receivers before calling super; only the status receiver
     * reference is set to null here.
     */
    override fun onStop() {
        unregisterPage(this)
        networkChangeReceiver?.let {
            unregisterReceiver(it)
        }
        connectionStatusReceiver?.let {
            unregisterReceiver(it)
        }
        connectionStatusReceiver = null
        super.onStop()
    }

    /**
     * If loadingDialog is still null after setupLoading, nothing is shown.
     */
    open fun showLoadingDialog() {
        setupLoading()
        loadingDialog?.let {
            it.showLoading()
        }
    }

    @SuppressLint("CommitTransaction")
    override fun pushFragment(fragment: Fragment, @IdRes containerViewId: Int, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.anim_fragment_right_in, R.anim.anim_fragment_left_out)
        if (addToBackStack) {
            val previousFragment = fragmentManager.findFragmentById(containerViewId)
            if (previousFragment != null) {
                fragmentTransaction.hide(previousFragment)
            }
            fragmentTransaction.add(containerViewId, fragment).addToBackStack(null).commitAllowingStateLoss()
        } else {
            fragmentTransaction.replace(containerViewId, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Called in onCreate to inflate the layout used as the content view.
     */
    abstract fun createBinding(): VB

    open fun popBackStack2() {
        supportFragmentManager.popBackStack()
    }

    private fun performRefreshToken() {
        basePresenter.refreshToken()
    }

    /**
     * Forwards the screen details to the presenter's analytics submission.
     */
    open fun openPage(activity: Activity, file: String?, simpleName: String?, params: Bundle?) {
        basePresenter.submitAnalytic(activity, file, simpleName, params)
    }

    open fun enableHomeButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.hideLoading()
        }
    }

    open fun hideActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
    }

    open fun showActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.show()
        }
    }

    /**
     * A null view throws NullPointerException from the non-null assertion.
     */
    open fun detachView(view: Any?) {
        unregisterPage(view!!)
    }

    /**
     * A null view throws NullPointerException here as well.
     */
    open fun attachView(view: Any?) {
        registerPage(view!!)
    }
}
