/*
 * Holds two named Koin qualifiers so that two bindings of one type can coexist. A lookup matches
 * only when it passes a qualifier with the same name.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

public final class ForgotPasswordKeys {
    public static final ForgotPasswordKeys INSTANCE = null;
    public static final Qualifier forgotPasswordEmailKey = QualifierKt.named("forgot_password_email");
    public static final Qualifier forgotPasswordCellphoneKey = QualifierKt.named("forgot_password_cellphone");
}
