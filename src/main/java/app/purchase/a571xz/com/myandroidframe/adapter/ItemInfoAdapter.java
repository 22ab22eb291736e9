/*
 * Lists comments with no header or placeholder, so adapter position i shows items.get(i) and the
 * row count is exactly items.size(). Every row uses the same layout and holder. Binding fills the
 * name line, text, time and avatar, and records the row's position on the holder. That position is
 * used when the reply text is tapped, to open a reply dialog on the hosting screen with that
 * comment's originator and id. context and items are the inherited fields set in the constructor.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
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
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.InfoCommentListActivity;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;
import app.purchase.a571xz.com.myandroidframe.widget.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ItemInfoAdapter extends BaseRVAdapter<ZixunComment> {
    public ItemInfoAdapter(Context context, List<ZixunComment> items) {
        this.context = context;
        this.items = items;

        // Shared by all rows: centre-cropped avatar with no animation, and the local head image as
        // placeholder, error and null-URL fallback.
        requestOptions = new RequestOptions();
        requestOptions.centerCrop().dontAnimate().placeholder(R.mipmap.head).error(R.mipmap.head).fallback(R.mipmap.head);
    }

    private final int typeNormal = 1, typeHeader = 2, typeFooter = 3, typeEmpty = 4, typeLoading = 5;


    @Override
    public int getItemCount() {
        // No extra rows, so an empty list shows nothing.
        return items.size();
    }


    private boolean loaded = false;
    private boolean showAll = false;

    public void setShowAll(boolean show) {
        this.showAll = show;
    }

    private RequestOptions requestOptions;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets a comment holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_normal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;

        // Stored on every bind because recycled holders move between positions; the click handler
        // reads it.
        myHolder.setPosition(position);


        // The background is reset to white on every bind so a recycled row never keeps a colour
        // set elsewhere.
        myHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

        ZixunComment comment = items.get(position);
        String replyerNick = comment.getReplyerNick();
        String nickName = comment.getOriginator();
        StringBuilder s = new StringBuilder().append(nickName);
        if (!TextUtils.isEmpty(replyerNick)) {
            s.append("@").append(replyerNick);
            Spannable spannable = new SpannableString(s.toString());
            // The colour span covers just the '@' between the two names. For "Ann" replying to
            // "Bob", the text is "Ann@Bob" and the span is index 3 to 4. Without a replier, the
            // plain originator name is shown.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_15)), nickName.length(), nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myHolder.nameTv.setText(spannable);
        } else {
            myHolder.nameTv.setText(nickName);
        }

        myHolder.commentTv.setText(comment.getCommentContext());
        myHolder.commentTimeTv.setText(comment.getCommentTime());
        Glide.with(context).load(comment.getHeadUrl()).apply(requestOptions).into(myHolder.ivHead);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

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

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Uses the bound position directly, with no header offset. The context must be an
         * InfoCommentListActivity, or the cast throws ClassCastException.
         */
        @OnClick(R.id.comment_reply_tv)
        public void onViewClicked() {
            ((InfoCommentListActivity) context).showReplyDialog(items.get(position).getOriginator(), items.get(position).getCommentsId());
        }

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
