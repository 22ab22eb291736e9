/*
 * Adapter base holding a list of items, a context and a click listener, with helpers that change
 * the list and send the matching change notifications.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public class BaseRVAdapter<T> extends RecyclerView.Adapter{
    protected Context context;
    /**
     * This field is never assigned in this class, so a subclass must set items before getItemCount
     * or the list helpers run.
     */
    protected List<T> items;
    protected OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns no holder here; subclasses override creation and binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void replaceItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(Collection<T> items) {
        // Example: with 5 items, adding 3 notifies an inserted range starting at 5 with count 3.
        // An empty collection leaves the list unchanged and sends nothing.
        int start=this.items.size();
        if(this.items.addAll(items)) {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
