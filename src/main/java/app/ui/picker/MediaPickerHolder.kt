package app.ui.picker

/** Hands the config to MediaPickerActivity, which takes it at start. */
object MediaPickerHolder {
    /**
     * A static field: it keeps the config, and whatever its callback captures, until set to null.
     */
    var config: MediaPickerConfig? = null
}
