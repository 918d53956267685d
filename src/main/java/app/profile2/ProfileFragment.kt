package app.profile2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ProfileNavigationBinding
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.page.profile_v3.ProfileSettingActivity
import id.co.obrolia.presentation.page.login.LoginActivity

/**
 * The main screen's profile page: signed in, the profile layout; signed out, the settings menu
 * (sign-in button, settings entry, app version).
 */
class ProfileFragment : BaseFragment() {

    override fun getContentViewResource(): Int = R.layout.fragment_v3_navigation_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ProfileNavigationBinding.bind(view)
        val loggedIn = CredentialManager(requireContext()).hasValidSession()
        binding.layoutProfilePostLogin.root.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.layoutProfilePreLogin.root.visibility = if (loggedIn) View.GONE else View.VISIBLE
        with(binding.layoutProfilePreLogin) {
            loginButton.text = ContentHelper.getTranslation("login_label_sign_in")
            menuText.text = ContentHelper.getTranslation("account_label_settings")
            appVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            loginButton.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
            menuContainer.setOnClickListener { startActivity(Intent(requireContext(), ProfileSettingActivity::class.java)) }
        }
    }
}
