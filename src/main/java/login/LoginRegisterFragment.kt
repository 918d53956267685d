/*
 * Shows a two-page pager, email login followed by email registration, with a tab strip above it.
 * onViewCreated sets the host activity's default background, attaches the pager adapter, and then
 * links tabs to pages through TabLayoutMediator, which titles each tab from translated strings.
 * The selected tab gets a bold font and unselected tabs a semibold one. The font is applied by
 * reaching into the TabLayout's child views, and the first tab is styled bold at setup.
 */
package login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavik.forum.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.presentation.page.login.LoginActivity
import register.email.RegisterEmailFragment

class LoginRegisterFragment : BaseFragment() {

    override fun getContentViewResource(): Int = R.layout.fragment_v3_login_and_register_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as LoginActivity?)?.applyDefaultBackground()
        setupPager()
        // This must follow setupPager, because TabLayoutMediator.attach throws if the pager has no
        // adapter yet.
        setupTabs()
    }

    private fun setupPager() {
        requireView().findViewById<ViewPager2>(R.id.pagerLoginRegister).adapter =
            LoginPagerAdapter(createFragments(), this)
    }

    /**
     * List order fixes page order: index 0 is login and 1 is register, matching tabTitles.
     */
    private fun createFragments(): List<Fragment> =
        listOf(EmailLoginFragment(), RegisterEmailFragment())

    private fun setupTabs() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLoginRegister)
        val pager = requireView().findViewById<ViewPager2>(R.id.pagerLoginRegister)

        TabLayoutMediator(tabLayout, pager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()

        // The listener below is added after attach has already selected tab 0, so that tab is made
        // bold directly.
        styleTabText(true, 0)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTabText(true, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTabText(false, tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // tabTitles rebuilds the list on each call, and position must be 0 or 1.
        tab.text = tabTitles()[position]
    }

    private fun tabTitles(): List<String> = listOf(
        ContentHelper.getTranslation("login_label_sign_in"),
        ContentHelper.getTranslation("register_label_register")
    )

    private fun styleTabText(selected: Boolean, position: Int) {
        val font = if (selected) {
            ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
        } else {
            ResourcesCompat.getFont(requireContext(), com.peldavik.chat.R.font.montserrat_semibold)
        }

        // The tab's text view is the second child of the tab's own layout.
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLoginRegister)
        // The TabLayout's first child is its strip of tab views, indexed by position; each cast
        // throws ClassCastException if that internal layout differs.
        val tabTextView = tabLayout.getChildAt(0)
            .let { it as ViewGroup }
            .getChildAt(position)
            .let { it as LinearLayout }
            .getChildAt(1) as TextView

        tabTextView.typeface = font
    }

    /**
     * Returns the fragments built in createFragments by index, so the page count equals that
     * list's size, two.
     */
    class LoginPagerAdapter(
        private val fragments: List<Fragment>,
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
}
