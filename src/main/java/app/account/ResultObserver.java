package app.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import tracking.Tracker;
import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginErrorType;
import errors.MissingInstanceException;
import app.parameters.ParameterHolder.KeyValue;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import ui.PersonalBinding;

import ui.personal.PersonalFragment;

/**
 * kind picks the branch and the expected types of owner and value: 0 is RegistryCellphoneFragment
 * with LoginErrorType, 1 is LaunchActivity with Throwable, and anything else is PersonalFragment
 * with Boolean.
 */
public final class ResultObserver implements Observer {

    public final int kind;

    public final Object owner;

    public ResultObserver(Object owner, int kind) {

        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {

        switch (kind) {

            case 0: {

                RegistryCellphoneFragment fragment = (RegistryCellphoneFragment) owner;
                LoginErrorType errorType = (LoginErrorType) value;
                // A null error type shows nothing.
                if (errorType != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The keyboard is hidden first, and only while the fragment has an
                        // activity.
                        ViewUtils.hideSoftKeyboard(activity, null, 1);
                    }
                    SelectionDialogFragment dialogFragment = new SelectionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("almeVia_dialogTypeKey", errorType.dialogType);
                    bundle.putBoolean("almeVia_isSuccessKey", false);
                    bundle.putString("almeVia_apiAction", "DEFAULT");
                    dialogFragment.setArguments(bundle);
                    // The fragment receives the dialog's callbacks.
                    dialogFragment.callback = fragment;
                    dialogFragment.show(fragment.getParentFragmentManager(), "Error_CustomDialog", true);
                }

                break;
            }

            case 1: {

                LaunchActivity activity = (LaunchActivity) owner;
                Throwable error = (Throwable) value;
                // value must not be null here, since getMessage on a null Throwable throws
                // NullPointerException.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();

                break;
            }

            default: {

                PersonalFragment fragment = (PersonalFragment) owner;
                Boolean changed = (Boolean) value;
                // A null Boolean throws on unboxing. Only true logs the event and reloads the head
                // image.
                if (changed) {
                    // Tracker must exist, otherwise this throws before the image reloads.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Iterable parameters = ql.u_2.z;
                    Bundle bundle = new Bundle();
                    for (KeyValue keyValue : (Iterable<KeyValue>) parameters) {
                        bundle.putString(keyValue.getKey(), keyValue.getValue());
                    }
                    FirebaseAnalytics analytics = tracker.firebaseAnalytics;
                    if (analytics != null) {
                        analytics.logEvent("personal_photo_change", bundle);
                    }
                    RequestManager requestManager = Glide.with(fragment);
                    String path = fragment.getViewModel().repository.preferenceStore.preferences
                            .getString("head_image_path", "");
                    RequestBuilder<Drawable> requestBuilder = requestManager.load(path);
                    PersonalBinding binding = fragment.binding;
                    requestBuilder.into(binding.headImage);
                }

                break;
            }
        }
    }
}
