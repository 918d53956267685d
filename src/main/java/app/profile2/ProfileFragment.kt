package app.profile2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ProfileNavigationBinding
import app.preference.Auth0Preference
import appupdate.LogoutDialogFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.profile.general.activity.LogOutActivity
import id.co.obrolia.page.profile_v3.ProfileSettingActivity
import id.co.obrolia.page.profile_v3.ProfileV3Activity
import id.co.obrolia.presentation.page.login.LoginActivity
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * The main screen's profile page: signed in, the profile block (the stored profile's avatar and
 * names; my profile, settings and log out); signed out, the settings menu (sign-in button, settings
 * entry, app version). Log out is asked by LogoutDialogFragment, whose yes posts a ProfileMenuEvent;
 * this page answers it by starting the logout flow.
 */
class ProfileFragment : BaseFragment() {

    @Inject
    lateinit var session: Auth0Preference

    override fun getContentViewResource(): Int = R.layout.fragment_v3_navigation_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Registered from onStart to onStop, so the dialog's event reaches the page it was shown on.
        setEventBusEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ProfileNavigationBinding.bind(view)
        val loggedIn = CredentialManager(requireContext()).hasValidSession()
        binding.layoutProfilePostLogin.root.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.layoutProfilePreLogin.root.visibility = if (loggedIn) View.GONE else View.VISIBLE
        if (loggedIn) {
            with(binding.layoutProfilePostLogin) {
                tvUsername.text = session.username
                tvFullname.text = session.fullName
                if (session.profilePicture.isNotEmpty()) {
                    ImageLoader.loadUrl(requireContext(), session.profilePicture, ivProfile)
                }
                viewMenuMyProfile.setOnClickListener { startActivity(Intent(requireContext(), ProfileV3Activity::class.java)) }
                viewMenuProfileSetting.setOnClickListener { startActivity(Intent(requireContext(), ProfileSettingActivity::class.java)) }
                viewMenuLogout.setOnClickListener { LogoutDialogFragment().show(childFragmentManager, "logout") }
            }
        }
        with(binding.layoutProfilePreLogin) {
            loginButton.text = ContentHelper.getTranslation("login_label_sign_in")
            menuText.text = ContentHelper.getTranslation("account_label_settings")
            appVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            loginButton.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
            menuContainer.setOnClickListener { startActivity(Intent(requireContext(), ProfileSettingActivity::class.java)) }
        }
    }

    /** The logout confirmation's yes: the logout flow clears the session and reopens the main screen. */
    @Subscribe
    fun onProfileMenuEvent(event: ProfileMenuEvent) {
        startActivity(Intent(requireContext(), LogOutActivity::class.java))
    }
}
