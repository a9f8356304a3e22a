/*
 * Screen activity whose content comes from a new SettingView; bindViewModel returns null, so this
 * screen is given no ViewModel. requestCode is 0.
 */
package com.solrodor.kmzs.business.set;

import app.setting.SettingView;

import androidx.lifecycle.ViewModel;

import com.talmevan.kitcommon.base.ActivityView;
import com.talmevan.kitcommon.base.BaseActivity;

public final class SettingActivity extends BaseActivity {
    public static final int requestCode = 0;

    @Override
    public ViewModel bindViewModel() {
        return null;
    }

    @Override
    public ActivityView provideView() {
        return new SettingView();
    }
}
