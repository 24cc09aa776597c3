package login.ui

/** The name the registry pages give the binding of their loading include. */
typealias ReedSolomonDecoder = IncludedLayoutBinding
