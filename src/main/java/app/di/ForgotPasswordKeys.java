package app.di;

public final class ForgotPasswordKeys {
    public static final ForgotPasswordKeys INSTANCE = null;
    /**
     * Each string must match wherever the same key is used.
     */
    public static final dq.b_2 forgotPasswordEmailKey = e.c_2.u("forgot_password_email");
    public static final dq.b_2 forgotPasswordCellphoneKey = e.c_2.u("forgot_password_cellphone");
}
