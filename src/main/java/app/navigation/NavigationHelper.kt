package app.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.privovio.shaogaoinvoice.R

/** Page changes of the guest bind host. */
object NavigationHelper {
    /**
     * Shows [fragment] in the host's page container in place of the page there, under [tag]; with
     * [addToBackStack] back returns to that page. [flags] and [mask] are the call's defaults bits.
     */
    @JvmStatic
    fun showFragment(activity: AppCompatActivity, fragment: Fragment, tag: String, flags: Int, addToBackStack: Boolean, mask: Int) {
        activity.supportFragmentManager.commit {
            replace(R.id.container_fragmentContainerView, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }
    }
}
