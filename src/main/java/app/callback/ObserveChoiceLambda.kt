package app.callback

/**
 * Registers an observer bound to the fragment's lifecycle, so updates stop when that lifecycle
 * ends.
 */
class ObserveChoiceLambda(private val owner: SingleHomeFragment)
{

    operator fun invoke(): Unit
    {
        // Forward choice records from the activity view model to the dispatcher
        owner.activityViewModel?.choiceRecords?.observe(owner.fragment, FunctionObserver(ChatCallbackDispatcher(0, owner)))
    }
}
