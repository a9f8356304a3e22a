/*
 * fetchChannelsLambda fills the view model's channel list from the network. A non-empty result is
 * cached in shared preferences and added to the list. If the call throws, reports failure, or
 * returns a null or empty list, it calls loadChannels instead, which reads the cache and then the
 * bundled asset.
 */
package app.callback

import api.ChatApi
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import net.selnedor.ServiceLocator
import storage.SharedPrefsHolder

internal suspend fun ChatViewModel.fetchChannelsLambda(chatViewModel: ChatViewModel) {
    val dispatcher = Dispatchers.IO
    // The request runs on the IO dispatcher. A thrown exception and a response with isSus false
    // both end up as null here.
    val value = withContext(dispatcher) {
        val runCatching = runCatching { ServiceLocator.instance.create(ChatApi::class.java).fetchChannels() }
        val orNull = runCatching.getOrNull()

        if (orNull != null) {
            if (orNull.isSus) {
                Logger2.info(chatViewModel.logTag, "fetch network data success")
                return@withContext orNull.result
            } else {
                Logger2.info(chatViewModel.logTag, "fetch network data failure")
                return@withContext null
            }
        }

        null
    }

    if (value != null) {
        if (value.isNotEmpty()) {
            // The cache is refreshed only on a non-empty list, so after an empty response
            // loadChannels still finds the previous cached list.
            val s = Gson().toJson(value)
            SharedPrefsHolder.instance.value.putString("key_last_time_channel_list", s)
            chatViewModel.channelList.addAll(value)
        } else {
            Logger2.info(chatViewModel.logTag, "fetch network data is empty")
            chatViewModel.loadChannels()
        }
    } else {
        Logger2.info(chatViewModel.logTag, "fetch network data is null")
        chatViewModel.loadChannels()
    }
}
