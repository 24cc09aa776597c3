/*
 * Spinner adapter over a string array whose drop-down rows each show the drawable at the same
 * index to the left of the text.
 */
package app.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Indexed by row position, so it needs an entry for every string in the array; a shorter list
     * makes get throw IndexOutOfBoundsException.
     */
    public List<Drawable> imageDrawableList;

    public ImageSpinnerAdapter(Context context, int resource, int textViewResourceId, String[] stringArray, List<Drawable> imageDrawableList) {
        super(context, resource, textViewResourceId, stringArray);
        this.imageDrawableList = imageDrawableList;
    }

    /**
     * Only the drop-down rows get the image. getView is not overridden, so the closed spinner
     * shows the plain text row.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = super.getDropDownView(position, convertView, parent);
        // If the inflated row is not a TextView, it is returned unchanged with no image.
        TextView textView = view instanceof TextView ? (TextView) view : null;

        if (textView != null) {
            // The drawable is placed at the start position with its intrinsic size, and the other
            // three sides are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    imageDrawableList.get(position), null, null, null);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

}
