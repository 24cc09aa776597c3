/*
 * Draws a home-screen widget that shows the stored carrier barcode as a Code 39 image with its
 * text, on a card whose colour a subclass may choose. onUpdate reads the barcode and the colour
 * from the app's preferences file, builds one RemoteViews for the subclass's layout and pushes it
 * to every placed instance. barcodeBitmap paints the bars black on that same card colour. update
 * lets app code refresh all placed instances of one provider class at any time by creating that
 * provider and calling its onUpdate directly.
 */
package com.privovio.shaogaoinvoice.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.privovio.shaogaoinvoice.R;

import app.preference.PreferenceStore;

/**
 * A home-screen widget that shows the member's e-invoice carrier barcode (Code 39) from the app's
 * preferences; the three carrier widgets differ in layout and in the card colour they take.
 */
public abstract class CarrierWidget extends AppWidgetProvider {

    /** The widget's layout. */
    protected abstract int layoutId();

    /** The colour of the card behind the barcode. */
    protected int cardColor(Context context, SharedPreferences preferences) {
        // The default, used by the two large widgets, which do not override it; the preferences
        // are passed in only for subclasses that pick a colour from a stored setting.
        return context.getColor(R.color.orange_fff6be);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The preferences file is named after PreferenceStore's simple class name and opened in
        // private mode; reads then go through the store's preferences field.
        SharedPreferences preferences = new PreferenceStore(context.getSharedPreferences(
                PreferenceStore.class.getSimpleName(), Context.MODE_PRIVATE)).preferences;
        // A missing key gives the empty string, which takes the no-barcode branch below.
        String barcode = preferences.getString("barcode", "");
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId());
        // The same colour fills the card and the bitmap's background, so the barcode image blends
        // into the card.
        int background = cardColor(context, preferences);
        views.setInt(R.id.widget_carrier_card, "setBackgroundColor", background);
        // With no barcode, the text shows the placeholder message and the image is hidden;
        // otherwise the image is made visible again, since a RemoteViews update may follow an
        // earlier hidden state.
        if (barcode == null || barcode.isEmpty()) {
            views.setTextViewText(R.id.widget_carrier_tv_barcode, context.getString(R.string.carrier_widget_no_barcode));
            views.setViewVisibility(R.id.widget_carrier_iv_barcode, View.GONE);
        } else {
            views.setTextViewText(R.id.widget_carrier_tv_barcode, barcode);
            views.setImageViewBitmap(R.id.widget_carrier_iv_barcode, barcodeBitmap(barcode, background));
            views.setViewVisibility(R.id.widget_carrier_iv_barcode, View.VISIBLE);
        }
        // One RemoteViews serves every id; an empty array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /** The barcode in Code 39: black bars on the card colour. */
    static Bitmap barcodeBitmap(String barcode, int background) {
        // 600 by 150 are size hints; the loops below read the matrix's own width and height rather
        // than assuming them.
        BitMatrix matrix = new Code39Writer().encode(barcode, BarcodeFormat.CODE_39, 600, 150, null);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major: pixel (x, y) sits at x + y * width, so with width 600 the pixel at (3, 2) is
        // index 1203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[x + y * width] = matrix.get(x, y) ? Color.BLACK : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride width match the row-major layout of pixels.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Updates every placed widget of this provider (after a bind, a style or a mascot change). */
    public static void update(Context context, Class<? extends CarrierWidget> provider) {
        // Asks the manager for the ids of every placed widget of this exact provider class.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
        try {
            // Needs a no-argument constructor, which the final subclasses have implicitly; a
            // reflective failure is rethrown unchecked instead of being swallowed.
            provider.getDeclaredConstructor().newInstance().onUpdate(context, manager, ids);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
