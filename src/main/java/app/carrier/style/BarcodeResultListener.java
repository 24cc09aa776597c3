/*
 * Serves two roles. As a fragment result listener it records a barcode action event through the
 * shared tracker. As a JSON object parser it turns one thread object into a ThreadInfo. Neither
 * entry point keeps instance state, so the two static instances behave the same.
 */
package app.carrier.style;

import android.os.Bundle;
import android.support.v4.media.ConcatHelper;
import android.util.JsonReader;

import androidx.fragment.app.FragmentResultListener;

import checks.Checks;

import com.privovio.shaogaoinvoice.ui.main.home.style.StyleActivity;

import encoding.DataEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import jsonnames.JsonNames;

import reportjson.ReportJsonTransform;

import reportmodel.ReadOnlyList;
import reportmodel.ThreadInfo;

import tracking.Tracker;

import errors.MissingInstanceException;

import trackingevent.ActionEvent;

public final class BarcodeResultListener
        implements FragmentResultListener, ReportJsonTransform.JsonObjectParser {

    public static final BarcodeResultListener instance = new BarcodeResultListener();

    public static final BarcodeResultListener fallbackInstance = new BarcodeResultListener();

    @Override
    public void onFragmentResult(final String requestKey, final Bundle bundle) {
        try {
            int styleFlag = StyleActivity.styleFlag;
            Checks.requireParameter(requestKey, "$noName_0");
            Checks.requireParameter(bundle, "$noName_1");

            // A null Tracker.instance is treated as an error here, not as a skipped event, so the
            // caller gets a MissingInstanceException.
            if (Tracker.instance == null) {
                throw new MissingInstanceException(null, 1);
            } else {
                Tracker tracker = Tracker.instance;
                Checks.requireNotNull(tracker);
                tracker.track(new ActionEvent("barcode", 1));
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, checked or not, so the interface method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object parse(final JsonReader jsonReader)
            throws IOException {
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ReadOnlyList frames = null;
        // Keys may come in any order, and a repeated key overwrites its local. Unknown keys are
        // skipped along with their whole value, nested or not. Each continue resumes this while
        // loop, not the switch.
        while (jsonReader.hasNext()) {
            switch (JsonNames.nextName(jsonReader)) {
                case "frames": {
                    ArrayList list = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        list.add(ReportJsonTransform.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    // The whole array is read before it is wrapped, so an empty array still gives
                    // a non-null list and counts as present.
                    frames = new ReadOnlyList<>(list);
                    continue;
                }
                case "name": {
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                }
                case "importance":
                    importance = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        String missing;
        // Every absent field is collected before failing, so one message lists them all; for
        // example, an object with only importance gives "Missing required properties: name
        // frames".
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = ConcatHelper.concat(missing, " importance");
        }
        if (frames == null) {
            missing = ConcatHelper.concat(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(ConcatHelper.concat("Missing required properties:", missing));
        }
        return new ThreadInfo(name, importance, frames, null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable is what propagates.
        throw (T) thrown;
    }
}
