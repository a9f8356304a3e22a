/*
 * Builds a bottom-sheet dialog where the user picks one audience, one genre and one person option
 * from three grids of localized choices. Each grid is driven by an OptionAdapter that tracks its
 * highlighted index, while the outer class keeps the matching selected item in its own field. A
 * tap updates both through OptionSelectListener, and AdvancedSettingsDialogBuilder.create presets
 * both from given strings. Construction inflates the layout, configures the sheet and wires the
 * adapters in setUp, so the adapters exist as soon as the constructor returns. show and dismiss
 * act only when the sheet is not already in the requested state.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdvancedConfigBinding
import app.login.ui.VerifyActionClickListener
import app.login.ui.VerifyClickListener
import com.draritia.genie.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class AdvancedSettings(
    val context: Context,
    val onConfirm: (AdvancedSettingsValues) -> Unit,
    val onDismiss: (() -> Unit)?,
) {
    /**
     * One choice in a grid: label is the shown text and value is what selectValue and the builder
     * match against. Every list below passes the same localized string for both, so matching is by
     * displayed text in the current locale.
     */
    data class ConfigItem(
        override val label: String,
        override val value: String,
    ) : OptionDialog.OptionItem

    /**
     * Groups one chosen value per grid; toString prints under the name AdvancedConfig rather than
     * the class name.
     */
    data class AdvancedSettingsValues(
        val audience: String,
        val genre: String,
        val person: String
    ) {
        override fun toString(): String = "AdvancedConfig(audience=$audience, genre=$genre, person=$person)"
    }

    private val binding: AdvancedConfigBinding
    private val dialog: BottomSheetDialog

    /**
     * Declared above init so the list is filled before setUp hands it to an adapter, because
     * property initializers and init blocks run in source order. Moving init higher would pass
     * uninitialized lists. Index 0 is the default entry.
     */
    val audienceOptions = listOf(
        ConfigItem(context.getString(R.string.audience_default), context.getString(R.string.audience_default)),
        ConfigItem(context.getString(R.string.audience_video_user), context.getString(R.string.audience_video_user)),
        ConfigItem(context.getString(R.string.audience_image_text_user), context.getString(R.string.audience_image_text_user)),
        ConfigItem(context.getString(R.string.audience_teacher), context.getString(R.string.audience_teacher)),
        ConfigItem(context.getString(R.string.audience_student), context.getString(R.string.audience_student)),
        ConfigItem(context.getString(R.string.audience_leader), context.getString(R.string.audience_leader)),
        ConfigItem(context.getString(R.string.audience_subordinate), context.getString(R.string.audience_subordinate)),
        ConfigItem(context.getString(R.string.audience_colleague), context.getString(R.string.audience_colleague)),
        ConfigItem(context.getString(R.string.audience_male), context.getString(R.string.audience_male)),
        ConfigItem(context.getString(R.string.audience_female), context.getString(R.string.audience_female)),
    )

    val genreOptions = listOf(
        ConfigItem(context.getString(R.string.genre_default), context.getString(R.string.genre_default)),
        ConfigItem(context.getString(R.string.genre_novel), context.getString(R.string.genre_novel)),
        ConfigItem(context.getString(R.string.genre_expository), context.getString(R.string.genre_expository)),
        ConfigItem(context.getString(R.string.genre_argumentative), context.getString(R.string.genre_argumentative)),
        ConfigItem(context.getString(R.string.genre_prose), context.getString(R.string.genre_prose)),
        ConfigItem(context.getString(R.string.genre_literature_review), context.getString(R.string.genre_literature_review)),
        ConfigItem(context.getString(R.string.genre_poetry), context.getString(R.string.genre_poetry)),
        ConfigItem(context.getString(R.string.genre_narrative), context.getString(R.string.genre_narrative)),
        ConfigItem(context.getString(R.string.genre_story), context.getString(R.string.genre_story)),
        ConfigItem(context.getString(R.string.genre_thesis), context.getString(R.string.genre_thesis)),
    )

    val personOptions = listOf(
        ConfigItem(context.getString(R.string.person_default), context.getString(R.string.person_default)),
        ConfigItem(context.getString(R.string.person_first), context.getString(R.string.person_first)),
        ConfigItem(context.getString(R.string.person_second), context.getString(R.string.person_second)),
        ConfigItem(context.getString(R.string.person_third), context.getString(R.string.person_third)),
    )

    /**
     * These start at index 0 of each list, matching OptionAdapter.selectedIndex's initial 0, so
     * the highlighted chip and the stored item agree before any tap.
     */
    var selectedAudience: ConfigItem = audienceOptions[0]
    var selectedGenre: ConfigItem = genreOptions[0]
    var selectedPerson: ConfigItem = personOptions[0]

    /**
     * Assigned in setUp during init, so they are ready once the constructor returns; the builder
     * relies on this when it calls selectValue.
     */
    lateinit var audienceAdapter: OptionAdapter
    lateinit var genreAdapter: OptionAdapter
    lateinit var personAdapter: OptionAdapter

    init {
        binding = AdvancedConfigBinding.inflate(LayoutInflater.from(context))
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialog).apply {
            setContentView(binding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnShowListener(BottomSheetShowListener(this))
        }
        // Block screenshots and screen recording of the sheet
        dialog.window?.run {
            setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Must run after binding and dialog are assigned, since setUp reads binding's views and
        // registers a cancel listener on dialog.
        setUp()
    }

    private fun setUp() {

        // Each adapter's callback writes only its own selected field; the grid's highlight is
        // tracked separately inside the adapter.
        audienceAdapter = OptionAdapter(
            items = audienceOptions,
            onItemSelected = { item -> selectedAudience = item }
        )
        // Converts nine density-independent pixels to pixels and truncates, e.g. 9 × 2.625 =
        // 23.625 becomes 23.
        val spacingInPx = (9 * context.resources.displayMetrics.density).toInt()

        binding.rvAudience.apply {
            // Four columns, so the ten audience options fill rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this.context, 4)
            adapter = audienceAdapter
            addItemDecoration(ItemSpacingDecoration(4, spacingInPx))
        }

        genreAdapter = OptionAdapter(
            items = genreOptions,
            onItemSelected = { item -> selectedGenre = item }
        )
        binding.rvGenre.apply {
            layoutManager = GridLayoutManager(this.context, 4)
            adapter = genreAdapter
            addItemDecoration(ItemSpacingDecoration(4, spacingInPx))
        }

        personAdapter = OptionAdapter(
            items = personOptions,
            onItemSelected = { item -> selectedPerson = item }
        )
        binding.rvPerson.apply {
            // The four person options fit in a single row.
            layoutManager = GridLayoutManager(this.context, 4)
            adapter = personAdapter
            addItemDecoration(ItemSpacingDecoration(4, spacingInPx))
        }


        binding.ivClose.setOnClickListener(VerifyActionClickListener(2, this))

        binding.btnConfirm.setOnClickListener(VerifyClickListener(1, this))
        dialog.setOnCancelListener(AdvancedSettingsCancelListener(this))
    }

    /**
     * Renders one grid and owns which position is highlighted; selectedIndex is changed either by
     * selectValue or by the OptionSelectListener bound to each row.
     */
    inner class OptionAdapter(
        private val items: List<ConfigItem>,
        val onItemSelected: (ConfigItem) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val holderFactory = OptionViewHolderFactory()
        var selectedIndex = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            holderFactory.create(parent)

        /**
         * The cast holds because holderFactory returns this file's OptionViewHolder. A fresh
         * OptionSelectListener captures the row's position on every bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as OptionPickerSheet.OptionViewHolder<ConfigItem>).bind(
                items[position],
                position == selectedIndex,
                OptionSelectListener(this, position)
            )
        }

        override fun getItemCount() = items.size

        /**
         * Highlights the first item whose value equals the argument; with no match indexOfFirst
         * gives -1 and nothing changes. Both old and new rows are notified so the previous chip
         * loses its highlight, e.g. moving from 0 to 3 rebinds rows 0 and 3. Unlike a tap, it does
         * not call onItemSelected.
         */
        fun selectValue(value: String) {
            val newIndex = items.indexOfFirst { it.value == value }
            if (newIndex >= 0) {
                val oldIndex = selectedIndex
                selectedIndex = newIndex
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }

    private inner class OptionViewHolderFactory : OptionPickerSheet.ViewHolderFactory<ConfigItem> {
        override fun create(parent: ViewGroup): OptionPickerSheet.OptionViewHolder<ConfigItem> {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_config_option, parent, false)
            return OptionViewHolder(itemView)
        }
    }

    private inner class OptionViewHolder(itemView: View) : OptionPickerSheet.OptionViewHolder<ConfigItem>(itemView) {
        private val optionText = itemView.findViewById<TextView>(R.id.tv_option)

        /**
         * Colors come from the outer dialog's context because this is an inner class. The click
         * listener is reset on each bind so a recycled view reports the item it now shows.
         */
        override fun bind(item: ConfigItem, selected: Boolean, onClick: (ConfigItem) -> Unit) {
            optionText.text = item.label

            if (selected) {
                optionText.setBackgroundResource(R.drawable.bg_button_confirm_enable)
                optionText.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                optionText.setBackgroundResource(R.drawable.bg_preset_option)
                optionText.setTextColor(ContextCompat.getColor(context, R.color.color_636667))
            }

            itemView.setOnClickListener { onClick(item) }
        }
    }

    /**
     * These guards make repeated show or dismiss calls no-ops when the sheet is already in that
     * state.
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Builds a dialog with no dismiss callback and presets each grid whose argument is non-null,
     * keeping the stored item and the adapter highlight in step; a null argument leaves index 0
     * selected.
     */
    object AdvancedSettingsDialogBuilder {
        fun create(
            context: Context,
            onConfirm: (AdvancedSettingsValues) -> Unit,
            audience: String?,
            genre: String?,
            person: String?,
        ): AdvancedSettings {
            val dialog = AdvancedSettings(context, onConfirm, null)
            audience?.let {
                // A non-null argument that matches none of the option values is ignored and the
                // default is kept, just as selectValue ignores it.
                dialog.selectedAudience = dialog.audienceOptions.firstOrNull { item -> item.value == it } ?: dialog.selectedAudience
                dialog.audienceAdapter.selectValue(it)
            }
            genre?.let {
                dialog.selectedGenre = dialog.genreOptions.firstOrNull { item -> item.value == it } ?: dialog.selectedGenre
                dialog.genreAdapter.selectValue(it)
            }
            person?.let {
                dialog.selectedPerson = dialog.personOptions.firstOrNull { item -> item.value == it } ?: dialog.selectedPerson
                dialog.personAdapter.selectValue(it)
            }
            return dialog
        }
    }
}
