package com.solrodor.kmzs.business.main;

import app.chat.main.MainChatView;
import app.choice.ChatViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talmevan.kitcommon.base.ActivityView;
import com.talmevan.kitcommon.base.BaseActivity;

public final class MainActivity extends BaseActivity {

    /**
     * Scoped to this activity; the chat screen inside reads it as its host view model.
     */
    @Override
    public ViewModel bindViewModel() {
        // Taken from this activity's ViewModelProvider, so the same ChatViewModel survives
        // configuration changes until the activity finishes.
        return new ViewModelProvider(this).get(ChatViewModel.class);
    }

    /**
     * The chat screen with its history drawer.
     */
    @Override
    public ActivityView provideView() {
        return new MainChatView();
    }
}
