/*
 * Holds a RecyclerView, two ConstraintLayout containers and an AppToolBar inside a
 * ConstraintLayout root. They are exposed as final fields, with getRoot returning the root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ConstraintLayout emptyContainer;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppToolBar toolBar;

    /**
     * emptyContainer and contentContainer are both ConstraintLayout. Swapping their arguments
     * compiles but binds each field to the other view.
     */
    public ListPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull ConstraintLayout emptyContainer,
            @NonNull ConstraintLayout contentContainer, @NonNull AppToolBar toolBar) {
        this.rootView = rootView;
        this.listView = listView;
        this.emptyContainer = emptyContainer;
        this.contentContainer = contentContainer;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
