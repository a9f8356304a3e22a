/*
 * Holds one RecyclerView row view and passes it straight to the base ViewHolder constructor.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        new SparseArray();
    }
}
