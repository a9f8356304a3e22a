/*
 * Handles a tap on a model row. A row that already shows the check is ignored. Otherwise the row's
 * model becomes the adapter's selection and is reported with true, and all rows rebind.
 */
package app.popup

import android.view.View
import com.solrodor.kmzs.bean.AiModelBean

class ModelClickListener(
    val holder: ModelAdapter.ModelViewHolder,
    val adapter: ModelAdapter,
    val model: AiModelBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.bind.ivSelChoice.visibility == View.VISIBLE) {
            return
        }

        adapter.mSaveModel = model
        adapter.onItemListener(model, true)
        adapter.notifyDataSetChanged()
    }

}
