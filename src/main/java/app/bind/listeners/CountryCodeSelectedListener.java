/*
 * Shows the flag drawable for the chosen country code: on each selection it loads the typed array
 * of country drawables, takes the entry at the selected position and sets it as the left compound
 * drawable of the selected view when that view is a TextView. The array is loaded afresh and
 * recycled on every selection.
 */
package app.bind.listeners;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;
import com.privovio.shaogaoinvoice.R;

public final class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MemberBindCellphoneInputActivity activity;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // 位置未選擇觸發, 相反於 onItemSelected
    }

    public CountryCodeSelectedListener(MemberBindCellphoneInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        final TypedArray obtainTypedArray = activity.getResources().obtainTypedArray(R.array.cellphone_countryCode_drawables_almevia);
        Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "resources.obtainTypedArr…e_drawables_almevia)");

        // The position indexes the array directly, so the array order must match the adapter's
        // entries; position 2 shows the third drawable.
        final Drawable drawable = obtainTypedArray.getDrawable(i);
        // Views that are not TextViews get no icon, but the array is still recycled.
        TextView textView = view instanceof TextView? (TextView) view: null;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // After recycle the TypedArray must not be touched again, so the drawable is read before
        // this call.
        obtainTypedArray.recycle();
    }
}
