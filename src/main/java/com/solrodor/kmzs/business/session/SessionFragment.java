/*
 * Fragment that pairs a ChatViewModel with a ChatHistoryFragment as its view. The Keep annotation
 * stops code shrinking from removing or renaming the class, and Companion is an empty static
 * holder.
 */
package com.solrodor.kmzs.business.session;

import app.choice.ChatHistoryFragment;
import app.choice.ChatViewModel;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talmevan.kitcommon.base.BaseFragment;
import com.talmevan.kitcommon.base.FragmentView;

@Keep
public final class SessionFragment extends BaseFragment {
    private static final String TAG = "SessionFragment";

    public static final SessionCompanion Companion = new SessionCompanion();

    @Override
    public ViewModel bindViewModel() {
        // The provider is scoped to this fragment, so repeated calls return the same ChatViewModel
        // for as long as the fragment's ViewModel store lives, including across configuration
        // changes.
        return new ViewModelProvider(this).get(ChatViewModel.class);
    }

    @Override
    public FragmentView<?, ?> provideView() {
        return new ChatHistoryFragment();
    }
    public static final class SessionCompanion {
    }
}
