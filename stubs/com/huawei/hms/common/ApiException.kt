/* Stand-in for Huawei HMS's ApiException (not served): an exception carrying a Status. */
package com.huawei.hms.common

import com.huawei.hms.support.api.client.Status

open class ApiException(val status: Status) : Exception(status.statusMessage) {
    val statusCode: Int get() = status.statusCode
}
