package app.model;

/**
 * Result of a login on the e-invoice platform: the login model, or the error it answered with.
 */
public abstract class LoginResult {

    public static final class LoginSuccess extends LoginResult {
        public final MoneyLoginModel data;

        public LoginSuccess(MoneyLoginModel data) {
            this.data = data;
        }
    }

    public static final class LoginFailure extends LoginResult {
        public final ApiErrorModel error;

        public LoginFailure(ApiErrorModel error) {
            this.error = error;
        }
    }
}
