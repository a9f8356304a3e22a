/*
 * Holds one media item's metadata and is Serializable, so instances can be written with Java
 * serialization.
 */
package app.picker

import android.net.Uri
import java.io.Serializable

data class PickerInfo(
    @JvmField val id: Long,
    @JvmField val path: String?,
    @JvmField val title: String?,
    @JvmField val size: Long,
    @JvmField val mimeType: MimeTypeRegistry,
    @JvmField val createTime: Long,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val duration: Long,
    @JvmField val uri: Uri?,
) : Serializable {
    /**
     * This is declared outside the constructor, so it is left out of equals, hashCode, copy and
     * toString.
     */
    @JvmField
    var name: String? = null
}
