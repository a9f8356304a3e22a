/*
 * Shows one icon-and-label row per VipFeatureBean in the list given at construction.
 * onCreateViewHolder inflates an IconTextBinding for every row. onBindViewHolder sets the label
 * from the bean's string resource and loads its icon with Glide, center-cropped.
 */
package subscribe.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.IconTextBinding
import com.bumptech.glide.Glide
import com.common.pay.bean.VipFeatureBean

class VipFeatureAdapter(private val items: List<VipFeatureBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BindingViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.rootView)
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BindingViewHolder(
        IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feature = items[position]
        // The cast holds because onCreateViewHolder only creates BindingViewHolder.
        holder as BindingViewHolder
        holder.binding.apply {
            labelText.setText(rootView.context.getString(feature.info))
            Glide.with(holder.itemView.context)
                .load(feature.icon)
                .centerCrop()
                .into(iconImage)
        }
    }

}
