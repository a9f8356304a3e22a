/*
 * Fills a LambdaHolder for a product fetch: FetchProductLambda(productCode) is the suspend step,
 * and both callback slots report to the given MultProductViewModel.
 */
package com.base.subscribe.module.product

import app.subscribe.ui2.LambdaHolder
import app.subscribe.ui2.MultProductFetchError
import app.subscribe.ui2.MultProductFetchSuccess

class FetchProductAction(val productCode:String, val viewModel: MultProductViewModel) :
    Function1<LambdaHolder, Unit> {
    override fun invoke(p1: LambdaHolder) {
        p1.suspendLambda = FetchProductLambda(productCode)
        p1.firstLambda = MultProductFetchSuccess(viewModel)
        p1.secondLambda = MultProductFetchError(viewModel)
    }
}
