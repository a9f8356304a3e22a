/*
 * Keeps one chat's message list in step with the database and drives a streamed AI reply for it.
 * streamReply flags the request as running, clears the two text buffers, and sends stream items to
 * ChatEventCollector and errors to ErrorRetryHandler. The reply being built is held in
 * currentReply, and updateReply folds the buffers into it according to its state before saving it
 * on the IO dispatcher. resetChat deletes stored left-side replies and removes them from the
 * adapter; createReplyEntity then inserts a fresh empty reply that becomes currentReply.
 * stopRequest and markStopped turn unfinished replies into a stop notice.
 */
package app.chat2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.callback.ChatViewModel as AiWriteState
import app.db.DatabaseAccess
import app.header.HeaderUtils
import app.layout.DrawableUtils
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solrodor.kmzs.R
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.session.SingleChatBoxLayout
import net.selnedor.ChatSession as ChatStreamApi

class SessionRepository(var chat: ChatEntity, val homeModel: AiWriteState) {
    val messages = ArrayList<ChatContentEntity>()
    /**
     * Both buffers collect streamed text; streamReply empties them at the start of each request
     * and updateReply reads them when the reply changes state.
     */
    val contentBuffer = StringBuffer()
    val thinkBuffer = StringBuffer()

    var chatBoxLayout: SingleChatBoxLayout? = null
    var currentReply: ChatContentEntity? = null
    var job: Job? = null
    var startTime: Long = 0
    var requesting = false
    /**
     * isStreaming and streaming are only aliases of requesting, so writing either one changes the
     * same flag.
     */
    var isStreaming: Boolean
        get() = requesting
        set(value) { requesting = value }
    val streaming get() = requesting
    val chatContent get() = currentReply
    val thinkBuilder get() = thinkBuffer
    val contentBuilder get() = contentBuffer
    suspend fun finishWithText(content: String, state: Int) = updateReply(content, state)
    fun close(callback: (() -> Unit)?) = stopRequest(callback)
    suspend fun loadMessages() = loadChatContent()

    private suspend fun streamReply(params: Map<String, String?>,callback: SessionListener?) {
        requesting = true
        contentBuffer.setLength(0)
        thinkBuffer.setLength(0)
        callback?.onStart()

        val api = ChatStreamApi.streamChat(HeaderUtils.prepareRequest(params))
        // 出错时交给错误处理，正常数据交给收集器
        api.catch { ErrorRetryHandler(this@SessionRepository,callback).handle(it) }.collect(ChatEventCollector(this,callback))
    }



    fun getChatAdapter(): BaseMessageAdapter<*>? {
        return chatBoxLayout?.chatList?.adapter as? BaseMessageAdapter<*>
    }

    // 更新回复内容
    suspend fun updateReply(content: String, state: Int) {
        currentReply?.apply {
            // Each branch tests the reply's previous state, which is overwritten at the end: 0
            // takes the passed text, 1 stores the buffered thinking and its duration, and 2
            // prefers buffered content, falling back to the passed text only when no thinking was
            // recorded.
            if (this.state == 0) this.content = content
            if (this.state == 1) {
                this.think = thinkBuffer.toString()
                // Integer division truncates the elapsed time, so 4500 ms since startTime gives a
                // thinkTime of 4.
                this.thinkTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            }
            if (this.state == 2) {
                if (contentBuffer.isNotEmpty()) this.content = contentBuffer.toString()
                else if (this.think.isBlank()) this.content = content
            }
            this.state = state
            withContext(Dispatchers.IO) { ChatRecordSaver(this@SessionRepository).save() }
        }
    }


    // 取消请求
     fun stopRequest(callback: (() -> Unit)?) {
        requesting = false
         // With no job, the callback runs at once and the reply is untouched; otherwise the reply
         // gets the stop text with state 4, the last list item is redrawn, and only then is the
         // callback invoked.
         if(null !=  job){
             job?.cancel(null)
             homeModel.viewModelScope.launch {
                 val text = DrawableUtils.getString(R.string.string_request_stop)
                 updateReply(text,4)
                 getChatAdapter()?.refreshLastItem()
                 callback?.invoke()
             }
         }else{
             callback?.invoke()
         }
    }

