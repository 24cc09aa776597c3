package app.registry

/**
 * The receiver the cellphone registry verify-code view model posts its success in (`with(...)`);
 * it holds nothing.
 */
class RegistryState
