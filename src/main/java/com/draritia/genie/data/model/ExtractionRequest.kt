/*
 * Describes a request to extract content either from a video link or from a local file. It checks
 * that the fields needed for its type are filled in, maps a failed check to a localized prompt,
 * and can be passed between components as a Parcelable. writeToParcel and createFromParcel must
 * keep the same field order: type name, link, path, file name.
 */
package com.draritia.genie.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.draritia.genie.R
import java.util.regex.Pattern

/**
 * 提取请求数据类
 */
data class ExtractionRequest(
    val type: ExtractionType,
    val videoLink: String? = null,
    val filePath: String? = null,
    val fileName: String? = null
) : Parcelable {

    enum class ExtractionType {
        VIDEO_LINK,
        LOCAL_FILE
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(videoLink)
        parcel.writeString(filePath)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int = 0

    /**
     * 校验请求参数是否有效
     */
    fun isValid(): Boolean {
        return when (type) {
            ExtractionType.VIDEO_LINK -> {
                !videoLink.isNullOrBlank() && containsValidHttpUrl(videoLink)
            }
            ExtractionType.LOCAL_FILE -> {
                // For local files, both path and name must be non-blank, and videoLink is ignored.
                !filePath.isNullOrBlank() && !fileName.isNullOrBlank()
            }
        }
    }

    /**
     * 从任意文本中检测是否包含有效的HTTP/HTTPS链接
     */
    private fun containsValidHttpUrl(text: String): Boolean {
        val pattern = Pattern.compile(
            "https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(text)
        // find() accepts any matching substring, unlike matches(), which would require the whole
        // text to be a URL.
        return matcher.find()
    }

    /**
     * 获取校验错误信息
     */
    fun getErrorMessage(context: Context?): String {
        return when (type) {
            ExtractionType.VIDEO_LINK -> {
                when {
                    // With a null context, each branch returns an empty string instead of a
                    // message.
                    videoLink.isNullOrBlank() -> context?.getString(R.string.toast_input_video_link) ?: ""
                    !containsValidHttpUrl(videoLink) -> {
                        context?.getString(R.string.toast_invalid_video_link) ?: ""
                    }
                    else -> context?.getString(R.string.toast_input_video_link) ?: ""
                }
            }
            ExtractionType.LOCAL_FILE -> {
                context?.getString(R.string.toast_select_audio_video_file) ?: ""
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExtractionRequest> {
        override fun createFromParcel(parcel: Parcel): ExtractionRequest {
            return ExtractionRequest(
                type = ExtractionType.valueOf(parcel.readString()!!),
                videoLink = parcel.readString(),
                filePath = parcel.readString(),
                fileName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtractionRequest?> = arrayOfNulls(size)
    }
}
