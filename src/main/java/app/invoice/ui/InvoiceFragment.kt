/*
 * Shows one month's invoice headers. onCreateView inflates the layout and builds InvoiceBinding
 * from its child views, and throws if any of them is missing. onViewCreated sets up the list,
 * observes the view model's LiveData to update the toolbar, totals, loading overlay and list, and
 * attaches the click listeners. It then asks for the selected month's headers. binding is non-null
 * only from a successful onCreateView until onDestroyView.
 */
package app.invoice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.login.ui.Dialogs
import com.privovio.shaogaoinvoice.R
import java.text.DecimalFormat
import com.privovio.shaogaoinvoice.custom.DraggableButton
import ui.InvoiceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvoiceFragment : Fragment() {
  companion object {
    @JvmField
    val TAG: String = InvoiceFragment::class.java.simpleName
  }

  @JvmField
  var binding: InvoiceBinding? = null

  val viewModel: InvoiceViewModel by viewModel()
  
  /**
   * Created on first use and kept for the life of the fragment, so one adapter is reused when the
   * view is recreated.
   */
  private val adapter by lazy { InvoiceHeaderAdapter(ShowHeaderDialogAction(this)) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_invoice, container, false)
    // The id of the view being looked up, reported if it is missing
    var id = R.id.cl_loading
    // A failed lookup leaves the run block with id still naming that view, and control falls
    // through to the throw. Only when all eleven views are found does the block return the view.
    run {
      val cl_loading = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
      id = R.id.frag_guide_toolbar
      val frag_guide_toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
      id = R.id.frag_invoice_btn_left
      val frag_invoice_btn_left = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
      id = R.id.frag_invoice_btn_right
      val frag_invoice_btn_right = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
      id = R.id.frag_invoice_iv_draggable
      val frag_invoice_iv_draggable = ViewBindings.findChildViewById<DraggableButton>(view, id) ?: return@run
      id = R.id.frag_invoice_rv
      val frag_invoice_rv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
      id = R.id.frag_invoice_tv_amount
      val frag_invoice_tv_amount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.frag_invoice_tv_number
      val frag_invoice_tv_number = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.frag_invoice_tv_year_and_month
      val frag_invoice_tv_year_and_month = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.frag_invoice_v1
      val frag_invoice_v1 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
      id = R.id.frag_invoice_v2
      val frag_invoice_v2 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
      // The cast requires the layout's root to be a ConstraintLayout.
      binding = InvoiceBinding(
        view as ConstraintLayout,
        cl_loading,
        frag_guide_toolbar,
        frag_invoice_btn_left,
        frag_invoice_btn_right,
        frag_invoice_iv_draggable,
        frag_invoice_rv,
        frag_invoice_tv_amount,
        frag_invoice_tv_number,
        frag_invoice_tv_year_and_month,
        frag_invoice_v1,
        frag_invoice_v2
      )
      // run is inline, so this returns from onCreateView itself, not just from the block.
      return view
    }
    // For example, if frag_invoice_rv is absent, id still holds R.id.frag_invoice_rv and the
    // message gives its resource name.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, any code that uses binding!! throws until the view is created again.
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // This relies on onCreateView having just set binding.
    binding!!.run {
      frag_invoice_rv.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@InvoiceFragment.adapter
        addOnScrollListener(InvoiceScrollListener(this, this@InvoiceFragment))
      }
    }

    viewModel.run {
      // The same title text goes to both the toolbar and the year-and-month label.
      title.observe(viewLifecycleOwner) { text ->
        binding?.frag_guide_toolbar?.title = text
        binding?.frag_invoice_tv_year_and_month?.text = text
      }

      loading.observe(viewLifecycleOwner) { loading ->
        binding?.cl_loading?.isVisible = loading
      }

      totalAmount.observe(viewLifecycleOwner) { amount ->
        binding?.frag_invoice_tv_amount?.text = getString(R.string.total_amount, DecimalFormat(",###").format(amount))
      }

      totalCount.observe(viewLifecycleOwner) { count ->
        binding?.frag_invoice_tv_number?.text = getString(R.string.total_invoice, count)
      }

      invoices.observe(viewLifecycleOwner) { list ->
        adapter.submitList(list)
        // A null list hides the RecyclerView, the same as an empty one.
        binding?.frag_invoice_rv?.isVisible = list?.isNotEmpty() ?: false
      }

      // this@run is the view model, so the observer gets both the fragment and the view model.
      maintenance.observe(viewLifecycleOwner, PasswordInvalidObserver(this@InvoiceFragment, this@run))

      // Every emission shows the busy dialog, and the emitted value is ignored.
      viewModel.showBusyDialog.observe(viewLifecycleOwner) {
        Dialogs.showBusyDialog(this@InvoiceFragment)
      }

      binding!!.run {
        frag_invoice_btn_left.setOnClickListener(PreviousMonthClickListener(this@InvoiceFragment))

        frag_invoice_btn_right.setOnClickListener(NextMonthClickListener(this@InvoiceFragment))

        frag_invoice_iv_draggable.setOnClickListener(app.account.ActionClickListener(this@InvoiceFragment, 2))
      }
    }

    // The load is requested after all observers are registered, so its results reach the views.
    viewModel.getSelectMonthCloudInvoiceHeaders()
  }
}
