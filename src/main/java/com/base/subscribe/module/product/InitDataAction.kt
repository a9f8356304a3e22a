/*
 * Fills a LambdaHolder for the fragment's data load: InitDataLambda is the suspend step, with
 * SingleProductLoadCallback and SingleProductTagOrError(1) in the callback slots.
 */
package com.base.subscribe.module.product

import app.subscribe.ui2.LambdaHolder
import app.subscribe.ui2.SingleProductLoadCallback
import app.subscribe.ui2.SingleProductTagOrError

class InitDataAction(val fragment: SingleProductFragment) :
    Function1<LambdaHolder, Unit> {
    override fun invoke(holder: LambdaHolder) {
        holder.suspendLambda = InitDataLambda(fragment)
        holder.firstLambda = SingleProductLoadCallback(fragment)
        holder.secondLambda = SingleProductTagOrError(1, fragment)
    }

}
