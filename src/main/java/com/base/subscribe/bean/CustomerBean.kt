/*
 * Data holder that wraps a single Long time value.
 */
package com.base.subscribe.bean

data class CustomerBean(val time: Long)
