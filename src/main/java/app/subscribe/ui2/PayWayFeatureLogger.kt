/*
 * Logs the given SKU tag with Logger2.c under the MultProductFragment tag.
 */
package app.subscribe.ui2

object PayWayFeatureLogger : (String) -> Unit {
    override fun invoke(skuTag: String) {
        Logger2.c("MultProductFragment", "updatePayWay() \u5f53\u524d\u5546\u54c1\u7684\u7279\u5f81\u503c => $skuTag")
    }
}
