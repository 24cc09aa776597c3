/*
 * Holds the manual-entry form's views, all passed in by the caller. Four inputs are stored under
 * names that differ from their parameters, and the rest keep their parameter names. Nothing here
 * checks which view arrives in which parameter.
 */
package ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_manual (ManualFragment looks the views up). The four input
 * fields go by the names the form's listeners read: amountText (et_code, the random code),
 * dateText (et_date), numbersText (et_invoice_num) and uppercaseText (et_uppercase).
 */
public final class ManualBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnSave;
    public final EditText amountText;
    /**
     * Unlike the other three inputs, dateText is typed as a TextView, so only TextView methods are
     * available through it.
     */
    public final TextView dateText;
    public final EditText numbersText;
    public final EditText uppercaseText;
    public final ConstraintLayout fragScanClInvoice;
    public final ConstraintLayout fragScanClWin;
    public final ImageView fragScanIvWin;
    public final TextView fragScanTvDate;
    public final TextView fragScanTvInvoice;
    public final TextView fragScanTvMsg;
    /**
     * tvDate is a different view from fragScanTvDate and from dateText, even though all three
     * concern the date.
     */
    public final TextView tvDate;
    public final TextView tvHyphen;
    public final TextView tvInvoiceNum;
    public final TextView tvRandomCode;

    /**
     * Sixteen parameters, eight of them TextViews and three each EditText and ConstraintLayout.
     * Same-type arguments in the wrong order still compile, so the call must follow this order.
     */
    public ManualBinding(ConstraintLayout root, AppCompatButton btnSave, EditText etCode, TextView etDate,
                         EditText etInvoiceNum, EditText etUppercase, ConstraintLayout fragScanClInvoice,
                         ConstraintLayout fragScanClWin, ImageView fragScanIvWin, TextView fragScanTvDate,
                         TextView fragScanTvInvoice, TextView fragScanTvMsg, TextView tvDate, TextView tvHyphen,
                         TextView tvInvoiceNum, TextView tvRandomCode) {
        this.root = root;
        this.btnSave = btnSave;
        // amountText receives etCode, the random-code field, not an amount, so code that reads
        // amountText gets the random code.
        this.amountText = etCode;
        this.dateText = etDate;
        this.numbersText = etInvoiceNum;
        this.uppercaseText = etUppercase;
        this.fragScanClInvoice = fragScanClInvoice;
        this.fragScanClWin = fragScanClWin;
        this.fragScanIvWin = fragScanIvWin;
        this.fragScanTvDate = fragScanTvDate;
        this.fragScanTvInvoice = fragScanTvInvoice;
        this.fragScanTvMsg = fragScanTvMsg;
        this.tvDate = tvDate;
        this.tvHyphen = tvHyphen;
        this.tvInvoiceNum = tvInvoiceNum;
        this.tvRandomCode = tvRandomCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
