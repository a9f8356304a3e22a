package app.event

/** The row types of the settings list. */
enum class ArrowClickListener { TEXT, Radio }
