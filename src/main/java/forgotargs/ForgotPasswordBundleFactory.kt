package forgotargs

/** Kept by the e-mail forgot-password verify-code view model; it builds its bundle with bundleOf. */
class ForgotPasswordBundleFactory
