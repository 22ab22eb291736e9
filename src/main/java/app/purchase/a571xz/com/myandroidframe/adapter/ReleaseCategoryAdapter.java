/*
 * Shows categories as tappable text views, one row per category, and reports each tap with its
 * position to the one listener set through setOnItemClickListener.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunCategory;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ReleaseCategoryAdapter extends RecyclerView.Adapter  {

    /**
     * The empty list assigned here is replaced by the constructor argument, and the given list is
     * kept by reference, not copied.
     */
    private ArrayList<ZixunCategory> categories = new ArrayList();
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; until then the check in onBindViewHolder
     * ignores taps.
     */
    private OnCategoryClickListener clickListener = null;

    public ReleaseCategoryAdapter(ArrayList<ZixunCategory> categorys , Context context) {
        this.categories = categorys;
        this.context = context;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(View view , int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, since getItemViewType is not overridden.
        View view =  LayoutInflater.from(context).inflate(R.layout.item_releasecategory,parent,false);
        return new ReleaseCatgoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ReleaseCatgoryViewHolder catgoryViewHolder = (ReleaseCatgoryViewHolder) holder;
        catgoryViewHolder.tv_releasepage_catbtn.setText(categories.get(position).getCategoryName());
        // A new listener is attached on each bind, replacing the one from the row's earlier use,
        // and it captures the position of this bind.
        catgoryViewHolder.tv_releasepage_catbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onCategoryClick(view , position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so changes to it need the adapter to be notified.
        return categories.size();
    }

    class ReleaseCatgoryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_releasepage_catbtn)
        TextView tv_releasepage_catbtn;

        public ReleaseCatgoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
