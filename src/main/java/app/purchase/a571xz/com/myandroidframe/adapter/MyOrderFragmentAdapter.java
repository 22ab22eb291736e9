/*
 * Feeds an order list to a RecyclerView, adding one extra row after the orders, or a single
 * placeholder row when there are none. getItemCount and getItemViewType use the list size and the
 * loading, loadingMore and showEmptyHint flags to decide which row kind sits at each position.
 * onCreateViewHolder inflates a layout for each kind and onBindViewHolder fills it, giving each
 * order row its own nested list of child orders. The flag setters only store values, so the caller
 * must refresh the adapter before a change shows.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class MyOrderFragmentAdapter extends BaseRVAdapter<AppSellerOrder> {
    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private final int emptyViewType=1;
    private final int itemViewType=2;
    private final int loadingFooterViewType=3;
    private final int endFooterViewType=4;
    private final int loadingViewType=5;
    /**
     * True while the first page is loading; with an empty list it turns the single row into the
     * loading placeholder instead of the empty hint.
     */
    private boolean loading = false;
    /**
     * Picks the footer kind when orders exist: true shows the loading footer, false shows the end
     * footer with its views hidden.
     */
    private boolean loadingMore = false;
    /**
     * When true, the empty row gets a replacement text and image and its second text is hidden.
     */
    private boolean showEmptyHint = false;



    /**
     * Stores context and the list in fields of BaseRVAdapter; the list is held by reference, not
     * copied.
     */
    public MyOrderFragmentAdapter(Context context, List<AppSellerOrder> list) {
        this.context = context;
        items = list;
    }

    public void setShowEmptyHint(boolean showEmptyHint) {
        this.showEmptyHint = showEmptyHint;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.state_empty, parent, false);
            return new MyOrderEmptyViewHolder(view);
        }
        if (viewType == loadingViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.state_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        if (viewType == itemViewType) { //一般项
            View v = LayoutInflater.from(context).inflate(R.layout.item_myorderlist_normal, parent, false);
            return new MyOrderViewHolder(v);
        }
        if (viewType == endFooterViewType || viewType == loadingFooterViewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.recyclerview_itemfooter, parent, false);
            return new MyOrderFooterViewHolder(v);
        }
        // Reached only for a type outside the five constants, and getItemViewType never returns
        // such a type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == itemViewType) {
            AppSellerOrder myOrder = items.get(position);
            MyOrderViewHolder myOrderViewHolder = (MyOrderViewHolder) holder;
            myOrderViewHolder.tv_myorder_goodnum.setText(String.valueOf(myOrder.getOrderId()));
            myOrderViewHolder.tv_myorder_date.setText(myOrder.getTradeTime());
            myOrderViewHolder.tv_myorder_goodcount.setText("共 " + myOrder.getTradeNum() + " 件");
            myOrderViewHolder.tv_myorder_goodnum.setText(String.valueOf(myOrder.getOrderId()));
            // Hides the divider under the last order only, since the footer row follows it; with
            // three orders, position 2 loses its line.
            if (items.size() != 0 && position == items.size() - 1) {
                myOrderViewHolder.v_myorder_bottomline.setVisibility(View.GONE);
            } else {
                myOrderViewHolder.v_myorder_bottomline.setVisibility(View.VISIBLE);
            }
            // Builds the price text with three size spans: sp_12 for the currency sign, sp_14 for
            // the middle and sp_12 for the last three characters. If the pay value prints as
            // 128.00, pay is ¥128.00 with length 7, so 128 spans 1 to 4 and .00 spans 4 to 7.
            String pay = "¥" + items.get(position).getTradePay();
            Spannable spannablePay = new SpannableString(pay);
            AbsoluteSizeSpan firstAbsoluteSizeSpan = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12));
            spannablePay.setSpan(firstAbsoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan secondAbsoluteSizeSpan = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_14));
            spannablePay.setSpan(secondAbsoluteSizeSpan, 1, pay.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan thirdAbsoluteSizeSpan = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12));
            spannablePay.setSpan(thirdAbsoluteSizeSpan, pay.length() - 3, pay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myOrderViewHolder.tv_myorder_statistic.setText(spannablePay);
            // A new layout manager and child-order adapter are set on every bind, so a recycled
            // row shows the child orders of the order now at this position.
            myOrderViewHolder.rv_myorder_goodslist.setHasFixedSize(true);
            myOrderViewHolder.rv_myorder_goodslist.setLayoutManager(new LinearLayoutManager(context));
            MyOrderChildListAdapter adapter = new MyOrderChildListAdapter(context, myOrder.getChildOrders());
            myOrderViewHolder.rv_myorder_goodslist.setAdapter(adapter);
        } else if (getItemViewType(position) == loadingFooterViewType) {
            MyOrderFooterViewHolder footerViewHolder = (MyOrderFooterViewHolder) holder;
            // Both footer branches set the visibility of both views, since one holder class serves
            // both footer kinds and may be reused across them.
            footerViewHolder.progress_type.setVisibility(View.VISIBLE);
            footerViewHolder.tv_commonrecyclerview_footer.setVisibility(View.VISIBLE);
            footerViewHolder.tv_commonrecyclerview_footer.setText(context.getString(R.string.item_loading));
        } else if (getItemViewType(position) == endFooterViewType) {
            MyOrderFooterViewHolder footerViewHolder = (MyOrderFooterViewHolder) holder;
            footerViewHolder.progress_type.setVisibility(View.GONE);
            footerViewHolder.tv_commonrecyclerview_footer.setVisibility(View.GONE);
        } else if (getItemViewType(position) == emptyViewType && showEmptyHint) {
            MyOrderEmptyViewHolder emptyViewHolder = (MyOrderEmptyViewHolder) holder;
            emptyViewHolder.emptyTv.setText(R.string.item_emptyorder_describe2);
            emptyViewHolder.emptyIv.setImageResource(R.mipmap.search_empty);
            emptyViewHolder.emptyTv2.setVisibility(View.GONE);
        }
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        // One row beyond the orders for the footer, or one placeholder when empty: 3 orders give 4
        // rows, and 0 orders give 1.
        return items.size() > 0 ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {
            if (this.loading) {
                return loadingViewType;
            } else {
                return emptyViewType;
            }
        }
        // With orders present the last position is the footer: for 3 orders, position 3 returns a
        // footer kind and positions 0 to 2 return itemViewType.
        if ((position + 1) == getItemCount()) {//最后一个item，添加条目显示“loading”
            if (!loadingMore) {
                return endFooterViewType;
            } else
                return loadingFooterViewType;
        } else {
            return itemViewType;
        }
    }

    public void setLoadingMore(boolean loadingMore){
        this.loadingMore=loadingMore;
    }
    public boolean isLoadingMore(){
        return loadingMore;
    }
    //持有者
    class MyOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one order row, filled by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.tv_myorder_goodnum)
        TextView tv_myorder_goodnum;
        @BindView(R.id.tv_myorder_date)
        TextView tv_myorder_date;
        @BindView(R.id.tv_myorder_statistic)
        TextView tv_myorder_statistic;
        @BindView(R.id.tv_myorder_goodcount)
        TextView tv_myorder_goodcount;
        @BindView(R.id.rv_myorder_goodslist)
        RecyclerView rv_myorder_goodslist;
        @BindView(R.id.v_myorder_bottomline)
        View v_myorder_bottomline;

        public MyOrderViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the spinner and text of the footer row for both footer kinds.
     */
    class MyOrderFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView progress_type;
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_commonrecyclerview_footer;

        public MyOrderFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyOrderEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_iv)
        ImageView emptyIv;
        @BindView(R.id.empty_tv2)
        TextView emptyTv2;

        public MyOrderEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds no views, so the loading layout is shown unchanged.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
