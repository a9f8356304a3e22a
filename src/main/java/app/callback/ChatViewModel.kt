/*
 * ChatViewModel keeps the chat screen's list of models, the selected model (curChannel), one
 * ChatSession and a StateFlow of ChannelAction events that the UI collects. curChannel is read
 * once from the saved model choice when the object is built. channelList starts empty and is
 * filled later by provideSessionChat. provideSessionChat tries the network first and falls back to
 * loadChannels. switchChannel and sendMessageJob report changes by writing new actions to
 * mutableActionState. Each action carries a creation timestamp, so two actions with the same other
 * fields normally still compare unequal, and the StateFlow emits both instead of dropping the
 * second.
 */
package app.callback

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.SessionListener
import kotlinx.coroutines.launch
import app.chat2.ChatSession
import app.layout.InstanceHolder
import com.google.gson.Gson
import com.solrodor.kmzs.bean.AiModelBean
import com.solrodor.kmzs.bean.AiModelBeanTypeToken
import com.solrodor.kmzs.bean.ChoiceRecordBean
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.repository.net.ParameterizedTypeImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2
import storage.SharedPrefsHolder

class ChatViewModel(app: Application) : AndroidViewModel(app) {

    val logTag = "HomeModel"

    /**
     * Written by switchChannel and sendMessageJob; collectors read it through the read-only
     * actionState.
     */
    val mutableActionState = MutableStateFlow<ChannelAction?>(null)

    val actionState = mutableActionState.asStateFlow()

    /**
     * fetchChannelsLambda and loadChannels both append here without clearing first.
     */
    val channelList = arrayListOf<AiModelBean>()
    /**
     * currentModel and selectedModel both read and write curChannel, so all three always hold the
     * same model.
     */
    var currentModel
        get() = curChannel
        set(value) { curChannel = value }
    val models get() = channelList
    var selectedModel: AiModelBean
        get() = curChannel
        set(value) { curChannel = value }
    val session get() = chatSession

    /** Loads the model list for the chat screen. */
    suspend fun provideSessionChat() = fetchChannelsLambda(this)

    /**
     * Takes the first entry of the JSON list saved under key_save_channel_model. If nothing is
     * saved, the list is a single default DeepSeek-R1 bean.
     */
    var curChannel = run {
        val listStr = SharedPrefsHolder.instance.value.prefs.getString("key_save_channel_model", "")
        Logger2.debug("sp_channel_model", "getChoiceModels-res:$listStr")

        var models: List<AiModelBean>

        if (listStr.isNullOrBlank()) {
            // Nothing saved yet: fall back to a single default model
            val bean = AiModelBean()
            bean.name = "DeepSeek-R1"
            bean.code = "deepseek-r1"
            bean.icon = "deepseek"
            models = listOf(bean)
        } else {
            // ParameterizedTypeImpl gives Gson the full List<AiModelBean> type, so the elements
            // are built as AiModelBean objects rather than as generic maps.
            models = Gson().fromJson<List<AiModelBean>>(listStr, ParameterizedTypeImpl(List::class.java, AiModelBean::class.java))!!
        }
        models.toMutableList()
    }.first()

    /**
     * This one session is reused for every chat; switchChannel replaces its chat entity instead of
     * creating a new session.
     */
    public val chatSession = ChatSession(ChatEntity(), this)

    /** Opens a past chat picked in the history: its messages and the model of its last answer. */
    fun loadChoiceRecord(record: ChoiceRecordBean) = viewModelScope.launch { ChatSessionLoader(record, this@ChatViewModel).load() }

    /** Sends a typed message in the current chat; its reply streams in through the listener. */
    fun send(content: String, context: Context, listener: SessionListener) =
        viewModelScope.launch { sendMessageJob(this@ChatViewModel, content, context, listener) }

    // Fills the channel list from the cached list, or else from the bundled asset
    public fun loadChannels() {
        // This cache is written by fetchChannelsLambda, and only after a network fetch returns a
        // non-empty list.
        val jStr = SharedPrefsHolder.instance.value.prefs.getString("key_last_time_channel_list", "")

        var data: ArrayList<AiModelBean>? = null
        if (jStr.isNullOrBlank().not()) {
            val type = AiModelBeanTypeToken().type
            data = Gson().fromJson(jStr, type)
        }

        if (data != null) {
            Logger2.info(logTag, "fetch sp data")
            channelList.addAll(data)
        } else {
            // Used only when the cache is blank. If getLocalJson returns null, channelList is left
            // unchanged.
            InstanceHolder.getLocalJson("default_channel_model_list.json", AiModelBeanTypeToken())?.let {
                Logger2.info(logTag, "fetch local data")
                channelList.addAll(it)
            }
        }
    }

    public fun switchChannel(aiModels: AiModelBean, targetChat: ChatEntity?, targetChatContentEntity: ChatContentEntity?, isCreateNewSession: Boolean, isCreatedShowIme: Boolean) {
        curChannel = aiModels

        // The session is stopped before its chat is replaced.
        chatSession.stopSession()

        val chatEntity = ChatEntity()

        // The session and its repository always get the same ChatEntity: a fresh one, replaced by
        // targetChat when one is given.
        chatSession.chat = chatEntity

        chatSession.sessionRepository.chat = chatEntity

        if (targetChat != null) {
            chatSession.chat = targetChat
            chatSession.sessionRepository.chat = targetChat
        }

        // Emitted only after the chat swap, so a collector reacting to it already sees the new
        // chat on chatSession.
        mutableActionState.value = ChannelAction.ChannelsUpdateAction(curChannel, targetChatContentEntity, isCreateNewSession, isCreatedShowIme)
    }

    sealed class ChannelAction {
        data class ChannelsUpdateAction(val curChannel: AiModelBean, val targetChatContentEntity: ChatContentEntity?, val isCreateNewSession: Boolean, val isCreatedShowIme: Boolean, val timestamp: Long = System.currentTimeMillis()) : ChannelAction()

        data class UpdateHistoryListAction(val chat: ChatEntity, val timestamp: Long = System.currentTimeMillis()) : ChannelAction()

        data class ChatStartedAction(val timestamp: Long = System.currentTimeMillis()) : ChannelAction()

        data class AddChatAction(val timestamp: Long = System.currentTimeMillis()) : ChannelAction()
    }

}
