/*
 * Binds a ConstraintLayout screen with four buttons, checking that each required child exists
 * before it builds the binding. bind is the only factory. It looks up children one at a time and
 * writes each ID into id before that lookup, so on the first miss the labelled block is left and
 * the error names exactly that ID. The flow helper and the status bar must also be present, but
 * the binding keeps only the root and the four buttons.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmevan.kitcommon.R;
import com.talmevan.kitcommon.widget.StatusBar;

public final class ChatButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton createChatButton;

    @NonNull
    public final AppCompatButton chatLastingButton;

    @NonNull
    public final AppCompatButton flowChatButton;

    @NonNull
    public final AppCompatButton updateDbButton;

    public ChatButtonsBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatButton createChatButton,
                              @NonNull AppCompatButton chatLastingButton,
                              @NonNull AppCompatButton flowChatButton,
                              @NonNull AppCompatButton updateDbButton) {
        this.rootView = rootView;
        this.createChatButton = createChatButton;
        this.chatLastingButton = chatLastingButton;
        this.flowChatButton = flowChatButton;
        this.updateDbButton = updateDbButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatButtonsBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its ID
        int id;
        // Breaking out of this labelled block skips the return, so control falls to the error path
        // with id still holding the ID that failed.
        missingId: {
            id = R.id.btCreateChat;
            AppCompatButton createChatButton = ViewBindings.findChildViewById(rootView, id);
            if (createChatButton == null) {
                break missingId;
            }

            id = R.id.btnChatLasting;
            AppCompatButton chatLastingButton = ViewBindings.findChildViewById(rootView, id);
            if (chatLastingButton == null) {
                break missingId;
            }

            id = R.id.btnFlowChatLasting;
            AppCompatButton flowChatButton = ViewBindings.findChildViewById(rootView, id);
            if (flowChatButton == null) {
                break missingId;
            }

            // The Flow helper has no field, yet a layout without it is rejected just like one that
            // lacks a button.
            id = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // This check runs last, so if both the status bar and updatedb are absent, the error
            // names the status bar.
            id = R.id.updatedb;
            AppCompatButton updateDbButton = ViewBindings.findChildViewById(rootView, id);
            if (updateDbButton == null) {
                break missingId;
            }

            return new ChatButtonsBinding((ConstraintLayout) rootView, createChatButton,
                    chatLastingButton, flowChatButton, updateDbButton);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
