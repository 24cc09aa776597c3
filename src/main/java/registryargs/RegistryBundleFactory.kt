package registryargs

/** Kept by the e-mail registry verify-code view model; it builds its bundle with bundleOf. */
class RegistryBundleFactory
