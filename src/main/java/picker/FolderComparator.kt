/*
 * Sorts PickerFolder values in ascending folderOrder; MediaPickerViewModel uses it when listing
 * folders.
 */
package picker

import com.draritia.genie.picker.data.PickerFolder

class FolderComparator : java.util.Comparator<PickerFolder> {

    override fun compare(lhs: PickerFolder, rhs: PickerFolder): Int {
        return lhs.folderOrder.compareTo(rhs.folderOrder)
    }
}
