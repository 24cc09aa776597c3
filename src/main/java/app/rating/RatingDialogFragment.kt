/*
 * Shows a full-screen rating dialog with two choices. Each choice reports itself to the parent
 * fragment manager by request key, opens the matching URL and asks the view model to unlock a
 * mission. The dialog closes on a backdrop tap or when the view model's result emits.
 */
package app.rating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope

import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.databinding.DialogFragmentRatingBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import zenlerex.ZenleRex

class RatingDialogFragment : DialogFragment() {

    companion object

    /**
     * This is non-null only between onCreateView and onDestroyView, and it is cleared there so the
     * destroyed view hierarchy is not kept.
     */
    private var binding: DialogFragmentRatingBinding? = null

    val viewModel: RatingViewModel by viewModel()

    /**
     * 創建對話框視圖。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFragmentRatingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * 當對話框啟動時調整視圖大小。
     */
    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once the dialog is created, so the full-screen
        // transparent sizing is done here.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    /**
     * 當視圖創建後進行的操作。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any emitted value dismisses the dialog, and the state-loss variant avoids a crash after
        // state has been saved.
        viewModel.result.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }

        binding!!.apply {
            root.setOnClickListener { dismiss() }

            btnILike.setOnClickListener { rate("TAG_PLAY_STORE", "market://details?id=" + requireContext().packageName) }

            tvBanana.setOnClickListener { rate("TAG_GOOGLE_FORM", getString(R.string.app_rating_url)) }
        }
    }

    /**
     * Tells the opener which way the member rated, opens that page, and unlocks the rating mission
     * (BANANA06) either way.
     */
    private fun rate(requestKey: String, url: String) {
        // The bundle is empty, so the listener can tell the two choices apart only by their
        // request key.
        parentFragmentManager.setFragmentResult(requestKey, Bundle())
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // This runs on the view model's scope so the call outlives the dialog, and the empty
        // handler discards any exception.
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { viewModel.unlockMission(ZenleRex.BANANA06.index) }
    }

    /**
     * 當視圖銷毀時進行的操作。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
