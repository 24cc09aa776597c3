/*
 * Writes the date picked in a date dialog into the manual-entry date field, formatted as
 * year/month/day with zero-padded month and day.
 */
package manual;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ui.ManualBinding;

public final class ManualDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ManualFragment fragment;

    public ManualDateSetListener(ManualFragment manualFragment) {
        this.fragment = manualFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        ManualFragment manualFragment = this.fragment;
        Intrinsics.checkNotNullParameter(manualFragment, "this$0");
        ManualBinding manualBinding = manualFragment.binding;
        Intrinsics.checkNotNull(manualBinding);
        TextView textView = manualBinding.dateText;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
        // Starts from the current instant, so only the year, month and day are replaced; the time
        // of day stays but the format drops it.
        Calendar calendar = (Calendar) Calendar.getInstance(Locale.TAIWAN).clone();
        // The picker's month is zero-based, which is what Calendar.set expects, so i2 + 1 - 1
        // passes it through unchanged.
        calendar.set(i, i2 + 1 - 1, i3);
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(formatDate)");
        textView.setText(format);
    }
}
