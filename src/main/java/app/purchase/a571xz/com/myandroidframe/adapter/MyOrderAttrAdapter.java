/*
 * Lists the SKU entries of one child order. Each row is inflated through data binding, and
 * onBindViewHolder assigns the item at that position to the layout's skus variable. The row count
 * equals the list size, with no header, footer or empty row.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.databinding.MyOrderListAttrBinding;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerSkus;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MyOrderAttrAdapter extends BaseRVAdapter<AppSellerSkus>{

    /**
     * Stores the given list by reference, so changes the caller makes to it show up after a
     * refresh.
     */
    public MyOrderAttrAdapter(Context context ,List<AppSellerSkus> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate attaches the binding object to the root view, which lets
        // getBinding find it again on each bind. ButterKnife then binds the two text fields on the
        // same view.
        return new MyOrderAttrViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_myorderlist_attr, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder's itemView comes from the data-binding inflate above, so a binding is
        // always attached to it.
        MyOrderListAttrBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setSkus(items.get(position));
        // Applies the new skus value right away, so a recycled row never shows the previous entry
        // while waiting for the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyOrderAttrViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_myorderattr_size)
        TextView tv_myorderattr_size;
        @BindView(R.id.tv_myorderattr_takegoods)
        TextView tv_myorderattr_takegoods;

        public MyOrderAttrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
