/*
 * Turns a typed label into a content type option whose value is always "custom".
 */
package app.dialog

class CustomLabelFunction : (String) -> ContentTypeConfigDialog.ContentTypeOption {
    override fun invoke(label: String): ContentTypeConfigDialog.ContentTypeOption {
      return ContentTypeConfigDialog.ContentTypeOption(
        label = label,
        value = "custom",
      )
    }
}
