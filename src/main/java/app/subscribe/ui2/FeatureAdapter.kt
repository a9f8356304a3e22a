/*
 * RecyclerView adapter that lists feature entries, each shown as an icon loaded with Glide plus a
 * message. onCreateViewHolder inflates the item layout and wires its views into an
 * ItemViewBinding, throwing if a required view is absent. onBindViewHolder then sizes, fills and
 * styles each row using the adapter's text colour and text size settings.
 */
package app.subscribe.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide
import phonelogin.ui.AppContextHolder

/**
 * 特性适配器
 */
class FeatureAdapter(
    val features: List<FeatureInfo>,
    val textColor: Int,
    val textSize: Int,
    val textSizeUnit: Int
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount() = features.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = features[position]
        with(holder) {
            // With five or more features, every row gets the fixed sub_dp_70 width. With fewer,
            // each row stretches to the parent's width.
            if (adapter.features.size >= 5) {
                binding.itemLayout.apply {
                    layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.sub_dp_70).toInt()
                    requestLayout()
                }
            } else {
                binding.itemLayout.apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    requestLayout()
                }
            }
            Glide.with(itemView.context)
                .load(item.icon)
                .into(binding.image)
            binding.text.setTextColor(adapter.textColor)
            // A textSize of -1 keeps the text size from the layout.
            if (adapter.textSize != -1) {
                val scale = AppContextHolder.context.resources.displayMetrics.density
                // textSize is divided by the screen density and rounded down after adding 0.5. For
                // example, 32 at density 3.0 gives 10.67 + 0.5 = 11.17, truncated to 11, which is
                // then applied in textSizeUnit.
                val size = (adapter.textSize / scale + 0.5f).toInt()
                binding.text.setTextSize(adapter.textSizeUnit, size.toFloat())
            }
            binding.text.text = item.msg
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_feature_item, parent, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first missing view.
        var id = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
        if (image != null) {
            val layout = rootView as LinearLayout
            id = R.id.text
            val text = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
            if (text != null) {
                // The root LinearLayout is passed twice, alongside the image and text views.
                val binding = ItemViewBinding(layout, image, layout, text)
                return ItemViewHolder(this, binding)
            }
        }
        // This point is reached only when the image or text view is missing.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
