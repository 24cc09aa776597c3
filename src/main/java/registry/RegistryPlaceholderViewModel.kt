package registry

import androidx.lifecycle.ViewModel

/** The keyless registry view model AccountModule registers (built as ui.emptystate.EmptyStateViewModel); no page asks for it here. */
open class RegistryPlaceholderViewModel : ViewModel()
