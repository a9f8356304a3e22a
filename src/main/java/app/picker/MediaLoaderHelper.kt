/*
 * Connects a LoaderManager to a MediaQueryLoader. On creation the query is built from the loader
 * arguments and the same source is returned as the Loader. When a cursor arrives, it is parsed
 * into items that go to the PickerResultCallback.
 */
package app.picker

import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import R.CursorSource
import R.MediaQueryLoader

internal object MediaLoaderHelper {
    class MediaLoaderCallbacks(
        iCursorLoader: MediaQueryLoader,
        resultCallback: PickerResultCallback,
    ) : LoaderManager.LoaderCallbacks<Cursor> {
        @JvmField
        val cursorSource: CursorSource = iCursorLoader

        @JvmField
        val resultCallback: PickerResultCallback = resultCallback

        override fun onCreateLoader(
            id: Int,
            args: Bundle?,
        ): Loader<Cursor> {
            // The query must be built before asLoader hands the source to the LoaderManager.
            cursorSource.buildQuery(args)
            return cursorSource.asLoader()
        }

        override fun onLoadFinished(
            loader: Loader<Cursor>,
            data: Cursor?,
        ) {
            val items = cursorSource.parseCursor(data)
            resultCallback.onQueryComplete(items)
        }

        /**
         * No cursor is kept here, so reset has nothing to release.
         */
        override fun onLoaderReset(loader: Loader<Cursor>) {}
    }
}
