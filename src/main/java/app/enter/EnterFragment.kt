/*
 * Builds a screen with a tab strip above a two-page swipe pager. onCreateView inflates the layout,
 * looks up the tab layout and pager by ID, and keeps them in a binding that lives until
 * onDestroyView. onViewCreated installs the page adapter and links the tabs to the pager. The
 * inner adapter serves a manual-entry page at position 0 and a scan page at every other position.
 * It logs an analytics event each time it builds one of those pages.
 */
package app.enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.parameters.ParameterHolder
import tracking.Tracker
import errors.MissingInstanceException
import com.privovio.shaogaoinvoice.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import invoice.scan.ScanFragment
import manual.ManualFragment
import databinding.FragmentEnterBinding

class EnterFragment : Fragment() {
    /**
     * Set only between a successful onCreateView and onDestroyView; onViewCreated dereferences it
     * with !! and relies on that order.
     */
    private var binding: FragmentEnterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_enter, container, false)
        // Tracks which required view is being looked up, so the error names the first one missing;
        // for example, if tl is found but vp2 is not, the message reports vp2.
        var id = R.id.tl
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tl)
        if (tabLayout != null) {
            id = R.id.vp2
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.vp2)
            if (viewPager != null) {
                // The cast assumes the layout's root is a ConstraintLayout and throws
                // ClassCastException otherwise.
                val newBinding = FragmentEnterBinding(root as ConstraintLayout, tabLayout, viewPager)
                binding = newBinding
                return newBinding.root
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // may outlive its views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.vp2.adapter = EnterPagerAdapter(this)

        // The adapter must already be on the pager here, since TabLayoutMediator.attach throws
        // when the pager has no adapter.
        TabLayoutMediator(binding!!.tl, binding!!.vp2, EnterTabConfigurator(this)).attach()
    }

    inner class EnterPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle)  {

        override fun getItemCount(): Int {
            // Fixed at two pages, matching the two branches in createFragment.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // 記錄分頁點擊事件
                    val tracker = Tracker.instance ?: throw MissingInstanceException()
                    val bundle = Bundle()
                    // The loop runs over an empty list, so the event is always logged with an
                    // empty bundle.
                    for (param in emptyList<ParameterHolder.KeyValue>()) {
                        bundle.putString(param.key, param.value)
                    }
                    val firebaseAnalytics: FirebaseAnalytics? = tracker.firebaseAnalytics
                    // When no analytics instance exists, no event is logged but the page is still
                    // created. A missing Tracker instance throws instead and aborts page creation.
                    firebaseAnalytics?.logEvent("enter_click", bundle)
                    ManualFragment().apply { arguments = Bundle() }
                }
                else -> {
                    // 記錄分頁點擊事件
                    val tracker = Tracker.instance ?: throw MissingInstanceException()
                    val bundle = Bundle()
                    for (param in emptyList<ParameterHolder.KeyValue>()) {
                        bundle.putString(param.key, param.value)
                    }
                    val firebaseAnalytics: FirebaseAnalytics? = tracker.firebaseAnalytics
                    firebaseAnalytics?.logEvent("scan_click", bundle)
                    // Every position other than 0 yields this page, with no arguments set.
                    ScanFragment()
                }
            }
        }
    }
}
