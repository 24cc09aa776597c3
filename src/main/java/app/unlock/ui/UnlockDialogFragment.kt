/*
 * Shows a full-screen dialog that lists the ZenleRexModel items passed in its arguments and sends
 * them to UnlockViewModel when the button is pressed. onCreate reads the list, onCreateView builds
 * the view binding by hand, and onViewCreated sets up the grid, message, observer and click
 * handler. The dialog closes itself when unlockState turns to Success. The fragment must be
 * created with ARG_BANANA_LIST in its arguments, since onViewCreated reads bananaArrayList, which
 * is only set in onCreate.
 */
package app.unlock.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.privovio.shaogaoinvoice.R
import ui.DialogFragmentUnlockBinding
import org.koin.android.ext.android.inject
import zenlerex.ZenleRexModel

class UnlockDialogFragment : DialogFragment() {

    /**
     * Filled only in onCreate; reading it before then, or without arguments, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bananaArrayList: ArrayList<ZenleRexModel>

    /**
     * Created on first access, which is in onViewCreated.
     */
    private val adapter: UnlockAdapter by lazy { UnlockAdapter() }
    private val viewModel: UnlockViewModel by inject()
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * this.
     */
    private var binding: DialogFragmentUnlockBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle has no list under ARG_BANANA_LIST.
            bananaArrayList = it.getParcelableArrayList<ZenleRexModel>(ARG_BANANA_LIST)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_unlock, container, false)
        // Binds each required child view; the id of the first missing one is reported.
        var missingId = R.id.dialog_frag_unlock_btn
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
        if (button != null) {
            // The inflated layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            missingId = R.id.dialog_frag_unlock_cv
            val cardView = ViewBindings.findChildViewById<CardView>(view, missingId)
            if (cardView != null) {
                missingId = R.id.dialog_frag_unlock_rv
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (recyclerView != null) {
                    missingId = R.id.dialog_frag_unlock_tv_message
                    val messageView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (messageView != null) {
                        missingId = R.id.dialog_frag_unlock_tv_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (titleView != null) {
                            binding = DialogFragmentUnlockBinding(
                                root,
                                button,
                                root,
                                cardView,
                                recyclerView,
                                messageView,
                                titleView
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds the id of that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Filling both dimensions with a transparent window background makes the dialog cover
            // the screen.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.dialogFragUnlockRv.let {
            // One item gets a single column; any other count, including zero, gets two columns.
            it.layoutManager = if (bananaArrayList.size == 1) {
                GridLayoutManager(it.context, 1)
            } else {
                GridLayoutManager(it.context, 2)
            }
            it.adapter = adapter
        }

        // The item count fills the string's placeholder, e.g. three items give 3.
        binding!!.dialogFragUnlockTvMessage.text = getString(R.string.dialog_frag_unlock_tv_msg,bananaArrayList.size)

        // Only Success closes the dialog; any other state leaves it open.
        viewModel.unlockState.observe(viewLifecycleOwner, Observer {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            when(it){
                UnlockState.Success -> {
                    dismiss()
                }

                else -> {

                }
            }
        })

        binding!!.dialogFragUnlockBtn.setOnClickListener {
            // A single item is archived alone; several are sent together as serials.
            if (bananaArrayList.size == 1) {
                val temp = bananaArrayList[0]
                viewModel.sendSerials(listOf(temp))
            }else {
                viewModel.sendSerials(bananaArrayList)
            }
        }
        adapter.submitList(bananaArrayList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after its view is destroyed.
        binding = null
    }

    companion object {

        /**
         * Key under which the caller puts the parcelable list in the fragment arguments.
         */
        const val ARG_BANANA_LIST = "ARG_BANANA_LIST"
    }
}
