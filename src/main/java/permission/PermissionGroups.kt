package permission

import android.Manifest
import android.os.Build

/** The permissions the media picker needs to read the device's audio and video. */
object PermissionGroups {
    /**
     * From Android 13 (API 33) reading media needs the per-type permissions; older versions need
     * READ_EXTERNAL_STORAGE.
     */
    val mediaPermissions: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    val basePermissions: List<String> = emptyList()
}
