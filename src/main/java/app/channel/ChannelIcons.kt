/*
 * Maps lowercase model icon keys to drawable resource ids.
 */
package app.channel

import com.solrodor.kmzs.R

/** The drawable of each model's lowercase icon key. */
object ChannelIcons {
    @JvmField
    val icons: Map<String, Int> = mapOf(
        "deepseek" to R.drawable.icon_deep_seek_img, "gpt" to R.drawable.icon_gpt_img,
        "anthropic" to R.drawable.icon_anthropic_img, "baichuan" to R.drawable.icon_bai_chuan_img,
        "baidu" to R.drawable.icon_baidu_img, "doubao" to R.drawable.icon_dou_bao_img,
        "gemini" to R.drawable.icon_gemini_img, "meta" to R.drawable.icon_meta_img,
        "moonshot" to R.drawable.icon_moonshot_img, "qianwen" to R.drawable.icon_qianwen_img,
        "xai" to R.drawable.icon_x_ai_img, "xunfei" to R.drawable.icon_xun_xing_img,
        "zhinao" to R.drawable.icon_zhi_nao_img,
    )
}
