package loginevents;

import app.parameters.ParameterHolder;

/**
 * A Facebook login of the host app succeeded. Event "login_success_facebook".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class LoginResultEvent extends ParameterHolder {
    public LoginResultEvent(int type) {
    }

    @Override
    public String getName() {
        return "login_success_facebook";
    }
}
