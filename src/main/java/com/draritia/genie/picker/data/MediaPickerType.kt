/*
 * Describes which kind of media the picker accepts and its limits, as parcelable subtypes for
 * images, videos and audio. Each subtype writes its two int fields to a Parcel, and its CREATOR
 * reads them back in the same order, so writer and reader must change together.
 */
package com.draritia.genie.picker.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 媒体选择-媒体类型
 *
 */
abstract class MediaPickerType : Parcelable {

    /** 图片类型
     * @param maxSize 最大尺寸
     * @param needCrop 是否需要剪切
     * */
    data class Image(val maxSize: Int, val needCrop: Boolean) : MediaPickerType() {
        /**
         * Lists needCrop before maxSize, the reverse of the constructor order.
         */
        override fun toString(): String {
            return "Image(needCrop=$needCrop, maxSize=$maxSize)"
        }

        /**
         * Replaces the generated hash with needCrop*31+maxSize while equals still compares both
         * fields, so equal objects keep equal hashes; for example needCrop=true (hash 1231) and
         * maxSize=1024 give 1231*31+1024 = 39185.
         */
        override fun hashCode(): Int {
            return needCrop.hashCode() * 31 + maxSize.hashCode()
        }

        /**
         * needCrop goes first as 1 or 0, then maxSize; ImageCreator reads them in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (needCrop) 1 else 0)
            dest.writeInt(maxSize)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = ImageCreator()
        }

        class ImageCreator : Parcelable.Creator<Image> {
            override fun createFromParcel(`in`: Parcel): Image {
                // Any nonzero int reads as true, matching the 1 or 0 written above.
                val needCrop = `in`.readInt() != 0
                val maxSize = `in`.readInt()
                // The constructor takes maxSize first even though the parcel holds needCrop first.
                return Image(maxSize, needCrop)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** 视屏类型
     * @param maxDuration 最大时长
     * @param maxSize 最大尺寸
     * */
    data class Video(val maxDuration: Int, val maxSize: Int) : MediaPickerType() {
        /**
         * Video, like Audio, writes maxDuration before maxSize, and VideoCreator reads back in
         * that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(maxDuration)
            dest.writeInt(maxSize)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Video> = VideoCreator()
        }

        class VideoCreator : Parcelable.Creator<Video> {
            override fun createFromParcel(`in`: Parcel): Video {
                val maxDuration = `in`.readInt()
                val maxSize = `in`.readInt()
                return Video(maxDuration, maxSize)
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** 音频类型
     * @param maxDuration 最大时长
     * @param maxSize 最大尺寸
     * */
    data class Audio(val maxDuration: Int, val maxSize: Int) : MediaPickerType() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(maxDuration)
            dest.writeInt(maxSize)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Audio> = AudioCreator()
        }

        class AudioCreator : Parcelable.Creator<Audio> {
            override fun createFromParcel(`in`: Parcel): Audio {
                // Read order matches writeToParcel: maxDuration first, then maxSize.
                val maxDuration = `in`.readInt()
                val maxSize = `in`.readInt()
                return Audio(maxDuration, maxSize)
            }

            override fun newArray(size: Int): Array<Audio?> {
                return arrayOfNulls(size)
            }
        }
    }

}
