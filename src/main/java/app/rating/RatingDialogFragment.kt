package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.databinding.DialogFragmentRatingBinding

import org.koin.android.ext.android.inject

class RatingDialogFragment : DialogFragment() {

    companion object

    private var binding: DialogFragmentRatingBinding? = null

    private val viewModel: RatingViewModel by inject()

    /**
     * 創建對話框視圖。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFragmentRatingBinding.inflate(inflater, container, false)
        // binding is non-null only between onCreateView and onDestroyView.
        return binding!!.root
    }

    /**
     * 當對話框啟動時調整視圖大小。
     */
    override fun onStart() {
        super.onStart()
        // dialog and window are null when the fragment is not shown as a dialog. The transparent
        // background leaves only the full-screen layout visible.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    /**
     * 當視圖創建後進行的操作。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so observation stops at onDestroyView.
        viewModel.result.observe(viewLifecycleOwner) { }

        binding!!.apply {
            root.setOnClickListener { }

            btnILike.setOnClickListener { }

            tvBanana.setOnClickListener { }
        }
    }

    /**
     * 當視圖銷毀時進行的操作。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view; clearing binding drops the view references.
        binding = null
    }
}
