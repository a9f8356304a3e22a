/*
 * Fills SubFeatureFragment's profile header from a UserInfo: the avatar through Glide, a display
 * name chosen by login state, and the VIP status text, badge and manager link chosen by
 * UserManager's VIP flags. A null UserInfo resets the name and status to visitor defaults and
 * hides the manager link, leaving the avatar, badge and click listener as they were.
 */
package app.subscribe.ui2

import android.view.View
import app.click2.DialogClickListener
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment
import com.bumptech.glide.Glide

/** [SubFeatureFragment] 用户信息回调，刷新头像、昵称和会员状态。 */
internal class SubFeatureUserInfoCallback(
    private val fragment: SubFeatureFragment
) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        if (info != null) {
            // Avatar loading is skipped when the fragment has no context; a missing or failed
            // image falls back to the default avatar drawable.
            fragment.getContext()?.let {
                Glide.with(it).load(info.avatar).placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar).into(fragment.viewBinding.ivAvatar)
            }
            // A logged-in user shows nickName, or a no-nickname placeholder when it is null or
            // blank; a guest uses name, or the plain visitor text when name is null or blank.
            if (UserManager.isLogin()) {
                if (info.nickName.isNullOrBlank()) {
                    fragment.viewBinding.tvNickname.text =
                        fragment.getString(R.string.string_no_nickname_str)
                } else {
                    fragment.viewBinding.tvNickname.text = info.nickName
                }
            } else if (info.name.isNullOrBlank()) {
                fragment.viewBinding.tvNickname.text = fragment.getString(R.string.string_visitor)
            } else {
                // 截取前5位显示
                val nameStr = if (info.name!!.length > 5) info.name!!.substring(0, 5) else info.name
                // For example, a seven-character name "abcdefg" becomes "abcde", giving the
                // visitor text followed by "_abcde", while a three-character name is kept whole.
                fragment.viewBinding.tvNickname.text = fragment.getString(R.string.string_visitor) + "_" + nameStr
            }
            if (UserManager.isVip()) {
                val tm = info.vipExpireTimeTimestamp
                // An expiry of -1 shows the forever text and a positive timestamp shows the expiry
                // date as yyyy-MM-dd, but 0 or any other negative value leaves the status text
                // unchanged while the badge still becomes visible.
                if (tm == -1L) {
                    fragment.viewBinding.tvVipStatus.text =
                        fragment.getString(R.string.string_vip_forever)
                } else if (tm > 0) {
                    fragment.viewBinding.tvVipStatus.text = fragment.getString(
                        R.string.string_vip_expired, TimeFormatter.format(
                            "yyyy-MM-dd", tm
                        )
                    )
                }
                fragment.viewBinding.ivVipBadge.visibility = View.VISIBLE
            } else {
                fragment.viewBinding.ivVipBadge.visibility = View.GONE
                fragment.viewBinding.tvVipStatus.text = fragment.getString(R.string.string_not_yet_vip)
            }

            // The manager link shows only for VIP users who are not forever VIP, so a forever VIP
            // sees the badge without the link.
            fragment.viewBinding.tvVipManager.visibility =
                if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE
            // The click listener is attached on every non-null callback, whether or not the link
            // is visible.
            fragment.viewBinding.tvVipManager.setOnClickListener(
                DialogClickListener(
                    fragment, 3
                )
            )
        } else {
            fragment.viewBinding.tvNickname.text = fragment.getString(R.string.string_visitor)
            fragment.viewBinding.tvVipStatus.text = fragment.getString(R.string.string_not_yet_vip)
            fragment.viewBinding.tvVipManager.visibility = View.GONE
        }
    }
}
