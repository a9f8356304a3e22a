/*
 * Generic page wrapper: page number, page size and a nullable payload of type T.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

class PushPage<T> {

    @ClearDialogListener("curPage")
    var curPage: Int = 0

    @ClearDialogListener("pageSize")
    var pageSize: Int = 0

    @ClearDialogListener("data")
    var data: T? = null

}
