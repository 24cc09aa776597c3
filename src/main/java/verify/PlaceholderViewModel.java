/*
 * Concrete view model with no behavior: submit and retry do nothing, buildRequest returns null,
 * the dialog arguments are an empty array, and both message getters return the same string
 * resource.
 */
package verify;

import com.privovio.shaogaoinvoice.R;

import app.analytics.event.CustomEvent;

public final class PlaceholderViewModel extends BaseLoginViewModel {
    @Override
    public void submitCode(String code) {
    }

    @Override
    public CustomEvent buildRequest() {
        return null;
    }

    @Override
    public Object[] getDialogArgs() {
        return new Object[0];
    }

    @Override
    public int getErrorMessageRes() {
        return R.string.almevia_empty_string;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.almevia_empty_string;
    }
}
