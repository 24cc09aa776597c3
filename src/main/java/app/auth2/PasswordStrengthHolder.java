/*
 * Holds one password-strength restriction use case, created fresh by either constructor.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;
import usecase.PasswordStrengthRestrictionUseCase;

public final class PasswordStrengthHolder {

    public final PasswordStrengthRestrictionUseCase passwordStrengthUseCase;

    public PasswordStrengthHolder() {
        PasswordStrengthRestrictionUseCase useCase = new PasswordStrengthRestrictionUseCase();
        this.passwordStrengthUseCase = useCase;
    }

    // Only the default selected by the mask is applied; the use case argument is not read.
    public PasswordStrengthHolder(PasswordStrengthRestrictionUseCase passwordStrengthRestrictionUseCase, int defaultsMask) {
        // Only bit 1 of the mask decides the value: an odd mask such as 1 builds a new use case,
        // while an even mask such as 0 leaves null, which the check on the next line rejects by
        // throwing.
        PasswordStrengthRestrictionUseCase useCase = (defaultsMask & 1) != 0 ? new PasswordStrengthRestrictionUseCase() : null;
        Intrinsics.checkNotNullParameter(useCase, "passwordStrengthRestrictionUseCase");
        this.passwordStrengthUseCase = useCase;
    }
}
