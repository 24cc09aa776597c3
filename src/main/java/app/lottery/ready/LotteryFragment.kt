package app.lottery.ready

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.privovio.shaogaoinvoice.R
import databinding.FragmentLotteryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lottery "ready" page (MainActivity opens it when the period is drawn): counts the member's
 * invoices of the period, fetches the prized ones, then after [RewardCountdownTimer] opens the
 * prize or no-prize dialog.
 */
class LotteryFragment : DialogFragment() {

    companion object {
        const val TAG = "LotteryFragment"
    }

    @JvmField
    var binding: FragmentLotteryBinding? = null

    @JvmField
    var countDownTimer: CountDownTimer? = null

    private val viewModel: LotteryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLotteryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.count.observe(viewLifecycleOwner, ReadyMessageObserver(this, viewModel))
        viewModel.invoiceModelListLiveData.observe(viewLifecycleOwner, StartTimerObserver(this, viewModel))
        // Status 77: the carrier's verify code changed at the platform, so the count can't be had.
        viewModel.alertData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.lottery_carrier_alert, Toast.LENGTH_LONG).show()
            dismiss()
        }
        if (savedInstanceState == null) viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        binding = null
    }
}
