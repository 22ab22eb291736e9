/*
 * Lists past search strings, one row per string, each with a delete icon. A tap on the row itself
 * goes to this adapter's own onClick, which reads the position stored as the row's tag during
 * binding. The delete icon gets its own listener on each bind. Both paths end at the single
 * listener set by setOnItemClickListener.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Acts as the click listener of every row view it inflates, so one instance handles all row taps.
 */
public class SearchViewSpListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<String> history;
    private Context context;

    public interface OnHistoryItemClickListener {
        void onDeleteClick(View view, int position);

        void onItemClick(View view, int position);
    }

    private OnHistoryItemClickListener clickListener = null;

    /**
     * Only one row kind exists, so each holder is a HisSearchViewHolder.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHisViewHolder((HisSearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHisViewHolder(parent, viewType);

    }

    public SearchViewSpListAdapter(Context context, List<String> history) {
        this.context = context;
        this.history = history;
    }

    /**
     * Swaps the list reference without notifying, so the caller must refresh the adapter.
     */
    public void setHistory(List<String> history) {
        this.history = history;
    }

    //历史搜索

    public HisSearchViewHolder createHisViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_searchviewsplist, parent, false);
        // Set once per inflated view, since the handler reads the position from the tag instead of
        // capturing it.
        view.setOnClickListener(this);
        return new HisSearchViewHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void bindHisViewHolder(final HisSearchViewHolder holder, final int position) {
        //点击事件设置
        holder.im_deleteitemhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onDeleteClick(v, position);
            }
        });
        holder.tv_hissearch.setText(history.get(position));
        // Rewritten on every bind so a recycled row reports its current position; onClick unboxes
        // this Integer.
        holder.itemView.setTag(position);
    }

    //持有者

    class HisSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_searchviewitem_hissearch)
        TextView tv_hissearch;
        @BindView(R.id.im_searchviewitem_delete)
        ImageView im_deleteitemhis;
        @BindView(R.id.rl_searchviewitem_root)
        RelativeLayout rl_searchviewitem_root;
        @BindView(R.id.v_searchviewitem_line)
        View v_searchviewitem_line;

        public HisSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public void setOnItemClickListener(OnHistoryItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no listener is set.
        if (clickListener != null)
            clickListener.onItemClick(v, (int) v.getTag());
    }
}
