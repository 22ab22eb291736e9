/*
 * Feeds a RecyclerView with a header row, followed either by the comment rows or by one
 * placeholder row when there are no comments. Row 0 is built from a view supplied through
 * setHeaderView. Rows 1 and up map to comments.get(position - 1). The last comment row can show an
 * "all comments" link that opens another screen, using the title and item id set on the adapter. A
 * tap on the placeholder row's text reaches this adapter's onClick, which passes it to the
 * registered OnItemClickListener. Glide loads avatars with shared request options.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.ZiXunInfoActivity;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.widget.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InfoAdapter extends BaseRVAdapter implements View.OnClickListener {

    /**
     * getItemViewType returns only typeHeader, typeEmpty or typeNormal; the other constants only
     * appear as cases in onCreateViewHolder.
     */
    private final int typeEmpty = 0, typeNormal = 1, typeLoading = 3, typeFooter = 4, typeHeader = 5;
    private List<ZixunComment> comments;
    private int totalCount;
    private Context context2;
    /**
     * Set through setOnItemClickListener, which replaces any earlier listener; while null, taps on
     * the placeholder do nothing.
     */
    public InfoAdapter.OnItemClickListener emptyClickListener = null;
    private long itemId;
    private String title;
    private RequestOptions requestOptions;

    public InfoAdapter(Context context, List<ZixunComment> comments) {
        context2 = context;
        this.comments = comments;

        // One options object is built here and reused for every avatar: centre crop, no fade, and
        // the local head image shown while loading, on failure and for a null URL.
        requestOptions = new RequestOptions();
        requestOptions.centerCrop().dontAnimate().placeholder(R.mipmap.head).error(R.mipmap.head).fallback(R.mipmap.head);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The adapter itself is the click listener set on the placeholder's text view in
     * onBindViewHolder; other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_infoempty_click) {
            if (emptyClickListener != null) {
                emptyClickListener.onItemClick(view);
            }
        }
    }


    public void setOnItemClickListener(InfoAdapter.OnItemClickListener listener) {
        emptyClickListener = listener;
    }

    private View headerView;

    /**
     * The same View instance becomes the header row's holder, so it needs to be set before the
     * list first lays out row 0.
     */
    public void setHeaderView(View view) {
        headerView = view;
    }

    class ListEmptyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_infoempty_click)
        TextView tv_infoempty_click;

        public ListEmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // Position 0 is always the header; an empty list shows a single placeholder row after it.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeHeader;
        }
        return comments.size() == 0 ? typeEmpty : typeNormal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case typeNormal:
                view = LayoutInflater.from(context2).inflate(R.layout.item_info_normal, parent, false);
                viewHolder = new MyHolder(view);
                break;

            case typeEmpty:
            case typeLoading:
                view = LayoutInflater.from(context2).inflate(R.layout.item_info_empty, parent, false);
                viewHolder = new ListEmptyHolder(view);
                break;


            case typeHeader:
            case typeFooter:
                // A header or footer row gets a holder only when a header view has been supplied.
                if (headerView != null) {
                    viewHolder = new HeaderHolder(headerView);
                    break;
                }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // The placeholder needs no data; binding only attaches the adapter as the tap listener
            // on its text.
            case typeEmpty:
                ((ListEmptyHolder) holder).tv_infoempty_click.setOnClickListener(this);
                break;
            case typeNormal:
                MyHolder myHolder = (MyHolder) holder;

                // Position equals comments.size() only on the last comment row, because of the
                // header offset. With 6 comments loaded and totalCount 20, row 6 shows the link
                // and divider. With totalCount 6, no row shows them. The else branch resets
                // recycled holders that showed the link earlier.
                if (position == comments.size() && totalCount > 6) {
                    myHolder.itemInfoAllTv.setVisibility(View.VISIBLE);
                    myHolder.line2.setVisibility(View.VISIBLE);
                } else {
                    myHolder.itemInfoAllTv.setVisibility(View.GONE);
                    myHolder.line2.setVisibility(View.GONE);
                }

                // Minus one skips the header: row 1 is comments.get(0).
                ZixunComment comment = comments.get(position - 1);

                // The holder keeps its adapter position so its click handler can find the same
                // comment later.
                myHolder.setPosition(position);
                String replyerNick = comment.getReplyerNick();
                String nickName = comment.getOriginator();
                StringBuilder s = new StringBuilder().append(nickName);
                if (!TextUtils.isEmpty(replyerNick)) {
                    s.append("@").append(replyerNick);
                    Spannable spannable = new SpannableString(s.toString());
                    // Only the '@' is coloured. For originator "Ann" and replier "Bob", the text
                    // is "Ann@Bob" and the span covers index 3 up to 4.
                    spannable.setSpan(new ForegroundColorSpan(context2.getResources().getColor(R.color.color_15)), nickName.length(), nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myHolder.nameTv.setText(spannable);
                } else {
                    myHolder.nameTv.setText(nickName);
                }

                myHolder.commentTv.setText(comment.getCommentContext());
                myHolder.commentTimeTv.setText(comment.getCommentTime());
                Glide.with(context2).load(comment.getHeadUrl()).apply(requestOptions).into(myHolder.ivHead);

                break;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(R.id.comment_time_tv)
        TextView commentTimeTv;
        @BindView(R.id.comment_reply_tv)
        TextView commentReplyTv;
        @BindView(R.id.item_info_all_tv)
        TextView itemInfoAllTv;
        @BindView(R.id.line2)
        View line2;
        /**
         * This is the adapter row, not the list index; onViewClicked subtracts one, like
         * onBindViewHolder.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }


        private MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.comment_reply_tv, R.id.item_info_all_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // The reply dialog is opened on the hosting screen, so the adapter's context must
                // be a ZiXunInfoActivity or this cast throws ClassCastException.
                case R.id.comment_reply_tv:
                    ((ZiXunInfoActivity) context2).showCommentDialog(comments.get(position - 1).getOriginator(), comments.get(position - 1).getCommentsId());
                    break;
                case R.id.item_info_all_tv:
                    // The route "/zixun/comment" receives the title and item id under zx_title and
                    // zx_id; these are whatever setTitle and setItemId last stored, or null and 0
                    // if never set.
                    Bundle bundle = new Bundle();
                    bundle.putString("zx_title", title);
                    bundle.putLong("zx_id", itemId);
                    ActivityNavigator.navigate(context2, "/zixun/comment", bundle);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the header. With no comments, the count is 2: header plus placeholder.
        // With 3 comments, it is 4.
        return comments.size() > 0 ? comments.size() + 1 : 2;
    }


    class HeaderHolder extends RecyclerView.ViewHolder {

        private HeaderHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view);
    }

}
