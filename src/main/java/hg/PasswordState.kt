package hg

/** Receiver of the cellphone reset-password VM's state blocks; it holds nothing. */
class PasswordState
