/*
 * Full-screen dialog with a transparent background that takes a nickname and submits it through
 * NicknameViewModel. Tapping the root view or cancel closes it. Confirm passes the text field's
 * current content to changeNickName, and the dialog closes only when changeNickNameResult reports
 * true, so a failed change leaves it open. The binding exists from onCreateView until
 * onDestroyView, where it is cleared.
 */
package app.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.privovio.shaogaoinvoice.R
import org.koin.android.ext.android.inject
import ui.DialogFragmentNicknameBinding

class NicknameDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: DialogFragmentNicknameBinding? = null
    private val viewModel: NicknameViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentNicknameBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is not added
        // twice when the view is re-created.
        viewModel.changeNickNameResult.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                // Allowing state loss avoids the exception that dismiss would raise after the
                // state has been saved.
                dismissAllowingStateLoss()
            }
        }
        binding!!.apply {
            root.setOnClickListener {
                dismissAllowingStateLoss()
            }
            dialogFragNicknameTvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            dialogFragNicknameTvConfirm.setOnClickListener {
                val nickName = dialogFragNicknameEtText.text.toString()
                viewModel.changeNickName(nickName)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
