package R

import android.database.Cursor
import android.os.Bundle
import androidx.loader.content.Loader
import app.picker.PickerInfo

/** A media query: builds itself from the loader's arguments, is the loader, and reads its rows. */
interface CursorSource {
    /**
     * The bundle may be null; these are the loader's arguments.
     */
    fun buildQuery(bundle: Bundle?)

    fun asLoader(): Loader<Cursor>

    /**
     * Accepts a null cursor, and the result may be null.
     */
    fun parseCursor(cursor: Cursor?): ArrayList<PickerInfo>?
}
