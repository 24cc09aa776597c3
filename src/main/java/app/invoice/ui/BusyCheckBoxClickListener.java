/*
 * Click handler for a dialog button. When the given check box is ticked, it stores the current
 * time under "last_show_mof_busy" in the preference store reached through the fragment's view
 * model; then it dismisses the dialog either way.
 */
package app.invoice.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import java.util.Calendar;

import app.preference.PreferenceStore;

public final class BusyCheckBoxClickListener implements View.OnClickListener {
  public final CheckBox checkBox;

  public final InvoiceFragment fragment;

  public final Dialog dialog;

  public BusyCheckBoxClickListener(CheckBox checkBox, InvoiceFragment fragment, Dialog dialog) {
    this.checkBox = checkBox;
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    if (this.checkBox.isChecked()) {
      PreferenceStore preferenceStore = this.fragment.getViewModel().getInvoiceUseCase().sharedPreferences;
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      SharedPreferences.Editor editor = preferenceStore.preferences.edit();
      editor.putLong("last_show_mof_busy", timeInMillis);
      // apply writes asynchronously, so dismissing the dialog does not wait for the disk write.
      editor.apply();
    }
    this.dialog.dismiss();
  }
}
