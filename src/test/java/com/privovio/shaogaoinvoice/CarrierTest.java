/*
 * Checks the carrier display parts without launching the app's screens. The home-screen widgets
 * are driven through Robolectric's ShadowAppWidgetManager and the PreferenceStore shared
 * preferences. CarrierStyleAdapter is checked inside a bare RecyclerView, and MoneyLoginModel
 * through a Parcel round trip. Widgets only change after CarrierWidget.update is called for their
 * class, so preferences are written first. The adapter's list is measured and laid out by hand
 * after each submitList, because the assertions read its child views.
 */
package com.privovio.shaogaoinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.shaogaoinvoice.ui.widget.CarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.LargeVerticalCarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.MediumCarrierWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.carrier.style.CarrierStyleAdapter;
import app.model.CarrierGroupModel;
import app.model.CarrierModel;
import app.model.MoneyLoginModel;
import app.preference.PreferenceStore;
import carriermodel.CarrierStyleModel;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CarrierTest {

    @Test
    public void carrierWidgetsShowTheBarcodeOnceBoundAndTheChosenCardStyle() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int medium = widgets.createWidget(MediumCarrierWidget.class, R.layout.widget_medium_carrier);
        int large = widgets.createWidget(LargeVerticalCarrierWidget.class, R.layout.widget_large_vertical_carrier);
        // Before any barcode is stored, the medium widget shows its unbound text in the barcode
        // field.
        TextView text = widgets.getViewFor(medium).findViewById(R.id.widget_carrier_tv_barcode);
        assertEquals("尚未綁定載具", text.getText().toString());

        // The widgets read the SharedPreferences file named after PreferenceStore's simple class
        // name. commit writes synchronously, so the updates below already see the barcode and
        // style code 2.
        context.getSharedPreferences(PreferenceStore.class.getSimpleName(), Context.MODE_PRIVATE).edit()
                .putString("barcode", "/AB+1234").putInt("medium_carrier_style_code", 2).commit();
        // Each widget class is updated on its own; idling the looper lets posted work finish
        // before the views are read.
        CarrierWidget.update(context, MediumCarrierWidget.class);
        CarrierWidget.update(context, LargeVerticalCarrierWidget.class);
        ShadowLooper.idleMainLooper();

        // Both widget sizes must show the barcode as text and as a visible image backed by a
        // bitmap.
        for (int id : new int[] {medium, large}) {
            View view = widgets.getViewFor(id);
            assertEquals("/AB+1234", ((TextView) view.findViewById(R.id.widget_carrier_tv_barcode)).getText().toString());
            ImageView barcode = view.findViewById(R.id.widget_carrier_iv_barcode);
            assertEquals(View.VISIBLE, barcode.getVisibility());
            assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
        }
        // stored 2 is the third card style; the large widget keeps the plain card
        assertEquals(context.getColor(R.color.carrier_style_3),
                ((ColorDrawable) widgets.getViewFor(medium).findViewById(R.id.widget_carrier_card).getBackground()).getColor());
        assertEquals(context.getColor(R.color.orange_fff6be),
                ((ColorDrawable) widgets.getViewFor(large).findViewById(R.id.widget_carrier_card).getBackground()).getColor());
    }

    @Test
    public void styleCardsDrawTheBarcodeInCode39MarkTheChosenOneAndTheLockedOnes() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<CarrierStyleModel> clicked = new ArrayList<>();
        // The click callback is a Kotlin function seen from Java, so it returns Unit.INSTANCE. The
        // second argument is the barcode text that every card shows.
        CarrierStyleAdapter adapter = new CarrierStyleAdapter(model -> {
            clicked.add(model);
            return Unit.INSTANCE;
        }, "/AB+1234");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Kept as second so the click can be checked by identity. In the expected arrays below,
        // the last flag marks the chosen card and the middle flag the locked one.
        CarrierStyleModel second = new CarrierStyleModel(2, false, true);
        adapter.submitList(Arrays.asList(new CarrierStyleModel(1, false, false), second, new CarrierStyleModel(3, true, false)));
        ShadowLooper.idleMainLooper();
        // Exact 1080 by 4000 specs leave room for all three cards, so all three are children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getChildCount());

        // Per position, only the locked third card shows its label and overlay, and only the
        // chosen second card has a black background.
        int[] lockVisibility = {View.GONE, View.GONE, View.VISIBLE};
        int[] background = {Color.TRANSPARENT, Color.BLACK, Color.TRANSPARENT};
        for (int i = 0; i < 3; i++) {
            View card = list.getChildAt(i);
            assertEquals("/AB+1234", ((TextView) card.findViewById(R.id.vh_carrier_style_tv_barcode)).getText().toString());
            assertEquals(lockVisibility[i], card.findViewById(R.id.vh_carrier_style_tv_locked).getVisibility());
            assertEquals(lockVisibility[i], card.findViewById(R.id.vh_carrier_style_v_opacity).getVisibility());
            assertEquals(background[i], ((CardView) card.findViewById(R.id.vh_carrier_style_cv_carrier))
                    .getCardBackgroundColor().getDefaultColor());
            Bitmap bars = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.vh_carrier_style_iv_barcode)).getDrawable()).getBitmap();
            // Code 39 starts with the '*' guard: a bar first, quiet zone of the card colour around it
            assertEquals(activity.getColor(R.color.orange_fff6be), bars.getPixel(0, 0));
            // Scans the top pixel row for the first black bar, which must start within the first
            // quarter of the width. For example, a 400 px bitmap needs its first bar before x 100.
            int firstBar = 0;
            while (bars.getPixel(firstBar, 0) != Color.BLACK) firstBar++;
            assertEquals(true, firstBar < bars.getWidth() / 4);
        }
        // One tap on the second card's CardView hands exactly that model to the callback, once.
        list.getChildAt(1).findViewById(R.id.vh_carrier_style_cv_carrier).performClick();
        assertEquals(1, clicked.size());
        assertSame(second, clicked.get(0));
        // the choice moves to style 1 (as the style screen reloads its list): both changed cards rebind
        List<CarrierStyleModel> chosen = Arrays.asList(new CarrierStyleModel(1, false, true), new CarrierStyleModel(2, false, false), new CarrierStyleModel(3, true, false));
        // With animations off, rebound cards are read without an animation in progress. submitList
        // diffs off the main thread, so the loop idles until the current list is the very object
        // submitted, for at most 200 rounds of 10 ms.
        list.setItemAnimator(null);
        adapter.submitList(chosen);
        for (int i = 0; i < 200 && adapter.getCurrentList() != chosen; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The moved choice shows after the relayout: the first card turns black and the second
        // transparent.
        assertEquals(Color.BLACK, ((CardView) list.getChildAt(0).findViewById(R.id.vh_carrier_style_cv_carrier)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.TRANSPARENT, ((CardView) list.getChildAt(1).findViewById(R.id.vh_carrier_style_cv_carrier)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void aLoginParcelsWithOrWithoutItsCarrierGroupAndReadsBackEqual() {
        CarrierGroupModel group = new CarrierGroupModel("/AB+1234", "3J0002", Arrays.asList(
                new CarrierModel("/AB+1234", "手機條碼", "3J0002"), new CarrierModel("AB12345678901234", "悠遊卡", "1K0001")),
                200, "h1", "ok", "0.5");
        // The same login is written once with the group and once with null, so both forms of the
        // carrier group in the parcel are read back.
        for (CarrierGroupModel carriers : new CarrierGroupModel[] {group, null}) {
            MoneyLoginModel login = new MoneyLoginModel("token", "/AB+1234", carriers, "0912345678", "", 0, 1, "/AB+1234", 200, 1209600, 7);
            Parcel parcel = Parcel.obtain();
            login.writeToParcel(parcel, 0);
            // A string written after the model must still read back after it. That proves
            // createFromParcel consumes exactly what writeToParcel wrote, with or without the
            // group.
            parcel.writeString("next");
            parcel.setDataPosition(0);
            MoneyLoginModel read = MoneyLoginModel.CREATOR.createFromParcel(parcel);
            // Read-back models must be equal to and hash like the written ones.
            assertEquals(login, read);
            assertEquals(login.hashCode(), read.hashCode());
            assertEquals("next", parcel.readString());
            parcel.recycle();
        }
        // The round trips leave the original group's two carriers in place.
        assertEquals(2, group.carriers.size());
    }
}
