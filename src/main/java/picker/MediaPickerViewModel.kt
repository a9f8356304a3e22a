/*
 * Holds media picker state for the UI. loadMedia restarts a loader whose results reach this model
 * through MediaPickerHandler. loadFolders then groups mediaList into folders, sorts them, puts an
 * "all" folder first, and publishes folders and the full list through LiveData. selectFolder swaps
 * mediaLiveData to one folder's items. Because loadFolders only reads mediaList, it must run after
 * mediaList is filled.
 */
package picker

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import R.MediaQueryLoader
import app.picker.MediaLoaderHelper
import app.picker.PickerResultCallback
import com.draritia.genie.picker.data.MediaPickerType
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.picker.PickerInfo
import com.draritia.genie.App
import com.draritia.genie.R
import com.draritia.genie.picker.data.PickerFolder

class MediaPickerViewModel : ViewModel() {
    val mediaList: ArrayList<PickerInfo> by lazy { ArrayList() }
    val folderMap: MutableMap<PickerFolder, ArrayList<PickerInfo>> by lazy { mutableMapOf() }
    val mediaLiveData: MutableLiveData<List<PickerInfo>> by lazy { MutableLiveData() }
    val folderLiveData: MutableLiveData<List<PickerFolder>> by lazy { MutableLiveData() }
    private val folders: ArrayList<PickerFolder> = ArrayList()
    private val tag = "MediaPickerViewModel"
    /**
     * 加载文件夹
     */
    fun loadFolders() {
        folders.clear()
        folderMap.clear()
        Log.d(tag, "准备文件夹信息，媒体文件数量: ${mediaList.size}")
        for (pickerInfo in mediaList) {
            // Items are grouped by their name field, not by path.
            val folderName: String? = pickerInfo.name
            var pickerFolder: PickerFolder? = null
            // 判断文件夹是否已存在
            for (key in folderMap.keys) {
                if (TextUtils.equals(key.folderName, folderName)) {
                    pickerFolder = key
                    break
                }
            }
            if (pickerFolder == null) {
                // A new folder takes the first item's path and uri, with 1 as its order and count.
                pickerFolder = PickerFolder(pickerInfo.path, pickerInfo.uri, folderName, 1, 1)
            }
            var list = folderMap[pickerFolder]
            if (list == null) {
                list = ArrayList()
            }
            list.add(pickerInfo)
            // The count is refreshed on every add, so it ends equal to the folder's item count.
            pickerFolder.folderFileCount = list.size
            folderMap[pickerFolder] = list
        }
        folders.addAll(folderMap.keys)
        // 对文件夹按照排序值排序
        folders.sortWith(FolderComparator())
        Log.d(tag, "文件夹总数: ${folders.size}")
        val allFolderName: String = App.application.getString(R.string.all_files)
        val mediaCount = mediaList.size
        // Path "all" is what selectFolder checks. Its order is 0 and its count is every media
        // item.
        val allFolder = PickerFolder("all", null, allFolderName, mediaCount, 0)
        // Inserted after sorting, so it stays first whatever the other folders' orders are.
        folders.add(0, allFolder)
        // The same folders list is published each time and cleared by the next loadFolders call.
        folderLiveData.value = folders
        // 显示全部媒体文件
        mediaLiveData.value = mediaList
    }

    /**
     * 查询媒体库：the rows of the given types go through MediaPickerHandler into mediaList and the folders.
     */
    fun loadMedia(activity: FragmentActivity, types: List<MediaPickerType>) {
        val args = Bundle().apply { putParcelableArrayList("media_types", ArrayList(types)) }
        // restartLoader with id 9999 drops any earlier query under that id and runs again, with
        // the types passed under "media_types".
        LoaderManager.getInstance(activity).restartLoader(9999, args, MediaLoaderHelper.MediaLoaderCallbacks(
            MediaQueryLoader(activity), PickerResultCallback(MediaPickerHandler(this), activity)))
    }

    /**
     * 切换文件夹
     */
    fun selectFolder(pickerFolder: PickerFolder) {
        val isAllFolder = TextUtils.equals(pickerFolder.path, "all")
        if (isAllFolder) {
            mediaLiveData.value = mediaList
        } else {
            // Posts null if the folder is not a key from the latest loadFolders call.
            mediaLiveData.value = folderMap[pickerFolder]
        }
    }

}
