/*
 * Shows the child orders of an order, one row each: an image loaded through ImageLoader, the
 * title, the goods number, the price with a currency symbol, and a nested vertical list of the
 * child order's SKUs. The nested list is filled by a new MyOrderAttrAdapter on every bind. The row
 * count equals the list size, and there is no empty or footer row.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.util.ImageLoader;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerChildOrder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MyOrderChildListAdapter extends BaseRVAdapter<AppSellerChildOrder>{

    public MyOrderChildListAdapter(Context context ,List<AppSellerChildOrder> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not consulted.
        return new MyOrderChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myorderlist_childorder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppSellerChildOrder childOrder = items.get(position);
        // The image for this child order is requested on every bind, including when a recycled row
        // is reused.
        ImageLoader.getInstance().loadImage(((MyOrderChildViewHolder)holder).im_mychildorder_goodicon, context, childOrder.getImgsrc(),400,400);
        ((MyOrderChildViewHolder)holder).tv_mychildorder_describe.setText(childOrder.getTitle());
        // A null or empty goods number shows a fixed placeholder text; any other value is shown
        // after a label prefix.
        if (childOrder.getGoodsNo() == null || childOrder.getGoodsNo().equals("")){
            ((MyOrderChildViewHolder)holder).tv_mychildorder_goodnum.setText("暂无货号");
        }else {
            ((MyOrderChildViewHolder)holder).tv_mychildorder_goodnum.setText("货号："+childOrder.getGoodsNo());
        }

        ((MyOrderChildViewHolder)holder).tv_mychildorder_goodprice.setText(context.getString(R.string.rmb_symbol)+childOrder.getPrice());

        ((MyOrderChildViewHolder)holder).rv_mychildorder_attrlist.setHasFixedSize(true);
        ((MyOrderChildViewHolder)holder).rv_mychildorder_attrlist.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter and layout manager are created on every bind, so the nested list always
        // shows this row's SKUs, never those of the row it was recycled from.
        MyOrderAttrAdapter myOrderAttrAdapter = new MyOrderAttrAdapter(context,childOrder.getSkus());
        ((MyOrderChildViewHolder)holder).rv_mychildorder_attrlist.setAdapter(myOrderAttrAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per child order; an empty list shows nothing.
        return items.size();
    }

    class MyOrderChildViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.im_mychildorder_goodicon)
        ImageView im_mychildorder_goodicon;
        @BindView(R.id.tv_mychildorder_goodnum)
        TextView tv_mychildorder_goodnum;
        @BindView(R.id.tv_mychildorder_describe)
        TextView tv_mychildorder_describe;
        @BindView(R.id.tv_mychildorder_goodprice)
        TextView tv_mychildorder_goodprice;
        @BindView(R.id.rv_mychildorder_attrlist)
        RecyclerView rv_mychildorder_attrlist;

        public MyOrderChildViewHolder(View itemView) {
            super(itemView);
            // The five views are bound once here and then reused each time the holder is rebound.
            ButterKnife.bind(this,itemView);
        }
    }

}
