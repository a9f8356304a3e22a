/*
 * Callback that submits a prompt for AI writing. It first switches the fragment to its loading
 * state, then passes the prompt to the prompt view model's sensitive-word check, together with an
 * AiWriteSubmitHandler built from the same activity, fragment and prompt; that handler receives
 * the outcome of the check.
 */
package app.page.handlers;

import androidx.fragment.app.FragmentActivity;

import app.viewmodel.ModerationViewModel;
import com.draritia.genie.presentation.page.AIWriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AIWriteSubmitAction implements Function0<Unit> {
    public final AIWriteFragment fragment;
    public final String prompt;
    public final FragmentActivity activity;

    public AIWriteSubmitAction(FragmentActivity activity, AIWriteFragment fragment, String prompt) {
        this.fragment = fragment;
        this.prompt = prompt;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        AIWriteFragment fragment = this.fragment;
        fragment.showLoading();
        fragment.getPromptViewModel().checkSensitive(
                this.prompt, new AiWriteSubmitHandler(this.activity, fragment, this.prompt));
        return Unit.INSTANCE;
    }
}
