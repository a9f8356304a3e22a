/*
 * Shows a picker screen that lists device media in a grid, with a popup list for switching
 * folders. The screen reads its MediaPickerConfig once from the shared MediaPickerHolder in
 * initView and clears that holder, and finish clears it again, so the holder does not keep a
 * config after one opening. Once the media permissions are granted, loading goes through the view
 * model, whose folder and media LiveData reach the popup adapter and the grid adapter through
 * observer classes. Results from preview screens come back in onActivityResult, which either
 * closes the picker or passes the current selection to the config's onResult callback.
 */
package com.draritia.genie.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListPopupWindow
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.BasePickerActivity
import app.ui.picker.FolderListObserver
import app.click.PopupClickListener
import app.click.RouterClickListener
import app.ui.picker.ItemClickListener
import app.ui.picker.MediaItemsObserver
import app.ui.picker.MediaPickerConfig
import app.ui.picker.MediaPickerHolder
import app.ui.picker.MediaSelectionAction
import ui.PermissionRequestAction
import task.LoadMediaTask
import permission.PermissionGroups
import app.picker.MimeTypeRegistry
import app.picker.PickerInfo
import app.databinding.IconLabelBinding
import app.databinding.ImageLabelBinding
import app.databinding.MediaPickerBinding
import com.draritia.genie.R
import com.draritia.genie.picker.data.PickerFolder
import util.DimensionUtil
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import picker.MediaPickerViewModel

class MediaPickerActivity : BasePickerActivity() {
    companion object {
        /**
         * Request codes that onActivityResult matches against; a RESULT_OK with any other code
         * does nothing.
         */
        private const val REQ_PREVIEW_LIST_SINGLE = 0x111
        private const val REQ_PREVIEW_CAMERA = 0x112
    }

    /**
     * Set in createContentView; initView reads it, so that method must have run first.
     */
    lateinit var viewBinding: MediaPickerBinding

    val mediaList: ArrayList<PickerInfo> by lazy { ArrayList() }
    var paddingPx = 0
    var config: MediaPickerConfig? = null
    /**
     * Passed with mediaList to the config's onResult callback after a camera preview returns.
     */
    var selectedMedia: PickerInfo? = null

    val viewModel by viewModels<MediaPickerViewModel>()

    override fun finish() {
        super.finish()
        // Runs on every finish, including the early one from initView, so the holder never keeps
        // this screen's config afterwards.
        MediaPickerHolder.config = null
    }

