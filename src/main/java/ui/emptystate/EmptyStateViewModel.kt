package ui.emptystate

import registry.RegistryPlaceholderViewModel

/** What EmptyStateViewModelDefinition builds for [RegistryPlaceholderViewModel]: no state, no behaviour. */
class EmptyStateViewModel : RegistryPlaceholderViewModel()
