/*
 * Shows one push message's title, body and time, either from a PushMessage passed in the intent or
 * from a message id alone. initView reads the "from" extra into source, which decides three
 * things: where messageId comes from, whether the message is bound at once and passed to
 * payMessageDetail or only its id is passed to scrollMessageById, and whether finish calls the
 * retry hook. Observers on both view-model LiveData streams are attached before either request,
 * and every opening reports a page-show event through payResultCallback.
 */
package com.common.pay.push

import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import base.ActivityHost
import app.billing.PayUtils2
import binding.MessageDetailBinding
import com.common.pay.R
import com.tools.pay.entity.PushMessage
import app.message.ClickActionHandler
import app.message.DestinationResolver
import app.message.FunctionObserverAdapter
import app.message.MessageViewModel

class MessageDetailActivity : ActivityHost() {

    companion object {
        private const val FROM_DEFAULT = 0
    }

    private lateinit var binding: MessageDetailBinding
    val viewModel by viewModels<MessageViewModel>()

    var messageId: String? = null
    private var source = FROM_DEFAULT

    private var message: PushMessage? = null

    override fun finish() {
        super.finish()
        // The retry hook runs only for source 1, after super.finish; if the hook is null, nothing
        // is invoked.
        if (source == 1) {
            PayUtils2.onRetryAction?.invoke()
        }
    }

    override fun inflateView(): View {
        // binding is lateinit, so initView and bindMessage throw if they run before this
        // assignment.
        binding = MessageDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.setup()
        binding.toolbar.setTitle(getString(R.string.v_m_c))
        binding.toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)

        source = intent.getIntExtra("from", FROM_DEFAULT)
        // from == 1 passes only the message id
        if (source == 1) {
            messageId = intent.getStringExtra("id")
        } else {
            // If the extra is absent, message and messageId stay null, and for source 0 nothing is
            // bound or requested below.
            message = intent.getParcelableExtra<PushMessage>("message")
            messageId = message?.id
        }

        viewModel.messageLiveData.observe(this, FunctionObserverAdapter(ClickActionHandler(0, this)))
        viewModel.stateLiveData.observe(this, FunctionObserverAdapter(DestinationResolver(0)))

        if (source == FROM_DEFAULT) {
            message?.let {
                bindMessage(it)
                viewModel.payMessageDetail(messageId)
            }
        } else {
            viewModel.scrollMessageById(messageId)
        }

        PayUtils2.payResultCallback?.invoke("show_noti_detail_page", "noti_detail_page", "noti_detail_page", 0)
    }

    fun bindMessage(message: PushMessage) {
        binding.title.text = message.title
        binding.content.text = message.msg
        binding.time.text = message.noticeTime
    }


}
