/*
 * Shows a fixed list of goods in a BannerAdapter, which asks for realCount and bindRealItem rather
 * than the usual count and bind. Each row inflates an AvatarCardBinding. Binding sets the header
 * background, the name and message text from resource ids, and loads a star drawable with Glide.
 */
package subscribe.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import binding.AvatarCardBinding
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.bean.UerGoodBean

class GoodListAdapter(val goods: List<UerGoodBean>) : BannerAdapter<RecyclerView.ViewHolder>() {
    override val realCount: Int get() {
        return goods.size
    }

    override fun bindRealItem(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because onCreateViewHolder only creates GoodViewHolder.
        val viewHolder = holder as GoodViewHolder
        // position indexes goods directly, so it must be in 0 until realCount.
        val bean = goods[position]
        val binding = viewHolder.binding
        val context = binding.root.context
        // header, name and msg are resource ids.
        binding.headerImage.setBackgroundResource(bean.header)
        binding.nameText.text = context.getString(bean.name)
        binding.msgText.text = context.getString(bean.msg)
        // The same star drawable is loaded for every item.
        Glide.with(context).load(R.drawable.ic_sub_page_star).into(binding.starImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodViewHolder(AvatarCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class GoodViewHolder(val binding: AvatarCardBinding) : RecyclerView.ViewHolder(binding.root)
}
