package app.callback

import com.solrodor.kmzs.bean.ChoiceRecordBean

/**
 * Posted with a delay, so the view model is read when it runs; if it is gone by then the record is
 * dropped.
 */
class ChoiceRecordRunnable(private val owner: SingleHomeFragment, private val choiceRecord: ChoiceRecordBean) : Runnable
{
    override fun run()
    {
        owner.viewModel?.let { vm ->
            // Loads the record within the view model's scope
            vm.loadChoiceRecord(choiceRecord)
        }
    }
}
