/*
 * Builds the media picker screen in code, with no XML: a vertical column of toolbar, folder row, a
 * zero-height view and a content frame, where the frame stacks the list, a spinner, an empty text
 * and a no-permission group.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.picker.PickerToolbar

/** The media picker's screen: title bar, folder switch, media grid, and the loading, empty and no-permission views. */
class MediaPickerBinding private constructor(
    val rootLayout: LinearLayout,
    val toolbar: PickerToolbar,
    val folderNameView: LinearLayout,
    val tvFolder: TextView,
    val folderPopLocation: View,
    val recyclerView: RecyclerView,
    val loadingView: ProgressBar,
    val emptyView: TextView,
    val noPermissionGroup: LinearLayout,
    val noPermissionTips: TextView,
    val authorizeButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MediaPickerBinding {
            val context = inflater.context
            val match = LinearLayout.LayoutParams.MATCH_PARENT
            val wrap = LinearLayout.LayoutParams.WRAP_CONTENT
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val toolbar = PickerToolbar(context)
            // setPadding takes raw pixels, so the 24 and 16 paddings here do not scale with
            // density, while textSize 15f is in sp.
            val tvFolder = TextView(context).apply { textSize = 15f; setPadding(24, 16, 24, 16) }
            val folderNameView = LinearLayout(context).apply { addView(tvFolder) }
            val folderPopLocation = View(context)
            val content = FrameLayout(context)
            val recyclerView = RecyclerView(context)
            // Loading and empty views start GONE, but the list and the no-permission group start
            // visible, so the caller must set visibility or both show at once.
            val loadingView = ProgressBar(context).apply { visibility = View.GONE }
            val emptyView = TextView(context).apply { text = "No media"; visibility = View.GONE }
            val tips = TextView(context)
            val authorize = TextView(context).apply { text = "Allow"; setPadding(24, 16, 24, 16) }
            val noPermission = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(tips)
                addView(authorize)
            }
            // Later FrameLayout children draw above earlier ones, so the three views added after
            // the list sit on top of it when visible.
            content.addView(recyclerView, FrameLayout.LayoutParams(match, match))
            content.addView(loadingView, FrameLayout.LayoutParams(wrap, wrap, android.view.Gravity.CENTER))
            content.addView(emptyView, FrameLayout.LayoutParams(wrap, wrap, android.view.Gravity.CENTER))
            content.addView(noPermission, FrameLayout.LayoutParams(wrap, wrap, android.view.Gravity.CENTER))
            root.addView(toolbar, LinearLayout.LayoutParams(match, wrap))
            root.addView(folderNameView, LinearLayout.LayoutParams(match, wrap))
            // Height 0 keeps this view from taking any space while it still holds a place just
            // below the folder row.
            root.addView(folderPopLocation, LinearLayout.LayoutParams(match, 0))
            // Zero height with weight 1 lets the content frame fill whatever height the toolbar
            // and folder row leave.
            root.addView(content, LinearLayout.LayoutParams(match, 0, 1f))
            return MediaPickerBinding(root, toolbar, folderNameView, tvFolder, folderPopLocation, recyclerView,
                loadingView, emptyView, noPermission, tips, authorize)
        }
    }
}
