package manual;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * The manual-entry page's date field (kind 1 of login.LoginActionClickListener, whose other kinds are the
 * login page's, the rating dialog's and the personal tab's): the picker opens on the current date and the
 * chosen date goes to the page through ManualDateSetListener.
 */
public final class ManualDateClickListener implements View.OnClickListener {
    public final ManualFragment fragment;

    public ManualDateClickListener(ManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext());
        datePickerDialog.setOnDateSetListener(new ManualDateSetListener(fragment));
        datePickerDialog.show();
    }
}
