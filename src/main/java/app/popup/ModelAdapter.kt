/*
 * Lists AI models in a RecyclerView and shows a check on the entry equal to mSaveModel. Each row's
 * click goes to a ModelClickListener, which changes mSaveModel, calls onItemListener and rebinds
 * the rows, so the check moves to the new choice.
 */
package app.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DualFrameBinding
import com.solrodor.kmzs.bean.AiModelBean

class ModelAdapter(
    val mModels: List<AiModelBean>,
    var mSaveModel: AiModelBean,
    val onItemListener: (AiModelBean, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ModelViewHolder(val bind: DualFrameBinding) : RecyclerView.ViewHolder(bind.root)

    override fun getItemCount(): Int = mModels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mModels[position]
        // The cast holds because onCreateViewHolder only ever creates ModelViewHolder.
        holder as ModelViewHolder
        holder.bind.apply {
            ivLogo.setImageResource(model.iconRes)
            tvAiModelName.text = model.name
            // The comparison uses AiModelBean.equals, not identity.
            ivSelChoice.visibility = if (mSaveModel == model) View.VISIBLE else View.GONE
            // A new listener on each bind ties the click to this row's holder and model.
            secondFrame.setOnClickListener(ModelClickListener(holder, this@ModelAdapter, model))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DualFrameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModelViewHolder(binding)
    }
}
