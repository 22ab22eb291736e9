/*
 * Shows a list of news entries in a RecyclerView, adding one trailing footer row after the items,
 * or a single empty or loading row when there are none. getItemViewType picks the row kind from
 * the item count and the loading and noMore flags. onCreateViewHolder inflates one layout per
 * kind, and onBindViewHolder fills it. The setters only store their flag, so the caller must
 * notify the RecyclerView before rows are rebound with the new state.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.NewZiXunInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class AppZiXunListAdapter extends BaseRVAdapter<NewZiXunInfo> {

    private boolean showCategory = false;
    private boolean compact = false;
    /**
     * Any non-null value hides the category tag on every item row; null shows the tag, coloured by
     * its category name.
     */
    private Long categoryId = null;

    /**
     * Row kinds returned by getItemViewType; Footer and FooterBlank share one layout and differ
     * only in what onBindViewHolder shows.
     */
    private final int viewTypeEmpty = 1;
    private final int viewTypeItem = 2;
    private final int viewTypeFooter = 3;
    private final int viewTypeFooterBlank = 4;
    private final int viewTypeLoading = 5;

    /**
     * noMore selects the counting footer over the blank one, loading selects the loading row over
     * the empty row when there are no items, and searchMode picks the empty-state text and image.
     */
    private boolean noMore = false;
    private boolean loading = false;
    private boolean searchMode = false;

    /**
     * Keeps the given list itself, so later changes to that list appear once the RecyclerView is
     * notified.
     */
    public AppZiXunListAdapter(Context context, List<NewZiXunInfo> data, boolean show, boolean compact) {
        this.context = context;
        this.items = data;
        this.showCategory = show;
        this.compact = compact;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeEmpty)
            return new AppZiXunEmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.state_empty, parent, false));
        else if (viewType == viewTypeLoading)
            return new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.state_loading, parent, false));
        else if (viewType == viewTypeItem)
            return new AppZiXunViewHolder(LayoutInflater.from(context).inflate(R.layout.item_appzixunlist_new, parent, false));
        else if (viewType == viewTypeFooterBlank || viewType == viewTypeFooter)
            return new AppZiXunFooterViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_itemfooter, parent, false));
        // getItemViewType only yields types 1 to 5, all handled above, so this null is reached
        // only for a type it never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch recomputes the row kind from position, so each cast matches the holder that
        // onCreateViewHolder built for that kind. Count labels cap at 999: 1200 comments show as
        // "999+", while 999 shows as 999.
        if (getItemViewType(position) == viewTypeItem) {
            // With categoryId null, the tag is shown and coloured by switching on the category
            // name, which must then be non-null, because a switch on a null String throws
            // NullPointerException.
            if (categoryId != null)
                ((AppZiXunViewHolder) holder).appZixunTypeTv.setVisibility(View.GONE);
            else {
                ((AppZiXunViewHolder) holder).appZixunTypeTv.setVisibility(View.VISIBLE);
                // category tag colour depends on the category name
                switch (items.get(position).getCategoryName()) {
                    case "\u7f51\u7ad9\u516c\u544a":
                        ((AppZiXunViewHolder) holder).appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_ff4400);
                        ((AppZiXunViewHolder) holder).appZixunTypeTv.setTextColor(context.getResources().getColor(R.color.color_FF4400));
                        break;
                    case "\u7535\u5546\u7ecf\u9a8c":
                        ((AppZiXunViewHolder) holder).appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_37de98);
                        ((AppZiXunViewHolder) holder).appZixunTypeTv.setTextColor(context.getResources().getColor(R.color.color_37DE98));
                        break;
                    // Any name other than the two cases above gets this third colour.
                    default:
                        ((AppZiXunViewHolder) holder).appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_64a4ef);
                        ((AppZiXunViewHolder) holder).appZixunTypeTv.setTextColor(context.getResources().getColor(R.color.color_64A4EF));
                        break;
                }
            }
            ((AppZiXunViewHolder) holder).tvAppzixunTitle.setText(items.get(position).getTitle());
            ((AppZiXunViewHolder) holder).appZixunTypeTv.setText(items.get(position).getCategoryName());
            ((AppZiXunViewHolder) holder).tvAppzixunCreattime.setText(items.get(position).getCreateTime());
            // The last item hides its divider because the footer row follows it; with 5 items,
            // position 4 hides the line and positions 0 to 3 show it.
            if (position == items.size() - 1)
                ((AppZiXunViewHolder) holder).vAppzixunBottomline.setVisibility(View.GONE);
            else
                ((AppZiXunViewHolder) holder).vAppzixunBottomline.setVisibility(View.VISIBLE);

            ((AppZiXunViewHolder) holder).infoCommentTv.setText(String.valueOf(items.get(position).getCommentNum() > 999 ? "999+" : items.get(position).getCommentNum()));
            ((AppZiXunViewHolder) holder).infoGiveLikeTv.setText(String.valueOf(items.get(position).getPraiseNum() > 999 ? "999+" : items.get(position).getPraiseNum()));
            ((AppZiXunViewHolder) holder).infoViewTv.setText(String.valueOf(items.get(position).getClickNum() > 999 ? "999+" : items.get(position).getClickNum()));

            ((AppZiXunViewHolder) holder).itemView.setOnClickListener(v -> {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks, with the position captured at this bind.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position);
            });
        } else if (getItemViewType(position) == viewTypeFooter) {
            ((AppZiXunFooterViewHolder) holder).progress_type.setVisibility(View.GONE);
            ((AppZiXunFooterViewHolder) holder).tv_commonrecyclerview_footer.setVisibility(View.VISIBLE);
            ((AppZiXunFooterViewHolder) holder).tv_commonrecyclerview_footer.setText("\u5171" + items.size() + "\u6761\u76f8\u5173\u641c\u7d22\u8bb0\u5f55");
        } else if (getItemViewType(position) == viewTypeFooterBlank) {
            ((AppZiXunFooterViewHolder) holder).progress_type.setVisibility(View.GONE);
            ((AppZiXunFooterViewHolder) holder).tv_commonrecyclerview_footer.setVisibility(View.GONE);
        } else if (getItemViewType(position) == viewTypeEmpty) {
            // Search mode shows the search-empty image and text, and otherwise the no-news text is
            // shown; emptyTv2 is hidden in both cases.
            if (searchMode) {
                ((AppZiXunEmptyViewHolder) holder).emptyTv.setText(R.string.item_emptyorder_describe2);
                ((AppZiXunEmptyViewHolder) holder).emptyIv.setImageResource(R.mipmap.search_empty);
                ((AppZiXunEmptyViewHolder) holder).emptyTv2.setVisibility(View.GONE);
            } else {
                ((AppZiXunEmptyViewHolder) holder).emptyTv.setText(R.string.item_emptyzixun_describe);
                ((AppZiXunEmptyViewHolder) holder).emptyTv2.setVisibility(View.GONE);
                ((AppZiXunEmptyViewHolder) holder).emptyIv.setImageResource(R.mipmap.comment_empty);
            }
        }
    }

    // one extra row for the footer, or a single empty/loading row
    @Override
    public int getItemCount() {
        // With 10 items this returns 11, where positions 0 to 9 are items and 10 is the footer;
        // with 0 items it returns 1.
        return items.size() > 0 ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, position 0 is the only row: the loading flag picks the loading layout,
        // and otherwise the empty state is shown.
        if (items.size() == 0) {
            if (loading)
                return viewTypeLoading;
            else
                return viewTypeEmpty;
        } else {
            // Only the last position is the footer. It stays blank until setNoMore(true), after
            // which it shows text built from items.size(), such as the total for 10 items.
            if ((position + 1) == getItemCount())
                if (!noMore)
                    return viewTypeFooterBlank;
                else
                    return viewTypeFooter;
            else {
                return viewTypeItem;
            }
        }
    }

    /**
     * Only stores the flag; the footer changes when its row is next bound.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * Item row holder; ButterKnife.bind fills the annotated fields in the constructor through the
     * matching _ViewBinding class.
     */
    class AppZiXunViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_zixun_type_tv)
        TextView appZixunTypeTv;
        @BindView(R.id.tv_appzixun_title)
        TextView tvAppzixunTitle;
        @BindView(R.id.tv_appzixun_creattime)
        TextView tvAppzixunCreattime;
        @BindView(R.id.info_view_tv)
        TextView infoViewTv;
        @BindView(R.id.info_comment_tv)
        TextView infoCommentTv;
        @BindView(R.id.info_give_like_tv)
        TextView infoGiveLikeTv;
        @BindView(R.id.v_appzixun_bottomline)
        View vAppzixunBottomline;

        public AppZiXunViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Used for both footer kinds: the indicator is hidden in both, and the text is shown only for
     * the counting footer.
     */
    class AppZiXunFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView progress_type;
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_commonrecyclerview_footer;

        public AppZiXunFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class AppZiXunEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_iv)
        ImageView emptyIv;
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_tv2)
        TextView emptyTv2;

        public AppZiXunEmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the loading layout as inflated; onBindViewHolder sets nothing on it.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
