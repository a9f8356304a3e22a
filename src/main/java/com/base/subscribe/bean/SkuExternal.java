/*
 * Holds per-sku display and countdown settings that ProductEntity reads: button tag and text, a
 * top script, a rights count, two description texts, a replace-description flag and a discount
 * price period. The interval drives several checks. The default -1 marks a sku with no timer that
 * is still shown, a positive value enables the countdown, and 0 or any other negative value makes
 * isShowEnable false.
 */
package com.base.subscribe.bean;


public class SkuExternal {
    private String btnTag = "";
    private String btnText = "";
    private int interval = -1;
    private String skuTopScript = "";
    private int numberOfRights = 0;
    /**
     * Stored as an int; isReplaceDes treats only 1 as true.
     */
    private int isReplaceDes = 0;
    /**
     * ProductEntity.getDisDesPrice maps 1 to month and 3 to day; this default of -1 and every
     * other value give week.
     */
    private int discountPricePeriod = -1;
    private String primaryDes = "";
    private String secondaryDes = "";

    public String getBtnTag() {
        return btnTag;
    }

    public void setBtnTag(String btnTag) {
        this.btnTag = btnTag;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
    /**
     * Same test as isCanCountdown: true only for a positive interval.
     */
    public boolean isEnableSingleSku(){
        return this.interval > 0;
    }

    public boolean isCanCountdown() {
        return this.interval > 0;
    }

    public boolean isShowEnable() {
        return interval == -1 || interval > 0;
    }

    /**
     * True only for the default -1, so an interval of 0 counts neither as a timer sku nor as a sku
     * without a timer.
     */
    public boolean isNotTimerSku() {
        return  interval == -1;
    }
    public String getSkuTopScript() {
        return skuTopScript;
    }

    public void setSkuTopScript(String skuTopScript) {
        this.skuTopScript = skuTopScript;
    }

    public int getNumberOfRights() {
        return numberOfRights;
    }

    public void setNumberOfRights(int numberOfRights) {
        this.numberOfRights = numberOfRights;
    }

    public int getIsReplaceDes() {
        return isReplaceDes;
    }

    public boolean isReplaceDes() {
        return isReplaceDes == 1;
    }

    public void setIsReplaceDes(int isReplaceDes) {
        this.isReplaceDes = isReplaceDes;
    }

    public int getDiscountPricePeriod() {
        return discountPricePeriod;
    }

    public void setDiscountPricePeriod(int discountPricePeriod) {
        this.discountPricePeriod = discountPricePeriod;
    }

    public String getPrimaryDes() {
        return primaryDes;
    }

    public void setPrimaryDes(String primaryDes) {
        this.primaryDes = primaryDes;
    }

    public String getSecondaryDes() {
        return secondaryDes;
    }

    public void setSecondaryDes(String secondaryDes) {
        this.secondaryDes = secondaryDes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SkuExternal{btnTag='").append(btnTag)
                .append("', btnText='").append(btnText)
                .append("', interval=").append(interval)
                .append(", skuTopScript='").append(skuTopScript)
                .append("', numberOfRights=").append(numberOfRights)
                .append(", discountPricePeriod=").append(discountPricePeriod)
                .append(", primaryDes=").append(primaryDes)
                .append(", secondaryDes=");
        return builder.append(secondaryDes).append('}').toString();
    }
}
