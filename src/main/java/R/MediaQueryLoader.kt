/*
 * Loads MediaStore rows for the picker. buildQuery turns a bundle of MediaPickerType entries into
 * one selection over the external Files table, and parseCursor turns the rows the CursorLoader
 * returns into PickerInfo objects. The column list in poj is used by both steps, so every column
 * parseCursor reads must stay in it. buildQuery must run before the loader loads, because it sets
 * the URI, projection, selection, arguments and newest-first sort order. asLoader hands callers of
 * the CursorSource interface the same instance that buildQuery configured.
 */
package R

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.loader.content.CursorLoader
import app.picker.MimeTypeRegistry
import app.picker.PickerInfo
import app.util.FileUtils
import com.draritia.genie.picker.data.MediaPickerType
import java.io.File
import java.util.Arrays

/**
 * Acts as both the CursorLoader and its own CursorSource: it configures its query in buildQuery
 * and converts the resulting cursor in parseCursor.
 */
@SuppressLint("StaticFieldLeak")
class MediaQueryLoader(context: Context) : CursorLoader(context),
    CursorSource {
    @JvmField
    val TAG: String = "MediaLoader"
    /**
     * Columns requested from MediaStore. parseCursor looks each one up with getColumnIndexOrThrow
     * outside its per-row try, so dropping a column makes the whole parse throw before any row is
     * read.
     */
    @JvmField
    val poj = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.DURATION,
    )

    /**
     * Path prefixes whose files parseCursor drops. While the array is empty, none() is true for
     * every path, so no file is excluded.
     */
    @JvmField
    val excludePrefixes = arrayOf<String>(
    )

    /**
     * Returns null only for a null cursor; otherwise it returns a list in cursor order, which is
     * newest first under the sort from buildQuery, and the list may be empty. Each row is read
     * inside its own try, so a failing row is logged and skipped and the rest of the list is still
     * built.
     */
    override fun parseCursor(cursor: Cursor?): ArrayList<PickerInfo>? {
        if (cursor != null) {
            val list = ArrayList<PickerInfo>()
            
            // 获取列索引
            val columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val columnIndexPath = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val columnIndexDisplayName = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val columnIndexDateAdded = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val columnIndexMediaType = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val columnIndexMimeType = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val columnIndexWidth = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
            val columnIndexHeight = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
            val columnIndexDuration = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            
            // 遍历游标获取媒体文件信息
            while (cursor.moveToNext()) {
                // If DATA is null on Android 10 or later, the row passes the check below and
                // reaches path!!, which throws; the catch logs it and the loop moves to the next
                // row.
                try {
                    val path = cursor.getString(columnIndexPath)

                    // 在 Android 10 之前的版本，检查文件路径是否为空
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && TextUtils.isEmpty(path)) {
                        continue
                    }

                    // 根据 excludePrefixes 过滤掉不符合条件的文件路径
                    if (path != null && !excludePrefixes.none { path.startsWith(it) }) {
                        continue
                    }
                    val id = cursor.getLong(columnIndexId)
                        val mediaSize = cursor.getLong(columnIndexSize)
                        val mediaType = cursor.getInt(columnIndexMediaType)
                        val mimeType = cursor.getString(columnIndexMimeType)

                        // 使用单一的处理逻辑处理所有媒体类型（图片、视频、音频）
                        var uri = when (mediaType) {
                            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                                // The media type picks the matching collection, e.g. an image row
                                // with id 42 becomes the Images external content URI with /42
                                // appended. Rows of any other type leave through the continue in
                                // the else branch.
                                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                            }
                            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                            }
                            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> {
                                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                            }
                            else -> {
                                Log.w(TAG, "未知的媒体类型: $mediaType for path: $path")
                                continue
                            }
                        }

                        // When FileUtils.shouldUseFileUri() is true, the content URI is replaced
                        // by a file URI built from the DATA path.
                        if (FileUtils.shouldUseFileUri()) {
                            uri = Uri.fromFile(File(path))
                        }

                        // MIME strings that are not in the registry fall back to the registry's
                        // unknown entry.
                        val mimeInfo = MimeTypeRegistry.byMimeType.value[mimeType]
                            ?: MimeTypeRegistry.Defaults.instance.unknown

                        // 创建并添加 PickerInfo 对象
                        val file = PickerInfo(
                            id = id,
                            path = path!!,
                            title = cursor.getString(columnIndexDisplayName),
                            size = mediaSize,
                            mimeType = mimeInfo,
                            createTime = cursor.getLong(columnIndexDateAdded),
                            width = cursor.getInt(columnIndexWidth),
                            height = cursor.getInt(columnIndexHeight),
                            duration = cursor.getLong(columnIndexDuration),
                            uri = uri
                        )
                        // name holds the parent folder name, e.g.
                        // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera; a path with no
                        // parent gives an empty string.
                        file.name = File(path).parentFile?.name ?: ""
                        list.add(file)
                } catch (e: Exception) {
                    Log.e(TAG, "解析媒体信息出错: ${e.message}", e)
                }
            }
            
            Log.d(TAG, "解析完成，获取到 ${list.size} 个媒体文件")
            return list
        }
        return null
    }

    /**
     * Rebuilds the query only when the bundle carries a media_types list; otherwise the loader
     * keeps whatever URI and selection it already had. Each requested type adds one parenthesised
     * AND group, and the groups are joined with OR. selectionArgs are appended in the same order
     * as the ? placeholders (image, then video, then audio), which keeps each argument bound to
     * its own placeholder.
     */
    override fun buildQuery(bundle: Bundle?) {
        if (bundle != null) {
            val mediaTypes = bundle.getParcelableArrayList<Parcelable>("media_types")
            if (mediaTypes != null) {
                val selectionConditions = mutableListOf<String>()
                val selectionArgs = mutableListOf<String>()

                // 处理图片类型
                mediaTypes.filterIsInstance<MediaPickerType.Image>()
                    .firstOrNull()?.let { image ->
                        val conditions = mutableListOf<String>()
                        conditions.add("${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
                        selectionArgs.add(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
                        
                        // 添加文件大小过滤，确保不会有空文件
                        conditions.add("${MediaStore.MediaColumns.SIZE} > 0")
                        
                        // 如果设置了最大文件大小限制
                        if (image.maxSize > 0) {
                            conditions.add("${MediaStore.MediaColumns.SIZE} <= ?")
                            // maxSize is in megabytes: 5 becomes 5 * 1024 * 1024 = 5242880 bytes.
                            // The 1024L keeps the product in Long.
                            selectionArgs.add("${1024L * 1024 * image.maxSize}")
                        }
                        selectionConditions.add("(${conditions.joinToString(" AND ")})")
                    }

                // 处理视频类型
                mediaTypes.filterIsInstance<MediaPickerType.Video>()
                    .firstOrNull()?.let { video ->
                        val conditions = mutableListOf<String>()
                        conditions.add("${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
                        selectionArgs.add(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
                        
                        // 添加文件大小过滤，确保不会有空文件
                        conditions.add("${MediaStore.MediaColumns.SIZE} > 0")
                        
                        if (video.maxSize > 0) {
                            conditions.add("${MediaStore.MediaColumns.SIZE} <= ?")
                            selectionArgs.add("${1024L * 1024L * video.maxSize}")
                        }
                        if (video.maxDuration > 0) {
                            conditions.add("${MediaStore.MediaColumns.DURATION} <= ?")
                            // maxDuration is multiplied by 1000 to match DURATION, which
                            // MediaStore stores in milliseconds, so 60 becomes 60000.
                            selectionArgs.add("${video.maxDuration * 1000L}")
                        }
                        // With Video maxSize 50 and maxDuration 60, this adds the group
                        // (media_type = ? AND _size > 0 AND _size <= ? AND duration <= ?) with
                        // three arguments: the video type, 52428800 and 60000.
                        selectionConditions.add("(${conditions.joinToString(" AND ")})")
                    }

                // 处理音频类型
                mediaTypes.filterIsInstance<MediaPickerType.Audio>()
                    .firstOrNull()?.let { audio ->
                        val conditions = mutableListOf<String>()
                        conditions.add("${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
                        selectionArgs.add(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO.toString())
                        
                        // 添加文件大小过滤，确保不会有空文件
                        conditions.add("${MediaStore.MediaColumns.SIZE} > 0")
                        
                        if (audio.maxSize > 0) {
                            conditions.add("${MediaStore.MediaColumns.SIZE} <= ?")
                            selectionArgs.add("${1024L * 1024 * audio.maxSize}")
                        }
                        if (audio.maxDuration > 0) {
                            conditions.add("${MediaStore.MediaColumns.DURATION} <= ?")
                            selectionArgs.add("${audio.maxDuration * 1000L}")
                        }
                        selectionConditions.add("(${conditions.joinToString(" AND ")})")
                    }

                // 使用 MediaStore.Files 的 external 内容 URI 统一查询媒体文件
                setUri(MediaStore.Files.getContentUri("external"))
                setProjection(poj)
                setSelection(selectionConditions.joinToString(" OR "))
                setSelectionArgs(selectionArgs.toTypedArray())
                // Newest additions come first, and parseCursor keeps this order in the list it
                // builds.
                setSortOrder("${MediaStore.MediaColumns.DATE_ADDED} DESC")
                
                // 输出查询条件日志
                Log.d(TAG, "构建查询: URI=${getUri()}")
                Log.d(TAG, "Selection='${getSelection()}'")
                Log.d(TAG, "Args=${Arrays.toString(getSelectionArgs())}")
            }
        }
    }

    // 实现接口，提供适当的返回值
    override fun asLoader(): MediaQueryLoader {
        return this
    }
}
