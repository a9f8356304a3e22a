/*
 * Applies a chosen model to the presenter's view model, refreshes the shown model info, then
 * closes the popup; if there is no view model, only the refresh and dismiss happen.
 */
package app.callback

import com.solrodor.kmzs.bean.AiModelBean

class ModelSelectListener(
    private val presenter: SingleHomeFragment
) : (AiModelBean, Boolean) -> Unit {
    override fun invoke(selectModel: AiModelBean, unused: Boolean) {
        presenter.viewModel?.currentModel = selectModel
        presenter.refreshModelInfo()
        presenter.popupWindow?.dismiss()
    }
}
