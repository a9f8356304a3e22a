/*
 * Names a MediaPickerType by its runtime class's simple name.
 */
package picker

import com.draritia.genie.picker.data.MediaPickerType

class MediaTypeNameMapper : (MediaPickerType) -> String {

    override fun invoke(type: MediaPickerType): String = type::class.java.simpleName
}
