/*
 * Forwards a click on a chat row's ask control to the owning adapter's onAskClick callback,
 * passing the adapter, the chat entity's id and the row position captured at construction.
 */
package chat.ui;

import android.view.View;

import com.solrodor.kmzs.repository.db.entity.ChatWithAsk;

public final class ChatAskClickListener implements View.OnClickListener {
    public final ChatListAdapter owner;
    public final ChatWithAsk chat;
    public final int position;

    public ChatAskClickListener(ChatListAdapter owner, ChatWithAsk chat, int position) {
        this.owner = owner;
        this.chat = chat;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        ChatListAdapter owner = this.owner;
        owner.onAskClick.invoke(owner, this.chat.chatEntity.getId(), this.position);
    }
}
