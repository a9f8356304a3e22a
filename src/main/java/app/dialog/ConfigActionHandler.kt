package app.dialog


/**
 * Behaviour is chosen by kind, and target is cast to a different type in each branch. A kind
 * paired with the wrong target type throws ClassCastException only when invoked.
 */
class ConfigActionHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // A null option is ignored, so onConfirm only ever receives a real item.
            0 -> { val option = arg as OptionDialog.OptionItem?; (this.target as OptionDialog<OptionDialog.OptionItem>).let { if (option != null) it.onConfirm(option) } }
            // Kind 1 (an older optimise submit) and the rest (AbstractMap.a) are in ConfigActionHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
