/*
 * Holds one folder entry for the picker's folder list and lets it pass through a Parcel. Identity
 * is only path plus folderName: equals and hashCode ignore uri, file count and order, so two
 * entries that differ only in count compare equal.
 */
package com.draritia.genie.picker.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Objects

/**
 * 生成文件夹
 *
 * @param path 父文件夹路径
 * @param uri 父文件夹Uri
 * @param folderName 文件夹名
 * @param folderFileCount 文件夹包含文件个数
 * @param folderOrder 文件夹排序
 */
data class PickerFolder(val path: String?, val uri: Uri?, val folderName: String?, var folderFileCount: Int, val folderOrder: Int) : Parcelable {
    /**
     * TextUtils.equals treats two nulls as equal, so folders whose path and name are both null
     * match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is PickerFolder) {
            return TextUtils.equals(path, (other as PickerFolder?)!!.path) && TextUtils.equals(folderName, (other as PickerFolder?)!!.folderName)
        }
        return false
    }

    /**
     * Hashes the same two fields equals compares, keeping equal folders with equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(path, folderName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in PickerFolderCreator; the uri goes in as a nested
     * Parcelable and may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
        dest.writeString(folderName)
        dest.writeInt(folderFileCount)
        dest.writeInt(folderOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerFolder> = PickerFolderCreator()
    }

    class PickerFolderCreator : Parcelable.Creator<PickerFolder> {
        override fun createFromParcel(`in`: Parcel): PickerFolder {
            val path = `in`.readString()
            // Uri's class loader is passed so the nested Parcelable can be rebuilt.
            val uri: Uri? = `in`.readParcelable(Uri::class.java.classLoader)
            val folderName = `in`.readString()
            val folderFileCount = `in`.readInt()
            val folderOrder = `in`.readInt()
            return PickerFolder(path, uri, folderName, folderFileCount, folderOrder)
        }

        override fun newArray(size: Int): Array<PickerFolder?> {
            return arrayOfNulls(size)
        }
    }
}
