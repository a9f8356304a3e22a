package app.event

/** Missing in the tree; written from its callers (SettingsItem, TextItem, RadioItem, SettingsAdapter): the row types of the settings list. */
enum class ArrowClickListener { TEXT, Radio }
