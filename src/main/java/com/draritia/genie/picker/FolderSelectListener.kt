/*
 * Reacts to a tap in the folder list by selecting that folder in the view model and adapter,
 * retitling the screen, and then closing the folder popup.
 */
package com.draritia.genie.picker

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.draritia.genie.R

/**
 * 媒体选择-文件夹选择
 *
 */
class FolderSelectListener(private val activity: MediaPickerActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val folder = activity.folderAdapter.folders[position]
        activity.viewModel.selectFolder(folder)
        // Setting selectedFolder alone does not redraw any row; the notify call after it makes the
        // list rebind.
        activity.folderAdapter.selectedFolder = folder
        activity.folderAdapter.notifyDataSetChanged()
        //更新标题
        activity.viewBinding.tvFolder.text =
            if (TextUtils.equals("all", folder.path)) activity.getString(R.string.all_files) else folder.folderName

        activity.folderPopup.dismiss()
    }
}
