/*
 * Feeds a RecyclerView of ordered goods. Each goods record gets a row with its picture, texts,
 * trade total and a nested list of its size entries, and a footer row follows the goods. When the
 * list is empty, a single row stands in instead: the loading flag picks a loading row or an empty
 * row, and the search flag picks the empty row's content. getItemViewType derives the row kind
 * from the list size, the position and these flags, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. The setters only change flags, so the caller has to
 * notify the adapter for rows to redraw.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import app.purchase.a571xz.com.myandroidframe.util.ImageLoader;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrderGoods;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerSkusGoods;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品共用型数据页
 */
public class MerchandiseAdapter extends BaseRVAdapter<AppSellerOrderGoods> {

    /**
     * View type codes produced by getItemViewType and switched on in onCreateViewHolder. As final
     * fields with constant values they can serve as case labels, and both footer codes share one
     * layout.
     */
    private final int typeEmpty = 1;
    private final int typeNormal = 2;
    private final int typeFooterLoading = 3;
    private final int typeFooterEnd = 4;
    private final int typeLoading = 5;

    /**
     * Always two decimals: 12.5 becomes "12.50", and the trade total styling below depends on
     * that.
     */
    private DecimalFormat priceFormat;

    /**
     * Read only when the list is empty, to pick the loading row over the empty row.
     */
    private boolean loading = false;
    /**
     * Decides whether the trailing footer is bound in its loading state or its end state.
     */
    private boolean hasMore = false;
    /**
     * Selects the text and picture of the empty row.
     */
    private boolean searchMode = false;

    /**
     * Keeps the caller's list object itself, so later changes to that list appear once the adapter
     * is notified.
     */
    public MerchandiseAdapter(Context context, List<AppSellerOrderGoods> items) {
        this.context = context;
        this.items = items;
        priceFormat = new DecimalFormat("0.00");
    }

