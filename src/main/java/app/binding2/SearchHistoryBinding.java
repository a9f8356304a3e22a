/*
 * Binds a search and history panel whose root is a LinearLayout, checking each required child
 * before it builds the binding. bind looks children up in a fixed order and writes each ID into id
 * first, so the exit from the labelled block reports the right one. contentLayout is not looked
 * up; it is the root itself. The navigation bar must be present, yet it has no field here.
 * DraggerPanelBinding calls this bind on its drawer_layout subtree.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.kmzs.R;
import com.talmevan.kitcommon.widget.NavigationBar;

public final class SearchHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText editQueryWord;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvGoSet;

    public SearchHistoryBinding(@NonNull LinearLayout rootView,
                                @NonNull AppCompatEditText editQueryWord,
                                @NonNull LinearLayout contentLayout,
                                @NonNull RecyclerView historyList,
                                @NonNull AppCompatTextView tvCancel,
                                @NonNull AppCompatTextView tvGoSet) {
        this.rootView = rootView;
        this.editQueryWord = editQueryWord;
        this.contentLayout = contentLayout;
        this.historyList = historyList;
        this.tvCancel = tvCancel;
        this.tvGoSet = tvGoSet;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHistoryBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its ID
        int id;
        missingId: {
            id = R.id.editQueryWord;
            AppCompatEditText queryWord = ViewBindings.findChildViewById(rootView, id);
            if (queryWord == null) {
                break missingId;
            }

            // This runs after editQueryWord is found, so contentLayout and rootView are the same
            // LinearLayout. A root of another class throws ClassCastException here, before the
            // remaining lookups run.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // A missing navigation bar fails bind just as a missing list or text would.
            id = R.id.navigation_bar;
            NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvGoSet;
            AppCompatTextView tvGoSet = ViewBindings.findChildViewById(rootView, id);
            if (tvGoSet == null) {
                break missingId;
            }

            // All five checks passed at this point. The root is cast again, to the class already
            // checked at the contentLayout step.
            return new SearchHistoryBinding((LinearLayout) rootView, queryWord, contentLayout,
                    historyList, tvCancel, tvGoSet);
        }
        // This is reached only through a break, with id naming the lookup that returned null. The
        // NullPointerException carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
