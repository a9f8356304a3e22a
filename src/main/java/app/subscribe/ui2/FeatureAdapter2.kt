/*
 * RecyclerView adapter that shows a fixed list of feature entries, each with an icon loaded by
 * Glide and a message in one shared text color. onCreateViewHolder inflates a FeatureItemBinding
 * row into a ProductViewHolder that keeps a reference back to this adapter. onBindViewHolder reads
 * textColor through that reference. Rows are aligned by position in a repeating left, center,
 * right pattern.
 */
package app.subscribe.ui2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class FeatureAdapter2(
    val features: List<FeatureInfo>,
    val textColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ProductViewHolder).run {
            val featureInfo = features.get(position)
            itemBinding.run {
                val boxLayoutParams = (contentBox.layoutParams as FrameLayout.LayoutParams).also {
                    // Cycles alignment every three items. For example, position 4 gives 4 % 3 = 1
                    // and is centered, and position 5 gives 2 and is right-aligned.
                    val index = position % 3
                    // Every index from 0 to 2 sets a gravity, so a recycled row never keeps the
                    // alignment from its earlier position.
                    if (index == 0) {
                        it.gravity = Gravity.LEFT
                    } else if (index == 1) {
                        it.gravity = Gravity.CENTER
                    } else if (index == 2) {
                        it.gravity = Gravity.RIGHT
                    }
                }
                // Setting the params again makes the view lay itself out with the gravity that was
                // changed in place.
                contentBox.setLayoutParams(boxLayoutParams)
                Glide.with(holder.itemView.context).load(featureInfo.icon).into(image)
                text.apply {
                    setTextColor(adapter.textColor)
                    text = featureInfo.msg
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing this lets the holder reach textColor when binding.
        return ProductViewHolder(
            this,
            FeatureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
