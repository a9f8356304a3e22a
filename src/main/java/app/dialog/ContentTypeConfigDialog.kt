/*
 * Builds a dialog for picking a content type from five fixed, localized choices plus one custom
 * entry, handing construction to the generic option dialog base. The companion's create assembles
 * the option list, builds the dialog and then preselects the caller's value, so the custom entry
 * can carry a label given earlier.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

class ContentTypeConfigDialog(
    context: Context,
    title: String,
    options: List<ContentTypeOption>,
    selectedIndex: Int,
    subtitle: String?,
    initialIntensity: Float?,
    onConfirm: (ContentTypeOption) -> Unit,
    onDismiss: (() -> Unit)?,
    customOptionFactory: (String) -> ContentTypeOption,
    customInputValidator: (String) -> Boolean,
    showIntensityControl: Boolean,
) : OptionDialog<ContentTypeConfigDialog.ContentTypeOption>(
    context = context,
    title = title,
    items = options,
    columns = selectedIndex,
    hint = subtitle,
    textSize = initialIntensity,
    onConfirm = onConfirm,
    onCancel = onDismiss,
    customOptionFactory = customOptionFactory,
    inputValidator = customInputValidator,
    keyboardNumberMode = showIntensityControl
)
{

    /**
     * For the five built-in options label and value are the same string; every custom entry has
     * the value "custom".
     */
    data class ContentTypeOption(
        override val label: String,
        override val value: String
    ) : OptionItem

    companion object
    {
        fun create(
            context: Context,
            onConfirm: (ContentTypeOption) -> Unit,
            selectedValue: String? = null,
        ): ContentTypeConfigDialog
        {
            // A label that matches none of the default options becomes the custom option
            val options = if (!selectedValue.isNullOrEmpty())
            {
                // Example: a saved label "My notes" matches no default label, so the list becomes
                // the five built-ins followed by ContentTypeOption("My notes", "custom") in place
                // of the generic custom entry.
                val match = defaultOptions(context).firstOrNull { it.label == selectedValue }
                if (match == null)
                {
                    buildOptions(context, ContentTypeOption(selectedValue, "custom"))
                } else
                {
                    // A known label keeps the stock list, whose last entry carries the generic
                    // custom label.
                    defaultOptions(context)
                }
            } else
            {
                defaultOptions(context)
            }

            val dialog = ContentTypeConfigDialog(
                context = context,
                title = context.getString(R.string.article_select_content),
                options = options,
                selectedIndex = 2,
                subtitle = null,
                initialIntensity = null,
                onConfirm = onConfirm,
                onDismiss = null,
                customOptionFactory = this::createCustomOption,
                customInputValidator = ActionHandler.onCustomInputChanged(context),
                showIntensityControl = false,
            )
            // An empty string still goes to selectByValue, even though it was treated as "no
            // selection" above.
            if (selectedValue != null)
            {
                // Preselection runs after construction because it needs the built dialog; it is
                // passed the label, which for built-ins equals the value.
                dialog.selectByValue(selectedValue)
            }
            return dialog
        }

        private fun createCustomOption(label: String): ContentTypeOption
        {
            // Passed to the base dialog as its custom option factory; it tags any label with the
            // same "custom" value as the list's last entry.
            return ContentTypeOption(label = label, value = "custom")
        }

        fun defaultOptions(context: Context): List<ContentTypeOption>
        {
            // Looked up on each call, so the label comes from the given context's resources.
            val customLabel = context.getString(R.string.config_custom)
            return buildOptions(context, ContentTypeOption(customLabel, "custom"))
        }

        fun buildOptions(
            context: Context,
            customItem: ContentTypeOption,
        ): List<ContentTypeOption>
        {
            val options = listOf(
                ContentTypeOption(
                    context.getString(R.string.config_content_body),
                    context.getString(R.string.config_content_body)
                ),
                ContentTypeOption(
                    context.getString(R.string.config_content_title),
                    context.getString(R.string.config_content_title)
                ),
                ContentTypeOption(
                    context.getString(R.string.config_content_inspiration),
                    context.getString(R.string.config_content_inspiration)
                ),
                ContentTypeOption(
                    context.getString(R.string.config_content_outline),
                    context.getString(R.string.config_content_outline)
                ),
                ContentTypeOption(
                    context.getString(R.string.config_content_opening),
                    context.getString(R.string.config_content_opening)
                ),
                customItem
            )
            // Always six entries in a fixed order, with the given custom item last.
            return options
        }
    }
}
