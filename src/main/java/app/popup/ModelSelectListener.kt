/*
 * Function object that forwards each model selection unchanged to the popup's itemListener.
 */
package app.popup

import com.solrodor.kmzs.bean.AiModelBean

class ModelSelectListener(val popup: ModelChoicePopup) : (AiModelBean, Boolean) -> Unit {
    override fun invoke(bean: AiModelBean, isMulti: Boolean) {
        popup.itemListener(bean, isMulti)
    }

}
