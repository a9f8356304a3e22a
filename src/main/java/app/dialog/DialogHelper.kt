/*
 * Builds the novel-style choice dialog. createOptions turns seven string resources into
 * NovelStyleOption items whose label and value are the same localized text. DialogBuilder.create
 * passes these items to DialogHelper, a two-column OptionDialog with no cancel callback, and
 * returns it with an initial selection already applied.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

/**
 * 小说风格选项数据类
 */
data class NovelStyleOption(
    override val label: String,
    override val value: String
) : OptionDialog.OptionItem

/**
 * Only fixes OptionDialog's item type to NovelStyleOption and passes onCancel as null, so
 * cancelling the dialog notifies no caller.
 */
class DialogHelper(
    context: Context,
    title: String,
    options: List<NovelStyleOption>,
    columns: Int,
    onConfirm: (NovelStyleOption) -> Unit
) : OptionDialog<NovelStyleOption>(
    context = context,
    title = title,
    items = options,
    columns = columns,
    onConfirm = onConfirm,
    onCancel = null
)

object DialogBuilder {
    fun create(
        context: Context,
        onConfirm: (NovelStyleOption) -> Unit,
        initialSelection: String? = null
    ): DialogHelper {
        val title = context.getString(R.string.novel_style_title)
        val options = createOptions(context)

        val selector = DialogHelper(
            context = context,
            title = title,
            options = options,
            columns = 2,
            onConfirm = onConfirm
        )


        // 设置初始选择
        initialSelection?.let { value ->
            selector.selectByValue(value)
        } ?: options.takeIf { it.isNotEmpty() }?.let {
            // Runs when initialSelection is null, and also if the let block yields null, because
            // the elvis operator tests the block's result; the isNotEmpty guard keeps index 0 from
            // pointing into an empty list.
            selector.selectedIndex = 0
        }

        return selector
    }

    /**
     * Each value equals its localized label, so a saved initialSelection matches only while the
     * app uses the same resource strings it was saved with.
     */
    fun createOptions(context: Context): List<NovelStyleOption> {
        return listOf(
            NovelStyleOption(
                label = context.getString(R.string.novel_style_concise),
                value = context.getString(R.string.novel_style_concise)
            ),
            NovelStyleOption(
                label = context.getString(R.string.novel_style_complex),
                value = context.getString(R.string.novel_style_complex)
            ),
            NovelStyleOption(
                label = context.getString(R.string.novel_style_romantic),
                value = context.getString(R.string.novel_style_romantic)
            ),
            NovelStyleOption(
                label = context.getString(R.string.novel_style_realistic),
                value = context.getString(R.string.novel_style_realistic)
            ),
            NovelStyleOption(
                label = context.getString(R.string.novel_style_lively),
                value = context.getString(R.string.novel_style_lively)
            ),
            NovelStyleOption(
                label = context.getString(R.string.novel_style_imaginative),
                value = context.getString(R.string.novel_style_imaginative)
            ),
            NovelStyleOption(
                label = context.getString(R.string.novel_style_classical),
                value = context.getString(R.string.novel_style_classical)
            )
        )
    }
}
