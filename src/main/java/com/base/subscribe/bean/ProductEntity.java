/*
 * Models one purchasable product: the chosen Sku, an optional SkuExternal with display and
 * countdown settings, and a map of alternative Skus keyed by pay channel. The default-selected pay
 * channel is read from the current sku, and createRealPayProductEntity switches channel by
 * building a copy around that channel's Sku. The remaining methods turn sku fields into display
 * strings, using BigDecimal arithmetic on prices held in hundredths and string resources from
 * AppContextHolder.context. isDownTimeFinished combines the external interval with the timer state
 * kept by ProductDownTimeManager.
 */
package com.base.subscribe.bean;

import app.dialog.ActionDispatcher;

import phonelogin.ui.AppContextHolder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.base.subscribe.PaySdkManager;
import com.base.subscribe.R;
import com.base.subscribe.manager.ProductDownTimeManager;
import com.tools.pay.entity.Sku;
import com.tools.pay.platform.HuaweiKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public class ProductEntity {
    
    
    @Nullable
    public SkuExternal external = null;
    public boolean isDefaultSelected;
    public static final int PAY_WAY_WX = 0;
    public static final int PAY_WAY_ZFB = 1;
    public static final int PAY_WAY_HUAWEI = 5;
    public static final int PAY_WAY_HONOR = 7;
    public static final int SKU_SUB_YEAR = 0;
    public static final int SKU_SUB_QUARTER = 1;
    public static final int SKU_SUB_MONTH = 2;
    public static final int SKU_SUB_DAY = 3;
    public static final int SKU_SUB_FOREVER = 4;
    public static final int SKU_SUB_WEEK = 5;
    /**
     * Holds one Sku per pay channel; its key set is what supportPayChannel reports.
     */
    private final Map<Integer,Sku> mPayTypeSku = new HashMap<>();
    public Sku sku;


    public boolean isDefaultSelectedWxPay() {
        return null != sku && sku.getPayChannel() == PAY_WAY_WX;
    }

    public boolean isDefaultSelectedZhiFuBaoPay() {
        return null != sku && sku.getPayChannel() == PAY_WAY_ZFB;
    }

    public boolean isDefaultSelectedHonorPay() {
        return null != sku && sku.getPayChannel() == PAY_WAY_HONOR;
    }

    public boolean isDefaultSelectedHuaWeiPay() {
        return null != sku && sku.getPayChannel() == PAY_WAY_HUAWEI;
    }
    public Set<Integer> supportPayChannel() {
        return mPayTypeSku.keySet();
    }

    /**
     * Null skus are ignored, and the first Sku registered for a channel wins, so later ones for
     * the same channel are dropped.
     */
    public void putPaySku(int payChannel,Sku sku){
        if (null!=sku){
            if (!mPayTypeSku.containsKey(payChannel)) {
                mPayTypeSku.put(payChannel, sku);
            }
        }
    }
    @Nullable
    public Sku getPaySku(int payChannel){
        return mPayTypeSku.get(payChannel);
    }
    /**
     * Returns null when no Sku is known for the channel. The copy shares the same external object
     * and receives every map entry, so it can switch channel again.
     */
    public ProductEntity createRealPayProductEntity(int payChannel) {
        Sku paySku = getPaySku(payChannel);
        if (null != paySku) {
            ProductEntity entity = new ProductEntity();
            entity.sku = paySku;
            entity.external = external;
            entity.isDefaultSelected = isDefaultSelected;
            entity.mPayTypeSku.putAll(mPayTypeSku);
            return entity;
        }
        return null;
    }

    /**
     * The Huawei trial check runs only when PaySdkManager reports Huawei pay support.
     */
    public boolean isTrialSku() {
        return null != sku && (sku.isOnTrial() || (PaySdkManager.INSTANCE.isSupportHuaweiPay() && HuaweiKt.isHuaweiOnTrial(sku)));
    }

    /**
     * Requires a non-null sku, as do isSubProduct, isConsumeProduct, isTrialProduct, getTrialPrice
     * and getRenewalPeriod. A product that isn't a subscription counts as forever when its days
     * are -1 or its business type is SKU_SUB_FOREVER.
     */
    public boolean isForeverVip() {
        return !isSubProduct() && (sku.getDays() == -1 || sku.getCustomBusinessType() == SKU_SUB_FOREVER);
    }

    public boolean isSubProduct() {
        return sku.getSkuType() == 2;
    }

    public boolean isConsumeProduct() {
        return sku.getSkuType() == 3;
    }

    

    public boolean isTrialProduct() {
        return sku.isOnTrial();
    }

    public String getTrialPrice() {
        // Uses two decimals only when there are hundredths: showPrice 990 gives 9.90 and 1000
        // gives 10. A 7-day trial turns the first into "9.90/7" followed by the day unit.
        int scale = sku.getShowPrice() % 100 > 0 ? 2 : 0;
        BigDecimal trial = new BigDecimal(sku.getShowPrice());
        BigDecimal onceFee = trial.divide(new BigDecimal(100), scale, RoundingMode.HALF_UP);
        String trialPrice = onceFee.toPlainString();
        if (isTrialProduct() && sku.getTrialDays() > 0) {
            String strTrialTag = AppContextHolder.context.getString(R.string.str_vip_exit_price_unit_day);
            
            trialPrice = onceFee.toPlainString() + "/" + sku.getTrialDays() + strTrialTag ;
        }
        return trialPrice;
    }
    public boolean isReplaceDes() {
        return null != external && external.isReplaceDes();
    }
    
    public String getDisDesPrice() {
        // Period codes: 1 = month, 3 = day, anything else = week
        int type = external != null ? external.getDiscountPricePeriod() : SKU_SUB_MONTH;
        int days = 0;
        String strTime = "";
        if (type == 1) {
            days = 30;
            strTime = AppContextHolder.context.getString(R.string.str_vip_exit_price_unit_month);
        } else if (type == SKU_SUB_DAY) {
            days = 1;
            strTime = AppContextHolder.context.getString(R.string.str_vip_exit_price_unit_day);
        } else {
            days = 7;
            strTime = AppContextHolder.context.getString(R.string.str_vip_exit_price_unit_week);
        }
        // Days of -1 or 0 give an empty string, which also keeps the per-day division below from
        // dividing by zero.
        if (this.sku == null || this.sku.getDays() == -1 || this.sku.getDays() == 0) {
            return "";
        } else {
            BigDecimal showPrice = new BigDecimal(this.sku.getShowPrice());
            BigDecimal price = showPrice.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

            BigDecimal days1 = new BigDecimal(this.sku.getDays());
            // Example: showPrice 1800 over 90 days with a monthly period gives 18.00 / 90 = 0.20
            // per day, times 30 = 6.00. When the sku's days already equal the period length, the
            // price is shown without that division.
            if (days == this.sku.getDays()) {
                return AppContextHolder.context.getString(R.string.sub_discount_describe_pirce,price.toPlainString(),strTime);
            } else {
                return AppContextHolder.context.getString(R.string.sub_discount_describe_pirce,(price.divide(days1, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(days))).toPlainString(),strTime);
            }
        }
    }

    public boolean isDownTimeFinished(String payChannel) {
        if (external == null) return true;
        String[] tag = {""};
        // tag is a one-element holder that the callback can fill; it starts as "" and is read
        // right after getTimerTag returns.
        PaySdkManager.INSTANCE.getTimerTag(sku, payChannel, (kotlin.jvm.functions.Function1) new ActionDispatcher(5, tag));
        // An interval of zero or below counts as finished without asking the timer.
        return external.getInterval() <= 0 || ProductDownTimeManager.INSTANCE.isTimeEnd(tag[0], external.getInterval());
    }

    // Callback target used by the timer tag dispatcher
    public static Unit storeTimerTag(String value, String[] tag) {
        return storeTimerTagValue(tag, value);
    }

    /**
     * Returns null where the Kotlin Function1 expects a Unit result.
     */
    private static Unit storeTimerTagValue(String[] tag, String value) {
        tag[0] = value;
        return null;
    }

    /**
     * Result is a count prefix plus a unit: with SKU_SUB_YEAR, 730 days gives "2" before the year
     * unit, while 365 gives the unit alone. Week and day divide by 7 and 1 in the same way. Month
     * and quarter never set a count and prepend the str_string_number text instead, month only
     * when days / 30 exceeds 1 (for example, 60 days). Other business types return "".
     */
    public String getRenewalPeriod() {
        int month = 0;
        String count = "";
        String string = "";
        Context appContext = AppContextHolder.context;
        switch (sku.getCustomBusinessType()) {
            case SKU_SUB_YEAR:
                month = sku.getDays() / 365;
                if (month > 1) {
                    count = month + "";
                }
                string = appContext.getString(R.string.str_vip_exit_price_unit_year);
                break;
            case SKU_SUB_MONTH:
                month = sku.getDays() / 30;
                if (month > 1) {
                    string = appContext.getString(R.string.str_string_number) + appContext.getString(R.string.str_vip_exit_price_unit_month);
                } else {
                    string = appContext.getString(R.string.str_vip_exit_price_unit_month);
                }
                break;

            case SKU_SUB_WEEK:
                month = sku.getDays() / 7;
                if (month > 1) {
                    count = month + "";
                }
                string = appContext.getString(R.string.str_vip_exit_price_unit_week);
                break;
            case SKU_SUB_DAY:
                month = sku.getDays();
                if (month > 1) {
                    count = month + "";
                }
                string = appContext.getString(R.string.str_vip_exit_price_unit_day);
                break;

            case SKU_SUB_QUARTER:
                string = appContext.getString(R.string.str_string_number) + appContext.getString(R.string.str_vip_exit_price_unit_month);
                break;
            case SKU_SUB_FOREVER:
                string = appContext.getString(R.string.str_vip_exit_price_unit_forever);
                break;
        }
        return count + string;
    }

    @Override
    public String toString() {
        return "ProductEntity{" +
                "sku=" + sku +
                ", external=" + external +
                '}';
    }
}
