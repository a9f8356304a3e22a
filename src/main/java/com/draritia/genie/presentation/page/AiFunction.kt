/*
 * Defines a closed set of AI feature identifiers. Each one is a singleton data object that carries
 * a string tag, and they are grouped under sealed subclasses for writing, extraction, article
 * types, text optimization and text processing, plus a separate sensitive-word leaf. Every leaf
 * implements Parcelable by hand. Its writeToParcel writes one marker int, and its static CREATOR
 * reads that int back and returns the same singleton rather than building a new instance. That
 * keeps identity and equality across a trip through a Bundle or Intent. Because the hierarchy is
 * sealed, a when over AiFunction can be exhaustive, and any new leaf needs its own CREATOR,
 * describeContents and writeToParcel.
 */
package com.draritia.genie.presentation.page

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.draritia.genie.R

/**
 * Abstract root: it declares Parcelable but implements none of its methods, so only the 24 leaf
 * objects below are concrete and parcelable. Parcel looks up CREATOR on the concrete class it
 * recorded, which is why no CREATOR lives here. The tags of all leaves in this file are distinct,
 * so a tag value identifies exactly one leaf.
 */
sealed class AiFunction(
    open val tag: String
) : Parcelable {

    /**
     * Leaf directly under AiFunction with tag "ai_smart_write"; every other leaf repeats its
     * layout. Round trip example: writeToParcel appends the int 1 (four bytes in a Parcel), and
     * createFromParcel consumes those four bytes and hands back AiWrite itself, so the restored
     * value is identical (===) to the one written.
     */
    data object AiWrite : AiFunction("ai_smart_write") {

        // 辅助函数，用于处理Parcel的读取和写入
        private fun AiFunction.AiWrite.writeToParcelBase(dest: Parcel) {
            // The value 1 is never checked on read. It exists only so that writing and reading
            // each move the parcel position by one int, which keeps any later fields in the same
            // parcel aligned.
            dest.writeInt(1) // 写入一个标记
        }

        /**
         * Private, so it is reached only through CREATOR. It must consume exactly what
         * writeToParcelBase wrote, no more and no less.
         */
        private fun readFromParcel(parcel: Parcel): AiFunction.AiWrite {
            parcel.readInt() // 读取标记
            // Returning the singleton instead of a fresh instance keeps identity, so checks such
            // as value == AiFunction.AiWrite or a when branch still match after restoring.
            return AiFunction.AiWrite
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AiFunction.AiWrite> =
            object : Parcelable.Creator<AiFunction.AiWrite> {
                override fun createFromParcel(parcel: Parcel): AiFunction.AiWrite {
                    // Inside the anonymous Creator, a plain this would refer to the Creator
                    // itself, so the label this@AiWrite is needed to reach the object's private
                    // reader.
                    return this@AiWrite.readFromParcel(parcel)
                }

                override fun newArray(size: Int): Array<AiFunction.AiWrite?> {
                    // Every slot starts as null and the array length equals the requested size;
                    // the caller fills the slots.
                    return arrayOfNulls(size)
                }
            }

        /**
         * Zero means the written data holds no file descriptors, which is true since only one int
         * is written.
         */
        override fun describeContents(): Int = 0

        /**
         * The flags argument is ignored, so the output is the same single int whether or not the
         * object is written as a return value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeToParcelBase(dest) // 使用辅助函数进行写入
        }
    }

    /**
     * Groups the two extractor leaves. It overrides tag with the same string it forwards to
     * AiFunction, so the base and the override both hold that one value.
     */
    sealed class AiExtractor(
        override val tag: String
    ) : AiFunction(tag) {

        // 本地文件提取
        data object LocalFile : AiExtractor("extractor_local_file") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiExtractor.LocalFile.writeToParcelBase(dest: Parcel) {
                // Same one-int marker as AiWrite. Any change to what is written here must be
                // mirrored in readFromParcel just below, since nothing validates the marker.
                dest.writeInt(1) // 写入一个标记
            }

            /**
             * The tag "extractor_local_file" is not stored in the parcel. It comes back intact
             * only because the singleton, not a copy, is returned.
             */
            private fun readFromParcel(parcel: Parcel): AiFunction.AiExtractor.LocalFile {
                parcel.readInt() // 读取标记
                return AiFunction.AiExtractor.LocalFile
            }

            /**
             * Typed to LocalFile itself: Parcel finds the creator on the exact class it recorded,
             * not on AiExtractor, so each leaf carries its own.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiExtractor.LocalFile> =
                object : Parcelable.Creator<AiFunction.AiExtractor.LocalFile> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiExtractor.LocalFile {
                        return this@LocalFile.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiExtractor.LocalFile?> {
                        return arrayOfNulls(size)
                    }
                }

            /**
             * No file descriptors are written, so the content flags stay zero.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 视频链接提取
        data object VideoLink : AiExtractor("extractor_video_link") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiExtractor.VideoLink.writeToParcelBase(dest: Parcel) {
                // VideoLink writes the same bytes as LocalFile. When the value goes through
                // writeParcelable, the class name recorded before this int is what tells the two
                // apart, not the int itself.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiExtractor.VideoLink {
                parcel.readInt() // 读取标记
                // Tag "extractor_video_link" likewise comes from the singleton, not from parcel
                // data.
                return AiFunction.AiExtractor.VideoLink
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiExtractor.VideoLink> =
                object : Parcelable.Creator<AiFunction.AiExtractor.VideoLink> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiExtractor.VideoLink {
                        // The label this@VideoLink reaches the object's private reader from inside
                        // the anonymous Creator.
                        return this@VideoLink.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiExtractor.VideoLink?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }
    }

    /**
     * Groups the twelve article-type leaves. Like AiExtractor, it re-declares tag as an override
     * of the value it forwards to the base.
     */
    sealed class AiArticle(
        override val tag: String
    ) : AiFunction(tag) {
        // AI写作类型
        data object Essay : AiArticle("ai_writing") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.Essay.writeToParcelBase(dest: Parcel) {
                // Essay's tag is "ai_writing", which does not follow the object's name. Code that
                // maps tags to objects must therefore use the tag property rather than the class
                // name.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.Essay {
                parcel.readInt() // 读取标记
                // Whatever int was read is discarded; even a value other than 1 still yields
                // Essay.
                return AiFunction.AiArticle.Essay
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.Essay> =
                object : Parcelable.Creator<AiFunction.AiArticle.Essay> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.Essay {
                        return this@Essay.readFromParcel(parcel)
                    }

                    // Used when Parcel reads a typed array of Essay; the slots are null until
                    // filled.
                    override fun newArray(size: Int): Array<AiFunction.AiArticle.Essay?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // AI小说
        data object Novel : AiArticle("ai_novel_writing") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.Novel.writeToParcelBase(dest: Parcel) {
                // Novel uses tag "ai_novel_writing"; its one int is written and read like every
                // sibling's.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.Novel {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.Novel
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.Novel> =
                object : Parcelable.Creator<AiFunction.AiArticle.Novel> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.Novel {
                        // Delegates to the private reader through the object label.
                        return this@Novel.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.Novel?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 自媒体写作
        data object Media : AiArticle("new_media_writing") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.Media.writeToParcelBase(dest: Parcel) {
                // Media's tag "new_media_writing" is another tag that differs from the object's
                // name.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.Media {
                parcel.readInt() // 读取标记
                // Restores the Media singleton, so equality and when branches behave as before
                // parceling.
                return AiFunction.AiArticle.Media
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.Media> =
                object : Parcelable.Creator<AiFunction.AiArticle.Media> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.Media {
                        return this@Media.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.Media?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 毕业论文-选择题目
        data object ThesisChooseTopic : AiArticle("thesis_choose_topic") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.ThesisChooseTopic.writeToParcelBase(dest: Parcel) {
                // ThesisChooseTopic, tag "thesis_choose_topic", is the first of three thesis
                // leaves whose tags share the "thesis_" prefix.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.ThesisChooseTopic {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.ThesisChooseTopic
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.ThesisChooseTopic> =
                object : Parcelable.Creator<AiFunction.AiArticle.ThesisChooseTopic> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.ThesisChooseTopic {
                        // The creator must return this exact type, because Parcel casts the result
                        // to the class it recorded.
                        return this@ThesisChooseTopic.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.ThesisChooseTopic?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 毕业论文-开题报告
        data object ThesisStartTopic : AiArticle("thesis_start_topic") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.ThesisStartTopic.writeToParcelBase(dest: Parcel) {
                // ThesisStartTopic, tag "thesis_start_topic"; the marker keeps its read and write
                // symmetric.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.ThesisStartTopic {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.ThesisStartTopic
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.ThesisStartTopic> =
                object : Parcelable.Creator<AiFunction.AiArticle.ThesisStartTopic> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.ThesisStartTopic {
                        return this@ThesisStartTopic.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.ThesisStartTopic?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 毕业论文-提纲
        data object ThesisOutline : AiArticle("thesis_outline") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.ThesisOutline.writeToParcelBase(dest: Parcel) {
                // ThesisOutline, tag "thesis_outline"; its write and read each take one int.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.ThesisOutline {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.ThesisOutline
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.ThesisOutline> =
                object : Parcelable.Creator<AiFunction.AiArticle.ThesisOutline> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.ThesisOutline {
                        return this@ThesisOutline.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.ThesisOutline?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 工作报告
        data object WorkReport : AiArticle("work_report") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.WorkReport.writeToParcelBase(dest: Parcel) {
                // WorkReport, tag "work_report"; a data object, so toString gives its name and
                // equality holds across instances of its type.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.WorkReport {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.WorkReport
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.WorkReport> =
                object : Parcelable.Creator<AiFunction.AiArticle.WorkReport> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.WorkReport {
                        return this@WorkReport.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.WorkReport?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 短视频脚本
        data object ShortVideo : AiArticle("short_video_script") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.ShortVideo.writeToParcelBase(dest: Parcel) {
                // ShortVideo, tag "short_video_script"; two sibling tags also start with
                // "short_video_", so match a whole tag, not a prefix.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.ShortVideo {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.ShortVideo
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.ShortVideo> =
                object : Parcelable.Creator<AiFunction.AiArticle.ShortVideo> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.ShortVideo {
                        // Reaches the private reader through this@ShortVideo, since the Creator's
                        // own this is different.
                        return this@ShortVideo.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.ShortVideo?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 短视频文案
        data object ShortVideoCopyWriting : AiArticle("short_video_copy_writing") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.ShortVideoCopyWriting.writeToParcelBase(dest: Parcel) {
                // ShortVideoCopyWriting, tag "short_video_copy_writing"; the same one-int format.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.ShortVideoCopyWriting {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.ShortVideoCopyWriting
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.ShortVideoCopyWriting> =
                object : Parcelable.Creator<AiFunction.AiArticle.ShortVideoCopyWriting> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.ShortVideoCopyWriting {
                        return this@ShortVideoCopyWriting.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.ShortVideoCopyWriting?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 短视频选题
        data object ShortVideoTopic : AiArticle("short_video_topic") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.ShortVideoTopic.writeToParcelBase(dest: Parcel) {
                // ShortVideoTopic, tag "short_video_topic"; it is written and restored as the
                // singleton.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.ShortVideoTopic {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.ShortVideoTopic
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.ShortVideoTopic> =
                object : Parcelable.Creator<AiFunction.AiArticle.ShortVideoTopic> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.ShortVideoTopic {
                        return this@ShortVideoTopic.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.ShortVideoTopic?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 抖音带货选题
        data object DouYinGoodsTopic : AiArticle("douyin_goods_topic") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.DouYinGoodsTopic.writeToParcelBase(dest: Parcel) {
                // DouYinGoodsTopic, tag "douyin_goods_topic"; the layout is identical to its
                // siblings.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.DouYinGoodsTopic {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.DouYinGoodsTopic
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.DouYinGoodsTopic> =
                object : Parcelable.Creator<AiFunction.AiArticle.DouYinGoodsTopic> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.DouYinGoodsTopic {
                        return this@DouYinGoodsTopic.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.DouYinGoodsTopic?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 演讲稿
        data object SpeechScript : AiArticle("speech_script") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiArticle.SpeechScript.writeToParcelBase(dest: Parcel) {
                // SpeechScript, the last AiArticle leaf, tag "speech_script".
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiArticle.SpeechScript {
                parcel.readInt() // 读取标记
                return AiFunction.AiArticle.SpeechScript
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiArticle.SpeechScript> =
                object : Parcelable.Creator<AiFunction.AiArticle.SpeechScript> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiArticle.SpeechScript {
                        return this@SpeechScript.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiArticle.SpeechScript?> {
                        return arrayOfNulls(size)
                    }
                }

            /**
             * No file descriptors are written.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }
    }

    sealed class AiOptimize(
        override val tag: String,
        @StringRes val optimizeCode: Int,
        val optimizeLabel: String,
    ) : AiFunction(tag) {

        // 扩写
        data object Expansion : AiOptimize("ai_expansion", R.string.tab_expansion, "扩写") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiOptimize.Expansion.writeToParcelBase(dest: Parcel) {
                // Expansion has tag "ai_expansion", resource R.string.tab_expansion and label
                // "扩写"; its marker write matches the other leaves.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiOptimize.Expansion {
                parcel.readInt() // 读取标记
                return AiFunction.AiOptimize.Expansion
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiOptimize.Expansion> =
                object : Parcelable.Creator<AiFunction.AiOptimize.Expansion> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiOptimize.Expansion {
                        // Returns the singleton, which brings back optimizeCode and optimizeLabel
                        // without reading them.
                        return this@Expansion.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiOptimize.Expansion?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 续写
        data object Continuation : AiOptimize("ai_continuation", R.string.tab_continuation, "续写") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiOptimize.Continuation.writeToParcelBase(dest: Parcel) {
                // Continuation has tag "ai_continuation" and resource R.string.tab_continuation;
                // only the marker int is written.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiOptimize.Continuation {
                parcel.readInt() // 读取标记
                return AiFunction.AiOptimize.Continuation
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiOptimize.Continuation> =
                object : Parcelable.Creator<AiFunction.AiOptimize.Continuation> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiOptimize.Continuation {
                        return this@Continuation.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiOptimize.Continuation?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 改写
        data object PseudoOriginal : AiOptimize("ai_pseudo_originality", R.string.tab_pseudo, "改写") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiOptimize.PseudoOriginal.writeToParcelBase(dest: Parcel) {
                // PseudoOriginal's tag is "ai_pseudo_originality" and its resource is
                // R.string.tab_pseudo, so neither follows the object's name exactly.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiOptimize.PseudoOriginal {
                parcel.readInt() // 读取标记
                // Returns the singleton together with its fixed resource id and label.
                return AiFunction.AiOptimize.PseudoOriginal
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiOptimize.PseudoOriginal> =
                object : Parcelable.Creator<AiFunction.AiOptimize.PseudoOriginal> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiOptimize.PseudoOriginal {
                        return this@PseudoOriginal.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiOptimize.PseudoOriginal?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 润色
        data object Polish : AiOptimize("ai_polishing", R.string.tab_polishing, "润色") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiOptimize.Polish.writeToParcelBase(dest: Parcel) {
                // Polish has tag "ai_polishing" and resource R.string.tab_polishing; it is written
                // as one int.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiOptimize.Polish {
                parcel.readInt() // 读取标记
                return AiFunction.AiOptimize.Polish
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiOptimize.Polish> =
                object : Parcelable.Creator<AiFunction.AiOptimize.Polish> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiOptimize.Polish {
                        return this@Polish.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiOptimize.Polish?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 缩写
        data object Abbreviation : AiOptimize("ai_abbreviation", R.string.tab_abbreviation, "缩写") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiOptimize.Abbreviation.writeToParcelBase(dest: Parcel) {
                // Abbreviation, the last AiOptimize leaf, has tag "ai_abbreviation" and resource
                // R.string.tab_abbreviation.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiOptimize.Abbreviation {
                parcel.readInt() // 读取标记
                return AiFunction.AiOptimize.Abbreviation
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiOptimize.Abbreviation> =
                object : Parcelable.Creator<AiFunction.AiOptimize.Abbreviation> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiOptimize.Abbreviation {
                        return this@Abbreviation.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiOptimize.Abbreviation?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }
    }

    /**
     * Groups the three processing leaves. Like the other groups, it overrides tag with the same
     * value it forwards to AiFunction.
     */
    sealed class AiProcess(
        override val tag: String
    ) : AiFunction(tag) {

        // 校稿
        data object Proofread : AiProcess("ai_proofread") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiProcess.Proofread.writeToParcelBase(dest: Parcel) {
                // Proofread, tag "ai_proofread"; the marker is written and read as one int.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiProcess.Proofread {
                parcel.readInt() // 读取标记
                return AiFunction.AiProcess.Proofread
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiProcess.Proofread> =
                object : Parcelable.Creator<AiFunction.AiProcess.Proofread> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiProcess.Proofread {
                        return this@Proofread.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiProcess.Proofread?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // 去AI味
        data object RemoveAiFlavor : AiProcess("remove_ai_flavor") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiProcess.RemoveAiFlavor.writeToParcelBase(dest: Parcel) {
                // RemoveAiFlavor's tag, "remove_ai_flavor", lacks the "ai_" prefix that most
                // leaves use, so don't assume one.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiProcess.RemoveAiFlavor {
                parcel.readInt() // 读取标记
                return AiFunction.AiProcess.RemoveAiFlavor
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiProcess.RemoveAiFlavor> =
                object : Parcelable.Creator<AiFunction.AiProcess.RemoveAiFlavor> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiProcess.RemoveAiFlavor {
                        return this@RemoveAiFlavor.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiProcess.RemoveAiFlavor?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }

        // AI总结
        data object Summary : AiProcess("ai_summary") {

            // 辅助函数，用于处理Parcel的读取和写入
            private fun AiFunction.AiProcess.Summary.writeToParcelBase(dest: Parcel) {
                // Summary, tag "ai_summary"; the same single-int format.
                dest.writeInt(1) // 写入一个标记
            }

            private fun readFromParcel(parcel: Parcel): AiFunction.AiProcess.Summary {
                parcel.readInt() // 读取标记
                return AiFunction.AiProcess.Summary
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AiFunction.AiProcess.Summary> =
                object : Parcelable.Creator<AiFunction.AiProcess.Summary> {
                    override fun createFromParcel(parcel: Parcel): AiFunction.AiProcess.Summary {
                        // Goes through this@Summary to reach the private reader from inside the
                        // Creator.
                        return this@Summary.readFromParcel(parcel)
                    }

                    override fun newArray(size: Int): Array<AiFunction.AiProcess.Summary?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                writeToParcelBase(dest) // 使用辅助函数进行写入
            }
        }
    }

    /**
     * Second leaf directly under AiFunction, next to AiWrite, with tag "sensitive_word_detection";
     * it belongs to none of the sealed groups, so matches on a group type do not cover it.
     */
    data object SensitiveWord : AiFunction("sensitive_word_detection") {

        // 辅助函数，用于处理Parcel的读取和写入
        private fun AiFunction.SensitiveWord.writeToParcelBase(dest: Parcel) {
            dest.writeInt(1) // 写入一个标记
        }

        private fun readFromParcel(parcel: Parcel): AiFunction.SensitiveWord {
            parcel.readInt() // 读取标记
            // Restores the singleton, so comparisons with AiFunction.SensitiveWord still hold
            // after parceling.
            return AiFunction.SensitiveWord
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AiFunction.SensitiveWord> =
            object : Parcelable.Creator<AiFunction.SensitiveWord> {
                override fun createFromParcel(parcel: Parcel): AiFunction.SensitiveWord {
                    return this@SensitiveWord.readFromParcel(parcel)
                }

                override fun newArray(size: Int): Array<AiFunction.SensitiveWord?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the one int that readFromParcel above consumes; both sides must change
            // together.
            writeToParcelBase(dest) // 使用辅助函数进行写入
        }
    }
}
