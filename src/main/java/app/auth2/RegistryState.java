package app.auth2;

import app.dialog3.AccountProvider;
import kotlin.jvm.internal.Intrinsics;
import usecase.PasswordStrengthRestrictionUseCase;

public final class RegistryState {

    public Object accountType;

    public Object cachedValue;

    public final Object passwordStrengthUseCase;

    // Only the default selected by the mask is applied; the use case argument is not read.
    public RegistryState(PasswordStrengthRestrictionUseCase passwordStrengthRestrictionUseCase, int defaultsMask) {
        // Bit 1 of the mask supplies the use case; without it null reaches the check.
        PasswordStrengthRestrictionUseCase useCase = (defaultsMask & 1) != 0 ? new PasswordStrengthRestrictionUseCase() : null;
        Intrinsics.checkNotNullParameter(useCase, "passwordStrengthRestrictionUseCase");
        this.passwordStrengthUseCase = useCase;
        // Account type starts as cellphone; cachedValue stays null.
        this.accountType = AccountProvider.CELLPHONE;
    }
}
