package app.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** The compress format a file name's extension asks for. */
fun String.format(): Bitmap.CompressFormat =
    if (endsWith(".jpg", true) || endsWith(".jpeg", true)) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG

/** Saves the picture into the public album [album] (Android 10 and up) under [fileName]. */
fun Bitmap.saveBitmap(context: Context, fileName: String, album: String) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // Below Android 10 the column is absent and the picture goes to the default album.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + album)
        }
    }
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    context.contentResolver.openOutputStream(uri)?.use { compress(fileName.format(), 100, it) }
}
