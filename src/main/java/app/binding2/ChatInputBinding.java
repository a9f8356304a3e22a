/*
 * Binds the fragment_single_home screen. inflate builds the ConstraintLayout tree, and bind
 * collects thirteen children by ID into public fields alongside the root. bind never checks a
 * lookup, so any ID absent from the layout leaves its field null instead of throwing. A single
 * ordered constructor call ties each local to its field, and because many arguments share a type,
 * swapping two of them would compile without complaint.
 */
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

public final class ChatInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat channelArea;

    @NonNull
    public final SingleChatBoxLayout chatContent;

    @NonNull
    public final AppCompatImageView menu;

    @NonNull
    public final AppCompatEditText edInput;

    @NonNull
    public final ConstraintLayout welcomeLayout;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView createChat;

    @NonNull
    public final AppCompatImageView ivInputOperate;

    @NonNull
    public final LinearLayout llSingleModel;

    @NonNull
    public final AppCompatImageView ivChannel;

    @NonNull
    public final AppCompatTextView tvChannel;

    @NonNull
    public final AppCompatTextView tvWelcome;

    @NonNull
    public final LinearLayoutCompat inputArea;

    /**
     * The fourteen arguments come in field order. The five AppCompatImageView parameters (menu,
     * ivArrow, createChat, ivInputOperate, ivChannel), the two texts and the two
     * LinearLayoutCompat areas are matched by position only.
     */
    public ChatInputBinding(@NonNull ConstraintLayout rootView,
                            @NonNull LinearLayoutCompat channelArea,
                            @NonNull SingleChatBoxLayout chatContent,
                            @NonNull AppCompatImageView menu,
                            @NonNull AppCompatEditText edInput,
                            @NonNull ConstraintLayout welcomeLayout,
                            @NonNull AppCompatImageView ivArrow,
                            @NonNull AppCompatImageView createChat,
                            @NonNull AppCompatImageView ivInputOperate,
                            @NonNull LinearLayout llSingleModel,
                            @NonNull AppCompatImageView ivChannel,
                            @NonNull AppCompatTextView tvChannel,
                            @NonNull AppCompatTextView tvWelcome,
                            @NonNull LinearLayoutCompat inputArea) {
        this.rootView = rootView;
        this.channelArea = channelArea;
        this.chatContent = chatContent;
        this.menu = menu;
        this.edInput = edInput;
        this.welcomeLayout = welcomeLayout;
        this.ivArrow = ivArrow;
        this.createChat = createChat;
        this.ivInputOperate = ivInputOperate;
        this.llSingleModel = llSingleModel;
        this.ivChannel = ivChannel;
        this.tvChannel = tvChannel;
        this.tvWelcome = tvWelcome;
        this.inputArea = inputArea;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Here parent is used only for layout params, and attaching happens on the next lines. If
        // attachToParent is true, parent must be non-null or addView cannot be called.
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.fragment_single_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, the root included, and returns null on a miss.
        // Each result is cast to the local's declared type, so an ID that sits on a view of
        // another class throws ClassCastException here.
        LinearLayoutCompat channelArea = rootView.findViewById(com.solrodor.kmzs.R.id.channel_area);
        // chatContent is typed as SingleChatBoxLayout, so the view with ID chat_content must be of
        // that class or a subclass.
        SingleChatBoxLayout chatContent = rootView.findViewById(com.solrodor.kmzs.R.id.chat_content);
        AppCompatImageView menu = rootView.findViewById(com.solrodor.kmzs.R.id.menu);
        AppCompatEditText edInput = rootView.findViewById(com.solrodor.kmzs.R.id.ed_input);
        ConstraintLayout welcomeLayout = rootView.findViewById(com.solrodor.kmzs.R.id.welcome_layout);
        AppCompatImageView ivArrow = rootView.findViewById(com.solrodor.kmzs.R.id.iv_arrow);
        AppCompatImageView createChat = rootView.findViewById(com.solrodor.kmzs.R.id.create_chat);
        AppCompatImageView ivInputOperate = rootView.findViewById(com.solrodor.kmzs.R.id.iv_input_operate);
        LinearLayout llSingleModel = rootView.findViewById(com.solrodor.kmzs.R.id.llSingleModel);
        AppCompatImageView ivChannel = rootView.findViewById(com.solrodor.kmzs.R.id.iv_channel);
        AppCompatTextView tvChannel = rootView.findViewById(com.solrodor.kmzs.R.id.tv_channel);
        AppCompatTextView tvWelcome = rootView.findViewById(com.solrodor.kmzs.R.id.tv_welcome);
        LinearLayoutCompat inputArea = rootView.findViewById(com.solrodor.kmzs.R.id.input_area);
        // The root cast requires a ConstraintLayout. Argument order must mirror the constructor,
        // since welcomeLayout and the root share a type.
        return new ChatInputBinding((ConstraintLayout) rootView, channelArea, chatContent, menu, edInput, welcomeLayout, ivArrow, createChat, ivInputOperate, llSingleModel, ivChannel, tvChannel, tvWelcome, inputArea);
    }
}
