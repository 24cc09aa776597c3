/*
 * Builds the manual invoice entry screen: it inflates the layout, looks up each required child
 * view and packs them into a ManualBinding, throwing if any is missing. onViewCreated fills the
 * date field with today's date and connects three view-model streams and two click listeners to
 * helper classes. showWinToast and showInvoiceToast show overlay panels, and each schedules a
 * coroutine that hides its panel 1.5 seconds later. binding is only non-null between onCreateView
 * and onDestroyView, and every method here dereferences it with !!, so they must run while the
 * view exists.
 */
package manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.privovio.shaogaoinvoice.R
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.ManualBinding

class ManualFragment : Fragment() {

    companion object {
        @JvmField val TAG = ManualFragment::class.java.simpleName
    }


    /**
     * Set only after every lookup in onCreateView succeeds and cleared in onDestroyView, so it is
     * null whenever no view hierarchy exists.
     */
    @JvmField var binding: ManualBinding? = null

    /**
     * Koin resolves this lazily through the delegate on first access.
     */
    val viewModel: ManualViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_manual, container, false)

        // id of the view being looked up, reported when it is missing from the layout
        var id = R.id.btn_save
        // Each step records the id before looking it up, so the first missing view leaves run
        // through return@run with id naming that view. For example, if et_date is absent, id holds
        // R.id.et_date and the exception reports it.
        run {
            val btnSave = ViewBindings.findChildViewById<View>(root, R.id.btn_save) as AppCompatButton? ?: return@run
            id = R.id.et_code
            val etCode = ViewBindings.findChildViewById<View>(root, R.id.et_code) as EditText? ?: return@run
            id = R.id.et_date
            val etDate = ViewBindings.findChildViewById<View>(root, R.id.et_date) as TextView? ?: return@run
            id = R.id.et_invoice_num
            val etInvoiceNum = ViewBindings.findChildViewById<View>(root, R.id.et_invoice_num) as EditText? ?: return@run
            id = R.id.et_uppercase
            val etUppercase = ViewBindings.findChildViewById<View>(root, R.id.et_uppercase) as EditText? ?: return@run
            id = R.id.frag_scan_cl_invoice
            val frag_scan_cl_invoice = ViewBindings.findChildViewById<View>(root, R.id.frag_scan_cl_invoice) as ConstraintLayout? ?: return@run
            id = R.id.frag_scan_cl_win
            val frag_scan_cl_win = ViewBindings.findChildViewById<View>(root, R.id.frag_scan_cl_win) as ConstraintLayout? ?: return@run
            id = R.id.frag_scan_iv_win
            val frag_scan_iv_win = ViewBindings.findChildViewById<View>(root, R.id.frag_scan_iv_win) as ImageView? ?: return@run
            id = R.id.frag_scan_tv_date
            val frag_scan_tv_date = ViewBindings.findChildViewById<View>(root, R.id.frag_scan_tv_date) as TextView? ?: return@run
            id = R.id.frag_scan_tv_invoice
            val frag_scan_tv_invoice = ViewBindings.findChildViewById<View>(root, R.id.frag_scan_tv_invoice) as TextView? ?: return@run
            id = R.id.frag_scan_tv_msg
            val frag_scan_tv_msg = ViewBindings.findChildViewById<View>(root, R.id.frag_scan_tv_msg) as TextView? ?: return@run
            id = R.id.tv_date
            val tv_date = ViewBindings.findChildViewById<View>(root, R.id.tv_date) as TextView? ?: return@run
            id = R.id.tv_hyphen
            val tv_hyphen = ViewBindings.findChildViewById<View>(root, R.id.tv_hyphen) as TextView? ?: return@run
            id = R.id.tv_invoice_num
            val tv_invoice_num = ViewBindings.findChildViewById<View>(root, R.id.tv_invoice_num) as TextView? ?: return@run
            id = R.id.tv_random_code
            val tv_random_code = ViewBindings.findChildViewById<View>(root, R.id.tv_random_code) as TextView? ?: return@run

            // Assumes the layout root is a ConstraintLayout; any other root type fails this cast
            // with ClassCastException.
            val rootLayout = root as ConstraintLayout
            binding = ManualBinding(rootLayout,btnSave,etCode,etDate,etInvoiceNum,etUppercase,
            frag_scan_cl_invoice,frag_scan_cl_win,frag_scan_iv_win,frag_scan_tv_date,frag_scan_tv_invoice,frag_scan_tv_msg,
            tv_date,tv_hyphen,tv_invoice_num,tv_random_code)

            // A non-local return out of the inline run block ends onCreateView here, so the throw
            // below is reached only when a lookup returned null.
            return rootLayout
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views while it stays
        // alive.
        binding = null
    }


    /**
     * stringRes is passed to setBackgroundResource, so it must be a drawable or colour resource;
     * msgType must be a string resource for getString.
     */
    fun showWinToast(stringRes: Int,show: Boolean,date: String,msgType: Int){

        val binding = binding!!
        binding.fragScanClWin.setBackgroundResource(stringRes)
        binding.fragScanTvDate.text = date
        binding.fragScanTvMsg.text = getString(msgType)
        binding.fragScanClWin.visibility = View.VISIBLE
        binding.fragScanIvWin.visibility = if (show) View.VISIBLE else View.GONE
        // Runs in the fragment's lifecycleScope rather than the view's, and hides both the icon
        // and the panel after 1500 ms using the binding captured above.
        lifecycleScope.launch {
            delay(1500)
            binding.fragScanIvWin.visibility = View.GONE
            binding.fragScanClWin.visibility = View.GONE
        }

    }



    fun showInvoiceToast(resId: Int){
        val binding = binding!!
        binding.fragScanTvInvoice.text = getString(resId)
        binding.fragScanClInvoice.visibility = View.VISIBLE
        // The hide coroutine uses the binding captured above and clears the invoice panel after
        // 1500 ms.
        lifecycleScope.launch {
            delay(1500)
            binding.fragScanClInvoice.visibility = View.GONE
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = binding!!

        //default date
        val year = (Calendar.getInstance(Locale.TAIWAN).clone() as Calendar).get(Calendar.YEAR)
        val month = (Calendar.getInstance(Locale.TAIWAN).clone() as Calendar).get(Calendar.MONTH) + 1
        val day = (Calendar.getInstance(Locale.TAIWAN).clone() as Calendar).get(Calendar.DAY_OF_MONTH)
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        // month was shifted to one-based above, so subtracting 1 restores Calendar's zero-based
        // month; a MONTH field of 2 becomes 3 and is set back to 2.
        val sdfcal: Calendar = (Calendar.getInstance(Locale.TAIWAN).clone() as Calendar).apply {set(year, month -1, day) }
        val date = simpleDateFormat.format(sdfcal.time)
        // The shown text uses the yyyy/MM/dd layout that saveInvoiceCoroutine slices by fixed
        // character positions.
        binding.dateText.text = date

        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so
        // they never run against a null binding.
        viewModel.prizeState.observe(viewLifecycleOwner, PutInvoiceObserver(this))

        viewModel.uiEvent.observe(viewLifecycleOwner, AddInvoiceStateObserver(this))

        viewModel.invoiceState.observe(viewLifecycleOwner , ValidationErrorObserver(this))

        binding.dateText.setOnClickListener(ManualDateClickListener(this))

        // The listener receives the current binding directly instead of reading the fragment's
        // field later.
        binding.btnSave.setOnClickListener(ManualSubmitClickListener(binding, this))

    }







}