    // 标记请求状态,将回复标记为已停止,未完成的回复改为停止提示内容.
    suspend fun markStopped() {
        // Every left-side message ends with state 5; state 0 always gets the stop text, while
        // states 1 and 2 get it only when both thinking and content are blank, and all of them are
        // written back in one update.
        loadLeftContents()?.apply {
            this.forEach {
                when (it.state){
                    0 -> {
                        it.content =DrawableUtils.getString(R.string.string_request_stop)
                    }
                    1,2->{
                        if(it.think.isBlank() && it.content.isBlank()){
                            it.content =DrawableUtils.getString(R.string.string_request_stop)
                        }
                    }
                }
                it.state  = 5
            }
            dao.updateMessages(this)
        }
    }


    // 重置对话,删除最后Ai回复的内容，同步到数据库
    suspend fun resetChat(contentEntity: ChatContentEntity) {
        loadLeftContents()?.apply {
            this@SessionRepository.dao.deleteMessages(this)
            getChatAdapter()?.let {
                // The removed range is placed at the end of the adapter list, so with 10 items and
                // 3 removed the range starts at 7.
                val startPosition = it. chatContents.size
                it. chatContents.removeAll(this)
                it.notifyItemRangeRemoved( startPosition - this.size,this.size)
            }
        }

        val insetMessage = createReplyEntity(contentEntity)
        getChatAdapter()?.let { adapter ->
            if (!adapter. chatContents.contains(insetMessage)) adapter. chatContents.add(insetMessage)
            val position = adapter. chatContents.size - 1
            val payload = Bundle().apply {
                putBoolean("update_operation", true)
            }
            adapter.notifyItemChanged(position - 1, payload)
            // 在内容变化后通知更新
            adapter.notifyItemInserted(position)
        }
    }


     suspend fun createReplyEntity(contentEntity: ChatContentEntity) :ChatContentEntity{
        val startContent = ChatContentEntity()
        startContent.content = ""
        startContent.isLeft = ChatGravity.LEFT.type
        startContent.state = 0
        startContent.moduleName = homeModel. currentModel.name
        startContent.code = homeModel.currentModel.code
        startContent.icon =  homeModel.currentModel.icon
        startContent.askId = contentEntity.id
        startContent.askUuid = contentEntity.askUuid
        startContent.askCodeOne = ""
        startContent.askCodeTwo = ""
        startContent.askCodeThree = ""
        startContent.askCodeFour = ""
        // 初始为最后一条记录
        currentReply = startContent
        startContent. parentId = chat.id
        Logger2.debug("SingleSession", "run curChat:$startContent")
        val insetId = dao.insertMessage(startContent)
        Logger2.debug("SingleSession","inset Content Id :$insetId")
        startContent.id =  insetId
        return startContent
    }




    // 加载对话内容
     suspend fun loadChatContent() {
        Logger2.info("SingleSession","loadChatContent mode:${homeModel.currentModel.name}")
         dao.getMessages(chat. id)?.let {
             messages.clear()
             messages.addAll(it)
             currentReply?.also {item->
                 if(item.state == 0 || item.state == 1 || item.state == 2 ){
                     messages.remove(item)
                     messages.add(item)
                 }
             }
             getChatAdapter()?.notifyDataSetChanged()
         }
    }

    //加载最后一个对话内容。
   suspend fun loadLatestContent() :ChatContentEntity?{
       // Returns null when the thread is null or empty.
       return  dao.getChatThread(chat.id)?.firstOrNull()
    }

    //加载对话中左侧（AI回复）的内容。
    suspend fun loadLeftContents() : ArrayList<ChatContentEntity>?{
        return dao.getChatThread(chat.id)?.let {content ->
            ArrayList<ChatContentEntity>().also { item->
                content.forEach {
                    if(it.isLeft == ChatGravity.LEFT.type){
                        item.add(it)
                    }
                }
            }
        }
    }



    /**
     * The DAO is fetched again on each access rather than stored.
     */
    private val dao get() =  DatabaseAccess.getChatDao()



    /**
     * sendRequest is the only way to reach the private streamReply from outside the class.
     */
    companion object {
        // 发送请求
        suspend fun sendRequest(params: Map<String, String?>,listener : SessionListener?,
            repo: SessionRepository) = repo.streamReply(params, listener)
    }





}
