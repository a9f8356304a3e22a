package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.session.SingleChatBoxLayout;

/**
 * Holds a ConstraintLayout root for chat input: a tool bar, a chat box, an edit field, action
 * icons, hint and count texts, and an extra bar.
 */
public final class ChatInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat toolsBar;

    @NonNull
    public final SingleChatBoxLayout chatBox;

    @NonNull
    public final AppCompatImageView attachButton;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final AppCompatImageView emojiButton;

    @NonNull
    public final AppCompatImageView voiceButton;

    @NonNull
    public final AppCompatImageView sendButton;

    @NonNull
    public final LinearLayout quickLayout;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final LinearLayoutCompat extraBar;

    /**
     * Fourteen non-null arguments in field order. Several share a type, such as the image views
     * and text views, so a misordered call compiles silently.
     */
    public ChatInputBinding(@NonNull ConstraintLayout rootView,
                            @NonNull LinearLayoutCompat toolsBar,
                            @NonNull SingleChatBoxLayout chatBox,
                            @NonNull AppCompatImageView attachButton,
                            @NonNull AppCompatEditText inputEdit,
                            @NonNull ConstraintLayout inputLayout,
                            @NonNull AppCompatImageView emojiButton,
                            @NonNull AppCompatImageView voiceButton,
                            @NonNull AppCompatImageView sendButton,
                            @NonNull LinearLayout quickLayout,
                            @NonNull AppCompatImageView moreButton,
                            @NonNull AppCompatTextView hintText,
                            @NonNull AppCompatTextView countText,
                            @NonNull LinearLayoutCompat extraBar) {
        this.rootView = rootView;
        this.toolsBar = toolsBar;
        this.chatBox = chatBox;
        this.attachButton = attachButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.emojiButton = emojiButton;
        this.voiceButton = voiceButton;
        this.sendButton = sendButton;
        this.quickLayout = quickLayout;
        this.moreButton = moreButton;
        this.hintText = hintText;
        this.countText = countText;
        this.extraBar = extraBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
