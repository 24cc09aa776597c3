package ui.argument

/** Kept by the e-mail registry success view model; it reads its bundle itself (restoreState). */
class RegistryArgumentReader