    override fun initView()  {
        // The config is taken and the holder cleared at once; if the holder was empty, the
        // activity ends before any view is set up.
        config = MediaPickerHolder.config
        MediaPickerHolder.config = null

        if (config == null) {
            Log.e("MediaPickerActivity", "PickerConfig is null, finishing activity")
            finish()
            return
        }
        paddingPx = DimensionUtil.dpToPx(this, 40)
        viewBinding.toolbar.adjustStatusBarHeight()
        viewBinding.toolbar.setTitle(R.string.album)
        viewBinding.toolbar.setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))

        // Starts at three columns; recalculateColumnCount may raise this once the grid has a
        // width.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3,
            RecyclerView.VERTICAL, false)
        val spaceDp = 8
        val spacePx = DimensionUtil.dpToPx(this, spaceDp)
        viewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(spacePx))
        viewBinding.recyclerView.adapter = mediaAdapter
        // The folder popup opens below folderPopLocation at 150dp wide, and because it is modal it
        // takes touches until dismissed; a row tap goes to FolderSelectListener.
        folderPopup.width = DimensionUtil.dpToPx(this, 150)
        folderPopup.anchorView = viewBinding.folderPopLocation
        folderPopup.setAdapter(folderAdapter)
        folderPopup.isModal = true
        folderPopup.setBackgroundDrawable(getDrawable(R.drawable.bg_white_radius_10))
        folderPopup.setDropDownGravity(Gravity.BOTTOM)
        folderPopup.setOnItemClickListener(FolderSelectListener(this))

        // Both observers are bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.folderLiveData.observe(this, FolderListObserver(this))
        viewModel.mediaLiveData.observe(this, MediaItemsObserver(this))

        viewBinding.folderNameView.setOnClickListener(PopupClickListener(1, this))

        // Loading starts only when both the media and the base permission groups are granted.
        if (XXPermissions.isGrantedPermissions(this, PermissionGroups.mediaPermissions + PermissionGroups.basePermissions)) {
            viewBinding.noPermissionGroup.visibility = View.GONE
            loadMedia()
            runOnUiThread(LoadMediaTask(1, this))

        } else {
            // Without permission, the tips text names the app, the authorize button repeats the
            // same request, and the request is also made right away.
            val requestPermission = PermissionRequestAction(this)
            viewBinding.noPermissionTips.text = getString(
                R.string.desc_permission_album, getString(
                    R.string.app_name
                )
            )
            viewBinding.authorizeButton.setOnClickListener(RouterClickListener(1, requestPermission))
            requestPermission.invoke()
        }
    }

    override fun createContentView(): View {
        viewBinding = MediaPickerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    val mediaAdapter by lazy { MediaAdapter(MediaSelectionAction(0, this)) }
    val folderPopup by lazy { ListPopupWindow(this) }
    val folderAdapter by lazy { FolderFilterAdapter() }

    class FolderFilterAdapter : BaseAdapter() {

        var selectedFolder: PickerFolder? = null
        val folders by lazy { ArrayList<PickerFolder>() }

        override fun getCount(): Int {
            return folders.size
        }

        override fun getItem(position: Int): PickerFolder {
            return folders[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when one is given, finding its holder in the view tag, and inflates a
         * new row only when there is none.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: ViewHolder
            if (convertView == null) {
                holder =
                    ViewHolder(ImageLabelBinding.inflate(LayoutInflater.from(parent?.context), null, false))
                convertView = holder.viewBinding.rootLayout
                convertView.setTag(holder)
            } else {
                holder = convertView.getTag() as ViewHolder
            }

            val item = getItem(position)
            val selectedFolder = selectedFolder
            holder.viewBinding.titleText.text = item.folderName
            // The mark shows only on the row equal to selectedFolder; with no selection, every
            // mark is hidden.
            holder.viewBinding.iconImage.visibility =
                if (item != selectedFolder) View.INVISIBLE else View.VISIBLE
            return convertView
        }


        inner class ViewHolder(val viewBinding: ImageLabelBinding)

    }

    class MediaViewHolder(val viewBinding: IconLabelBinding) :
        RecyclerView.ViewHolder(viewBinding.rootLayout) {
        companion object {
            /**
             * Takes whole seconds, then minutes within the hour, with seconds padded to two
             * digits: 125000 ms gives 2 and 5, shown as 2:05.
             */
            fun formatDuration(durationMs: Long): String {
                val s = (durationMs / 1000) % 60
                val m = (durationMs / 1000 / 60) % 60
                return String.format("%d:%02d", m, s)
            }
        }

    }

    /**
     * 媒体列表适配器
     */
    inner class MediaAdapter(val onItemClick: (Int, PickerInfo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled from outside the adapter; the adapter only reads it by position.
         */
        val items by lazy { ArrayList<PickerInfo>() }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = run {
                val binding = IconLabelBinding.inflate(LayoutInflater.from(parent.context), null, false)
                val holder = MediaViewHolder(binding)
                // The click listener is attached once per new holder, not on each bind.
                binding.rootLayout.setOnClickListener(ItemClickListener(0, holder, this))
                holder
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as MediaViewHolder
            val item = items[position]

            val paint = item.mimeType
            val uri = item.uri
            val binding = holder.viewBinding
            // Images show no label; videos and audio show their duration, and audio shows a fixed
            // icon instead of a thumbnail.
            when (paint) {
                is MimeTypeRegistry.ImageType -> {
                    Glide.with(binding.iconImage).load(uri).centerCrop().into(binding.iconImage)

                    binding.titleText.visibility = View.GONE
                }

                is MimeTypeRegistry.VideoType -> {
                    Glide.with(binding.iconImage).load(uri).centerCrop().into(binding.iconImage)

                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = MediaViewHolder.formatDuration(item.duration)
                }

                is MimeTypeRegistry.AudioType -> {
                    Glide.with(binding.iconImage)
                        .load(R.drawable.ic_album_audio)
                        .centerCrop()
                        .into(binding.iconImage)

                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = MediaViewHolder.formatDuration(item.duration)
                }

            }
        }


    }

    inner class SpacingItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // This position modulo the span count gives the cell's column.
            val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            val itemCount = parent.adapter?.itemCount ?: 0
            val spanCount = if (parent.layoutManager is GridLayoutManager) {
                (parent.layoutManager as GridLayoutManager).spanCount
            } else {
                1
            }
            // Spread the gaps between columns so every cell gets the same total horizontal offset
            val totalOffset = (spanCount - 1) * space / spanCount
            // For example, with 3 columns and a space of 24, totalOffset is 2*24/3 = 16 and each
            // column step adds 8. The columns then get left/right offsets of 0/16, 8/8 and 16/0,
            // and every cell has 24 below it.
            val left = (space - totalOffset) * (position % spanCount)
            outRect.set(left, 0, totalOffset - left, space)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQ_PREVIEW_LIST_SINGLE -> {
                // A confirmed single-item preview closes the picker.
                finish()
            }

            REQ_PREVIEW_CAMERA -> {
                val path = data?.getStringExtra("path")
                // Only action 1 is handled. A true return from onResult keeps the picker open; any
                // other result, including a missing callback, finishes it.
                if (config?.action == 1) {
                    if (config?.onResult?.invoke(this, mediaList, selectedMedia, true) == true) {
                        return
                    }
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /** Rows of the popup, in pixels; the popup shows at most five. */
    val itemHeight by lazy { DimensionUtil.dpToPx(this, 48) }

    /** The grid has as many columns as 110dp cells fit across it, at least three; the media has arrived. */
    fun recalculateColumnCount() {
        // Hides the loading indicator even when the width is still zero.
        viewBinding.loadingView.visibility = View.GONE
        val width = viewBinding.recyclerView.width
        // A zero width means the grid is not laid out yet, so the column count stays as it is. If
        // dpToPx gives 330 for 110dp and the width is 1440, then 1440/330 gives 4 columns; grids
        // narrower than three cells still get three.
        if (width > 0) (viewBinding.recyclerView.layoutManager as GridLayoutManager).spanCount =
            maxOf(3, width / DimensionUtil.dpToPx(this, 110))
    }

    fun loadMedia() {
        // A missing config and an empty type list are handled the same way: the activity finishes
        // instead of querying.
        val types = config?.mediaTypes ?: emptyList()
        if (types.isEmpty()) {
            Log.e("MediaPickerActivity", "No media types specified, finishing activity")
            finish()
            return
        }
        // The results arrive through the LiveData observers registered in initView.
        viewModel.loadMedia(this, types)
    }

}
