/*
 * Holds a status code, message text and server time, mapped from matching JSON keys through Gson.
 */
package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping this class, which Gson fills by reflection.
 */
@Keep
data class MessageInfo(
    @SerializedName("code")
    val code: Int,
    @SerializedName("messageInfo")
    val messageInfo: String,
    @SerializedName("serverTime")
    val serverTime: Long
)
