package action

/** What the login host does on opening its login page: a registry page or the Facebook sign-in at once. */
enum class LoginAction {
    OPEN_REGISTRY_CELLPHONE,
    OPEN_REGISTRY_EMAIL,
    FACEBOOK_SIGN_IN,
}
