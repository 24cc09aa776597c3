package app.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.privovio.shaogaoinvoice.R

/**
 * Page changes of the guest bind host. The callers pass R8's defaults bits ([mask]): bit 3 and 4 of
 * [addFragment] and bit 2 and 3 of [showFragment] stand for the container and the back-stack flag
 * left at their defaults (the host's page container; back returns to the page under an added one).
 */
object NavigationHelper {
    /** Shows [fragment] in place of the host's page, under [tag]. */
    @JvmStatic
    fun showFragment(activity: AppCompatActivity, fragment: Fragment, tag: String, containerId: Int, addToBackStack: Boolean, mask: Int) {
        activity.supportFragmentManager.commit {
            replace(if (mask and 4 != 0 || containerId == 0) R.id.container_fragmentContainerView else containerId, fragment, tag)
            if (mask and 8 == 0 && addToBackStack) addToBackStack(tag)
        }
    }

    /** Adds [to] over [from], under [tag]. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, from: Fragment, to: Fragment, tag: String, containerId: Int, addToBackStack: Boolean, mask: Int) {
        activity.supportFragmentManager.commit {
            hide(from)
            add(if (mask and 8 != 0 || containerId == 0) R.id.container_fragmentContainerView else containerId, to, tag)
            if (mask and 16 != 0 || addToBackStack) addToBackStack(tag)
        }
    }
}
