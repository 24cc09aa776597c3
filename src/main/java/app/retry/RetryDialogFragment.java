package app.retry;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.privovio.shaogaoinvoice.R;

/** Shown on the carrier bind page after the third failed e-invoice platform login. */
public final class RetryDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_retry_message)
                .setPositiveButton(R.string.dialog_retry_ok, null)
                .create();
    }
}
