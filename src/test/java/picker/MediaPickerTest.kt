/*
 * Runs MediaPickerActivity against an SQLite-backed ContentProvider registered under
 * MediaStore.AUTHORITY, so the picker's MediaStore queries read rows the test inserts. The single
 * test inserts six files and sets MediaPickerHolder.config with audio and video types and a result
 * callback. It then follows the activity through the permission request and grant, the first load,
 * a folder switch and one tap on the grid. The picker loads off the main thread, so idleUntil
 * pumps the main looper until the grid has items.
 */
package picker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.picker.PickerInfo
import app.ui.picker.MediaPickerConfig
import app.ui.picker.MediaPickerHolder
import com.draritia.genie.App
import com.draritia.genie.picker.MediaPickerActivity
import com.draritia.genie.picker.data.MediaPickerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The media picker over a MediaStore the test fills: permission, types and limits, folders, selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MediaPickerTest {

    /** The device's media table as MediaStore.Files serves it, in SQLite. */
    class FakeMediaStore : ContentProvider() {
        /**
         * An in-memory database (create(null)) with one files table whose columns match the values
         * inserted below; it is built on the first query or insert.
         */
        private val db by lazy {
            SQLiteDatabase.create(null).apply {
                execSQL("create table files (_id integer primary key, _data text, _display_name text, date_added integer, " +
                    "media_type integer, mime_type text, _size integer, width integer, height integer, duration integer)")
            }
        }
        override fun onCreate() = true
        /**
         * The uri is ignored, so every uri under this authority reads the same table; projection,
         * selection, args and sort go straight to SQLite.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            db.query("files", projection, selection, args, null, null, sort)
        /**
         * Appends the new row id to the request uri; db.insert returns -1 on failure, and that
         * would be appended as it is.
         */
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
        override fun getType(uri: Uri) = null
        /**
         * Delete and update change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Unlike LoginTesting.waitFor this never throws: after 500 rounds of about 10 ms it just
     * returns, and the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun asksListsByFolderAndHandsBackTheChoice() {
        // 1024 × 1024 = 1,048,576 bytes.
        val mb = 1024L * 1024
        val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Each Media is destructured by position into path, type, mime, size and seconds; the
        // types use MediaStore's media_type values (1 image, 2 audio, 3 video).
        for ((path, type, mime, size, seconds) in listOf(
            Media("/sdcard/DCIM/Camera/talk.mp4", 3, "video/mp4", 20 * mb, 60),
            Media("/sdcard/Music/song.mp3", 2, "audio/mpeg", 5 * mb, 200),
            Media("/sdcard/DCIM/Camera/photo.jpg", 1, "image/jpeg", 2 * mb, 0),
            Media("/sdcard/Movies/long.mp4", 3, "video/mp4", 50 * mb, 1000),
            Media("/sdcard/Movies/huge.mp4", 3, "video/mp4", 400 * mb, 100),
            Media("/sdcard/Music/empty.mp3", 2, "audio/mpeg", 0, 10),
        )) {
            store.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                // date_added takes the seconds value, and duration is stored in milliseconds (for
                // example 60 s becomes 60,000).
                put("_data", path); put("_display_name", path.substringAfterLast('/')); put("date_added", seconds)
                put("media_type", type); put("mime_type", mime); put("_size", size); put("duration", seconds * 1000L)
            })
        }
        val picked = mutableListOf<PickerInfo?>()
        MediaPickerHolder.config = MediaPickerConfig().apply {
            mediaTypes = arrayListOf(MediaPickerType.Audio(900, 300), MediaPickerType.Video(900, 300))
            // Records the last picked item on each result.
            onResult = { _, _, last, _ -> picked += last; false }
        }
        val controller = Robolectric.buildActivity(MediaPickerActivity::class.java).setup()
        val activity = controller.get()
        // the picker asks for the media permissions and waits; granted, it loads
        val permissions = arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The picker has asked but has had no answer yet, so the no-permission group is still
        // visible.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        assertEquals(View.VISIBLE, activity.viewBinding.noPermissionGroup.visibility)
        shadowOf(activity.application).grantPermissions(*permissions)
        // Robolectric does not deliver the result by itself, so the permissions are granted and
        // the result is passed by hand with the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        idleUntil { activity.mediaAdapter.itemCount > 0 }
        // Of six rows only these two remain: the image is not one of the configured types, and
        // long.mp4, huge.mp4 and empty.mp3 are left out by the picker's limits. song.mp3
        // (date_added 200) comes before talk.mp4 (date_added 60).
        assertEquals(listOf("song.mp3", "talk.mp4"), activity.mediaAdapter.items.map { it.title })
        assertEquals("全部文件", activity.viewBinding.tvFolder.text)
        // the folder list switches the grid to one folder
        activity.viewBinding.folderNameView.performClick()
        assertTrue(activity.folderPopup.isShowing)
        // Picks the Camera folder by its index; indexOfFirst would give -1 if no such folder
        // existed.
        activity.folderPopup.performItemClick(activity.folderAdapter.folders.indexOfFirst { it.folderName == "Camera" })
        assertEquals("Camera", activity.viewBinding.tvFolder.text)
        // Camera holds photo.jpg and talk.mp4, but only talk.mp4 passes the type filter.
        assertEquals(listOf("talk.mp4"), activity.mediaAdapter.items.map { it.title })
        // one tap picks (max one) and hands the choice back
        shadowOf(Looper.getMainLooper()).idle()
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // The grid is measured and laid out at 1080×1920 so that it has view holders for
        // findViewHolderForAdapterPosition to return.
        val grid = activity.viewBinding.recyclerView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The callback received the tapped file's path, and the picker then finishes.
        assertEquals(listOf("/sdcard/DCIM/Camera/talk.mp4"), picked.map { it?.path })
        assertTrue(activity.isFinishing)
    }

    /**
     * One row's values; seconds serves as both date_added and the duration.
     */
    private data class Media(val path: String, val type: Int, val mime: String, val size: Long, val seconds: Int)
}