    /**
     * Takes effect on the next bind of the empty row, because nothing is redrawn here.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code from getItemViewType maps to one layout; both footer codes inflate the same
        // footer row and differ only in how it is bound.
        switch (viewType) {
            case typeEmpty:
                return new MerchandiseAdapter.MerchandiseEmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.state_empty, parent, false));
            case typeLoading:
                return new MerchandiseAdapter.LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.state_loading, parent, false));
            case typeNormal:
                return new MerchandiseAdapter.MerchandiseNormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distributeorder_normal, parent, false));
            case typeFooterEnd:
            case typeFooterLoading:
                return new MerchandiseAdapter.MerchandiseFooterViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_itemfooter, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The row kind is recomputed here, so it reflects the flags and the list size at bind
        // time.
        int viewType = getItemViewType(position);
        if (viewType == typeNormal) {
            // Normal rows occur only at positions below items.size(), so this index is in range.
            final AppSellerOrderGoods distributeOrderGoodsBean = items.get(position);
            ImageLoader.getInstance().loadImage(((MerchandiseNormalViewHolder) holder).im_distributeorder_goodicon, context, distributeOrderGoodsBean.getImgsrc(), 400, 400);
            ((MerchandiseNormalViewHolder) holder).tv_distributeorder_allcount.setText("共 " + distributeOrderGoodsBean.getTotalCount() + " 件");
            ((MerchandiseNormalViewHolder) holder).tv_distributeorder_gooddescribe.setText(distributeOrderGoodsBean.getTitle());
            ((MerchandiseNormalViewHolder) holder).tv_distributeorder_goodnum.setText("货号:" + distributeOrderGoodsBean.getGoodsNo());
            ((MerchandiseNormalViewHolder) holder).tv_distributeorder_goodprice.setText(context.getResources().getString(R.string.rmb_symbol) + priceFormat.format(Double.valueOf(distributeOrderGoodsBean.getPrice())));
            // Hides the divider under the last goods row, the one just above the footer: with 3
            // goods, that is position 2.
            if (items.size() != 0 && position == items.size() - 1) {
                ((MerchandiseNormalViewHolder) holder).v_distributeorder_bottomline.setVisibility(View.GONE);
            } else {
                ((MerchandiseNormalViewHolder) holder).v_distributeorder_bottomline.setVisibility(View.VISIBLE);
            }
            // Worked example: a trade total of 128.5 gives "¥128.50", seven characters. Span 0..1
            // sizes the sign at sp_12, span 1..4 sizes "128" at sp_14, and span 4..7 sizes ".50"
            // at sp_12. The split relies on priceFormat always ending in a dot and two digits.
            String sta = "¥" + priceFormat.format(Double.valueOf(items.get(position).getTradePay()));
            SpannableString staSp = new SpannableString(sta);
            staSp.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staSp.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_14)), 1, sta.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staSp.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12)), sta.length() - 3, sta.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((MerchandiseNormalViewHolder) holder).tv_distributeorder_statistic.setText(staSp);
            //商品分类
            ((MerchandiseNormalViewHolder) holder).rv_distributeorder_catelist.setHasFixedSize(true);
            ((MerchandiseNormalViewHolder) holder).rv_distributeorder_catelist.setLayoutManager(new LinearLayoutManager(context));
            // Backing list of the nested adapter, shared with the click handler below, which
            // refills it in place.
            final List<AppSellerSkusGoods> data = new ArrayList<>();
            ((MerchandiseNormalViewHolder) holder).moreTv.setVisibility(View.GONE);
            // At most two size entries show at first: with five entries, two are copied and the
            // expand button appears with a down arrow. The button is hidden just before this check
            // because holders are recycled and may still show it from an earlier row.
            int size = distributeOrderGoodsBean.getSkus().size();
            if (size > 2) {
                ((MerchandiseNormalViewHolder) holder).moreTv.setVisibility(View.VISIBLE);
                ((MerchandiseNormalViewHolder) holder).moreTv.setText(R.string.distributeorder_more);
                ((MerchandiseNormalViewHolder) holder).moreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.merchandise_down, 0);
                size = 2;
            }
            for (int i = 0; i < size; i++) {
                data.add(distributeOrderGoodsBean.getSkus().get(i));
            }
            // A fresh child adapter is built on every bind, so a recycled row starts collapsed
            // with only this record's entries.
            final MerchandiseChildAdapter merchandiseChildAdapter = new MerchandiseChildAdapter(context, data);
            ((MerchandiseNormalViewHolder) holder).rv_distributeorder_catelist.setAdapter(merchandiseChildAdapter);
            //点击更多
            ((MerchandiseNormalViewHolder) holder).moreTv.setOnClickListener(v -> {
                // The expanded state lives only in the button text. If the text reads the collapse
                // label that the else branch sets, the list shrinks back to the first two entries;
                // any other text makes it grow to all entries.
                data.clear();
                if (((MerchandiseNormalViewHolder) holder).moreTv.getText().toString().trim().equals("点击收起")) {
                    // The button is visible only when there are more than two entries, so this
                    // check holds whenever a click arrives.
                    if (distributeOrderGoodsBean.getSkus().size() > 2) {
                        data.add(distributeOrderGoodsBean.getSkus().get(0));
                        data.add(distributeOrderGoodsBean.getSkus().get(1));
                    }
                    ((MerchandiseNormalViewHolder) holder).moreTv.setText("展开更多");
                    // setCompoundDrawables draws a drawable within its own bounds, so the bounds
                    // are set to the intrinsic size first, or the arrow would have no area to draw
                    // in.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.merchandise_down);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ((MerchandiseNormalViewHolder) holder).moreTv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    data.addAll(distributeOrderGoodsBean.getSkus());
                    ((MerchandiseNormalViewHolder) holder).moreTv.setText("点击收起");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.merchandise_up);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ((MerchandiseNormalViewHolder) holder).moreTv.setCompoundDrawables(null, null, drawable, null);
                }
                // The list was changed in place, so the child adapter must be told to redraw.
                merchandiseChildAdapter.notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == typeFooterLoading) {
            ((MerchandiseFooterViewHolder) holder).progress_type.setVisibility(View.VISIBLE);
            ((MerchandiseFooterViewHolder) holder).tv_commonrecyclerview_footer.setVisibility(View.VISIBLE);
            ((MerchandiseFooterViewHolder) holder).tv_commonrecyclerview_footer.setText(context.getString(R.string.item_loading));
        } else if (getItemViewType(position) == typeFooterEnd) {
            ((MerchandiseFooterViewHolder) holder).progress_type.setVisibility(View.GONE);
            ((MerchandiseFooterViewHolder) holder).tv_commonrecyclerview_footer.setVisibility(View.GONE);
        } else if (getItemViewType(position) == typeEmpty) {
            // In search mode the empty row shows the search picture and hides the second line.
            // Otherwise it shows the default picture and sets and shows the second line again,
            // because a recycled holder may come from search mode.
            if (searchMode) {
                ((MerchandiseEmptyViewHolder) holder).emptyTv.setText(R.string.item_emptyorder_describe2);
                ((MerchandiseEmptyViewHolder) holder).emptyIv.setImageResource(R.mipmap.search_empty);
                ((MerchandiseEmptyViewHolder) holder).emptyTv2.setVisibility(View.GONE);
            } else {
                ((MerchandiseEmptyViewHolder) holder).emptyTv.setText(R.string.item_emptydistributeorder_describe);
                ((MerchandiseEmptyViewHolder) holder).emptyIv.setImageResource(R.drawable.util_ic_state);
                ((MerchandiseEmptyViewHolder) holder).emptyTv2.setText(R.string.item_emptydistributeorder_describe3);
                ((MerchandiseEmptyViewHolder) holder).emptyTv2.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Adds one trailing footer after the goods, and an empty list still yields one row for the
        // loading or empty state. With 4 goods, positions 0 to 3 are goods and position 4 is the
        // footer.
        return items.size() > 0 ? items.size() + 1 : 1; //尾部footer
    }

    /**
     * Affects only the empty-list row, and the caller must notify the adapter to redraw it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    @Override
    public int getItemViewType(int position) {
        // Row kinds: an empty list gives a loading or empty row; otherwise the last position is
        // the footer and every other position is a goods row.
        if (items.size() == 0) {
            if (loading) {
                return typeLoading;
            } else {
                return typeEmpty;
            }
        } else {
            // With 4 goods getItemCount returns 5, so only position 4 passes this test.
            if (position + 1 == getItemCount()) {
                if (!hasMore) {
                    return typeFooterEnd;
                } else {
                    return typeFooterLoading;
                }
            } else {
                return typeNormal;
            }
        }
    }

    /**
     * Read when the footer is bound, so changing it does not refresh the footer by itself.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * Holds the loading layout with no bound views, and onBindViewHolder leaves it unchanged.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }

    }


    /**
     * Holder of the empty-state row, whose three fields are filled by the generated binding during
     * construction.
     */
    class MerchandiseEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_iv)
        ImageView emptyIv;
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_tv2)
        TextView emptyTv2;

        public MerchandiseEmptyViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated binding class, which throws if a bound id is
            // missing from the row.
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holder of one goods row, whose nine annotated fields are assigned when the constructor
     * binds.
     */
    class MerchandiseNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_distributeorder_goodicon)
        ImageView im_distributeorder_goodicon;
        @BindView(R.id.tv_distributeorder_goodnum)
        TextView tv_distributeorder_goodnum;
        @BindView(R.id.tv_distributeorder_gooddescribe)
        TextView tv_distributeorder_gooddescribe;
        @BindView(R.id.tv_distributeorder_goodprice)
        TextView tv_distributeorder_goodprice;
        @BindView(R.id.rv_distributeorder_catelist)
        RecyclerView rv_distributeorder_catelist;
        @BindView(R.id.tv_distributeorder_statistic)
        TextView tv_distributeorder_statistic;
        @BindView(R.id.tv_distributeorder_allcount)
        TextView tv_distributeorder_allcount;
        @BindView(R.id.v_distributeorder_bottomline)
        View v_distributeorder_bottomline;
        @BindView(R.id.more_tv)
        TextView moreTv;

        public MerchandiseNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder of the footer row, used for both the loading footer and the end footer.
     */
    class MerchandiseFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_commonrecyclerview_footer;
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView progress_type;

        public MerchandiseFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
