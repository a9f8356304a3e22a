package picker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.draritia.genie.App
import com.draritia.genie.picker.data.MediaPickerType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The picker's query over a MediaStore that the test fills: types, size and duration limits, folders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MediaPickerTest {

    /** The device's media table as MediaStore.Files serves it, in SQLite. */
    class FakeMediaStore : ContentProvider() {
        private val db by lazy {
            SQLiteDatabase.create(null).apply {
                execSQL("create table files (_id integer primary key, _data text, _display_name text, date_added integer, " +
                    "media_type integer, mime_type text, _size integer, width integer, height integer, duration integer)")
            }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            db.query("files", projection, selection, args, null, null, sort)
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun listsTheConfiguredMediaByFolder() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mb = 1024L * 1024
        for ((path, type, mime, size, seconds) in listOf(
            Media("/sdcard/DCIM/Camera/talk.mp4", 3, "video/mp4", 20 * mb, 60),
            Media("/sdcard/Music/song.mp3", 2, "audio/mpeg", 5 * mb, 200),
            Media("/sdcard/DCIM/Camera/photo.jpg", 1, "image/jpeg", 2 * mb, 0),
            Media("/sdcard/Movies/long.mp4", 3, "video/mp4", 50 * mb, 1000),
            Media("/sdcard/Movies/huge.mp4", 3, "video/mp4", 400 * mb, 100),
            Media("/sdcard/Music/empty.mp3", 2, "audio/mpeg", 0, 10),
        )) {
            activity.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put("_data", path); put("_display_name", path.substringAfterLast('/')); put("date_added", seconds)
                put("media_type", type); put("mime_type", mime); put("_size", size); put("duration", seconds * 1000L)
            })
        }
        val vm = MediaPickerViewModel()
        vm.loadMedia(activity, listOf(MediaPickerType.Audio(900, 300), MediaPickerType.Video(900, 300)))
        for (i in 0 until 500) {
            if (vm.folderLiveData.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("song.mp3", "talk.mp4"), vm.mediaLiveData.value!!.map { it.title })
        val folders = vm.folderLiveData.value!!
        assertEquals(listOf("all", "/sdcard/Music/song.mp3", "/sdcard/DCIM/Camera/talk.mp4"), folders.map { it.path })
        vm.selectFolder(folders.first { it.folderName == "Camera" })
        assertEquals(listOf("talk.mp4"), vm.mediaLiveData.value!!.map { it.title })
    }

    private data class Media(val path: String, val type: Int, val mime: String, val size: Long, val seconds: Int)
}
