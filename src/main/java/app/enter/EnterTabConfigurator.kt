package app.enter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.privovio.shaogaoinvoice.R

/** Titles of the Enter tab's pages: 0 manual entry, 1 QR scan. */
class EnterTabConfigurator(private val fragment: EnterFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.enter_tab_manual else R.string.enter_tab_scan)
    }
}
