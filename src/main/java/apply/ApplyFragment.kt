package apply

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.bind.BindActivity
import tracking.Tracker

/**
 * The carrier page before the login: a member with a mobile barcode carrier binds it (BindActivity, as
 * login.ActionClickListener's default kind opens it), one without opens the platform's application page
 * (as app.ui.handlers.ActionClickListener's default kind does); both listeners stay out with other screens'
 * branches.
 */
class ApplyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_apply, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tracker = Tracker.holder.getTracker()
        view.findViewById<View>(R.id.bt_apply_enter)!!.setOnClickListener {
            tracker.firebaseAnalytics?.logEvent("apply_enter", Bundle())
            startActivity(Intent(requireContext(), BindActivity::class.java))
        }
        view.findViewById<View>(R.id.bt_apply_not)!!.setOnClickListener {
            tracker.firebaseAnalytics?.logEvent("apply_not", Bundle())
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mof_apply_carrier_url))))
        }
    }
}
