/*
 * Holds static lists of drawable and string resource ids that describe pay-screen content. There
 * are three icon ids, four VIP features that each pair an icon with a label, and three user-good
 * entries that each pair an icon with a name and a message.
 */
package app.pay.constants;

import com.common.pay.R;
import com.common.pay.bean.UerGoodBean;
import com.common.pay.bean.VipFeatureBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PayConstants {
    /**
     * Built with Kotlin's mutableListOf, so any caller can change these shared static lists at run
     * time.
     */
    public static final List<Integer> vipIconIds = CollectionsKt.mutableListOf(R.drawable.i_b_1, R.drawable.i_b_2, R.drawable.i_b_3);
    public static final List<VipFeatureBean> vipFeatures = CollectionsKt.mutableListOf(
            new VipFeatureBean(R.drawable.ic_pay_vip_feature_1, R.string.pay_str_vip_feature_1),
            new VipFeatureBean(R.drawable.ic_pay_vip_feature_2, R.string.pay_str_vip_feature_2),
            new VipFeatureBean(R.drawable.ic_pay_vip_feature_3, R.string.pay_str_vip_feature_3),
            new VipFeatureBean(R.drawable.ic_pay_vip_feature_4, R.string.pay_str_vip_feature_4));
    public static final List<UerGoodBean> userGoods = CollectionsKt.mutableListOf(
            new UerGoodBean(R.drawable.ic_sub_user_good_2, R.string.pay_str_user_good_name_2, R.string.pay_str_user_good_msg_2),
            new UerGoodBean(R.drawable.ic_sub_user_good_3, R.string.pay_str_user_good_name_3, R.string.pay_str_user_good_msg_3),
            new UerGoodBean(R.drawable.ic_sub_user_good_4, R.string.pay_str_user_good_name_4, R.string.pay_str_user_good_msg_4));
}
