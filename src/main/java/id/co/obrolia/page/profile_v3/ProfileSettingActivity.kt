/*
 * Shows the profile settings menu and sends each row to another screen or to an external web page.
 * onCreate sets the back button and the translated title, shows the top menu block only when there
 * is a valid session, and then wires the row click listeners. Web pages open in a Custom Tab, and
 * the CredentialManager is created lazily on the first session check.
 */
package id.co.obrolia.page.profile_v3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout

import com.peldavik.chat.app.ui.activities.BlockedUsersActivity

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.page.profile.preferred_post.activity.TalvaRelActivity
import id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity

import id.co.obrolia.R.id as ViewIds

class ProfileSettingActivity : BaseActivity() {

    /**
     * Stays null until hasLogin calls ensureLoginHelper; after that, the one instance is reused.
     */
    private var loginHelper: CredentialManager? = null

    override fun getContentViewResource(): Int {
        return R.layout.activity_v3_profile_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNavigationBackButton()
        changeTitleActionBar(ContentHelper.getTranslation("account_label_settings"))
        initUi()
        initComponentClick()
    }

    private fun initUi() {
        val llTopMenu = findViewById<LinearLayout>(ViewIds.llTopMenu)
        // Login state is checked only here in onCreate, so the block keeps this visibility for as
        // long as the screen is open.
        llTopMenu.visibility = if (hasLogin()) View.VISIBLE else View.GONE
    }

    private fun initComponentClick() {
        findViewById<ConstraintLayout>(ViewIds.viewMenuAccountInformation)
            .setOnClickListener {
                val intent = Intent(this, ProfileSettingAccountInfoActivity::class.java)
                startActivity(intent)
            }

        findViewById<ConstraintLayout>(ViewIds.viewMenuPrivacyPolicy)
            .setOnClickListener {
                openUrl("https://portal.example/about-us/privacy")
            }

        findViewById<ConstraintLayout>(ViewIds.viewMenuTalvaRel)
            .setOnClickListener {
                val intent = Intent(this, TalvaRelActivity::class.java)
                startActivity(intent)
            }

        findViewById<ConstraintLayout>(ViewIds.viewMenuLanguage)
            .setOnClickListener {
                val intent = Intent(this, ProfileSettingLanguageActivity::class.java)
                startActivity(intent)
            }

        findViewById<ConstraintLayout>(ViewIds.viewMenuBlockedUser)
            .setOnClickListener {
                // Unlike the other rows, this one adds FLAG_ACTIVITY_NEW_TASK to its intent.
                val intBlock = Intent(this, BlockedUsersActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intBlock)
            }

        findViewById<ConstraintLayout>(ViewIds.viewMenuTermCondition)
            .setOnClickListener {
                openUrl("https://portal.example/about-us/tnc")
            }
    }

    private fun openUrl(url: String) {
        // Uses a default builder with no toolbar color or other options set.
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        // Uri.parse does not check the string, so a malformed URL fails only when it is launched.
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    private fun ensureLoginHelper() {
        if (loginHelper == null) {
            loginHelper = CredentialManager(this)
        }
    }

    private fun hasLogin(): Boolean {
        ensureLoginHelper()
        // ensureLoginHelper has just assigned the helper, so it is non-null here.
        return loginHelper!!.hasValidSession()
    }

}
