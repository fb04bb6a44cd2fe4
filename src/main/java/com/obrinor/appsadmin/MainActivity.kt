/*
 * Shows a horizontal ViewPager2 of app-list fragments and keeps it in step with action-bar tabs in
 * both directions. The companion builds two position-keyed maps once, when the class loads: one
 * holds tab titles and one holds fragment classes. The min-version page is present only on N and
 * above. onCreate inflates the layout, loads the banner ad, attaches the adapter and then builds
 * the tabs. onDestroy tears the ad down. adHelper must be assigned before onCreate runs.
 */
package com.obrinor.appsadmin

import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.apps.AdBannerController
import app.apps.DetailsFragment
import app.apps.MessagingAppsFragment
import app.apps.MinSdkAppsFragment
import app.apps.SummaryFragment
import app.apps.TargetSdkAppsFragment
import base.BaseActivity
import databinding.ActivityMainBinding
import javax.inject.Provider
import kotlin.reflect.KClass

private typealias MenuItemHandler = (item: ActionBar.Tab, ft: FragmentTransaction) -> Unit

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Page position to fragment class. Its keys must match titleIds, so that every position
         * below pageCount has both a title and a fragment.
         */
        private val fragments: Map<Int, KClass<out Fragment>>
        private val titleIds: Map<Int, Int>
        /**
         * Derived from titleIds: 5 pages on N and above, 4 below. The adapter and the tab loop
         * both read it, so they always agree.
         */
        private val pageCount: Int

        init {
            titleIds = buildMap {
                put(0, R.string.large_heap)
                put(1, R.string.push_notification)
                put(2, R.string.target_version)
                put(3, R.string.debug)
                // min sdk tab is added only on N and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    put(4, R.string.min_version)
                }
            }

            // Uses the same SDK check as titleIds, so the two maps always hold the same keys.
            fragments = buildMap {
                put(0, SummaryFragment::class)
                put(1, MessagingAppsFragment::class)
                put(2, TargetSdkAppsFragment::class)
                put(3, DetailsFragment::class)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    put(4, MinSdkAppsFragment::class)
                }
            }

            pageCount = titleIds.size
        }

        /**
         * Fills a LinkedHashMap through the builder lambda, so entries keep their insertion order.
         */
        private fun <K, V> buildMap(builder: MutableMap<K, V>.() -> Unit): Map<K, V> {
            val map = LinkedHashMap<K, V>()
            map.builder()
            return map
        }
    }

    lateinit var activityMainBinding: ActivityMainBinding

    /**
     * Lateinit and read in both onCreate and onDestroy, so it must be set before onCreate or get()
     * throws.
     */
    lateinit var adHelper: Provider<AdBannerController>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(activityMainBinding.root)
        adHelper.get().loadAd()

        val viewPager = activityMainBinding.viewPager
        viewPager.adapter = FragmentsAdapter()
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Called after the adapter is set, but tab count comes from pageCount rather than from the
        // adapter.
        setupTabs(viewPager)

        (application as AdminApplication).logEvent("HomeActivityLaunchEvent")
    }

    override fun onDestroy() {
        adHelper.get().destroy()
        super.onDestroy()
    }

    private fun setupTabs(pager: ViewPager2) {
        // With no support action bar the block is skipped: no tabs are shown, but the pager still
        // swipes.
        supportActionBar?.run {
            // create tabs
            setNavigationMode(ActionBar.NAVIGATION_MODE_TABS)

            val menuItemHandler: MenuItemHandler = { tab, _ ->
                // select page when clicking tabs
                pager.currentItem = tab.position
            }
            // Keeps each tab under its page position, so the page callback can find the tab for a
            // swiped page.
            val actions = SparseArray<ActionBar.Tab>()
            for (i in 0 until pageCount) {
                actions.put(i, newTab().apply {
                    // requireNotNull cannot fail here, because pageCount equals titleIds.size and
                    // the keys run 0 to n-1.
                    setText(getString(requireNotNull(titleIds[i])))
                    setTabListener(object : ActionBar.TabListener {
                        override fun onTabUnselected(tab: ActionBar.Tab, ft: FragmentTransaction) {}
                        override fun onTabReselected(tab: ActionBar.Tab, ft: FragmentTransaction) {}
                        override fun onTabSelected(tab: ActionBar.Tab, ft: FragmentTransaction) {
                            menuItemHandler(tab, ft)
                        }
                    })
                    addTab(this)
                })
            }

            // Swiping selects the matching tab, and tab clicks move the pager through
            // menuItemHandler.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // For example, swiping to page 2 selects the target-version tab.
                    selectTab(actions[position])
                }
            })
        }
    }

    private inner class FragmentsAdapter : FragmentStateAdapter(this@MainActivity) {
        override fun getItemCount() = pageCount
        override fun createFragment(position: Int): Fragment {
            // Positions from the adapter stay below pageCount, so every one has an entry.
            val fragmentClass = fragments[position] ?: throw NullPointerException("Unexpected null type for " + KClass::class.java)
            // Reflective creation needs each fragment class to have a public no-argument
            // constructor.
            return fragmentClass.java.newInstance()
        }
    }
}
