/*
 * Screen activity whose content comes from a new ChatFragment; bindViewModel returns null, so this
 * screen is given no ViewModel. requestCode is 0.
 */
package com.solrodor.kmzs.business.debug;

import app.chat.ChatFragment;

import androidx.lifecycle.ViewModel;

import com.talmevan.kitcommon.base.ActivityView;
import com.talmevan.kitcommon.base.BaseActivity;

public final class DebugActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public ViewModel bindViewModel() {
        return null;
    }

    @Override
    public ActivityView provideView() {
        return new ChatFragment();
    }
}
