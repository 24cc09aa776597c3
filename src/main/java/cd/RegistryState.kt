package cd

/** Receiver of the cellphone sign-up password VM's state blocks; it holds nothing. */
class RegistryState
