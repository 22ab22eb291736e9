/*
 * Drives a RecyclerView of seller messages. It shows a single loading or empty row when the list
 * is empty. Otherwise it shows one row per message plus one footer row whose look depends on the
 * loadingMore flag. checkedStates runs parallel to items and records which rows are ticked in edit
 * mode. Callers must rebuild or extend it with clearChecked, setAllChecked or addUnchecked
 * whenever items change, or checkbox states stop being applied. The flag setters only store
 * values, so the caller refreshes the list after changing them. Taps are reported through
 * OnItemClickListener: as onItemClick in view mode, or as onSelectionChanged in edit mode.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseRVAdapter<SellerMsg>{

    /**
     * 一共5种类型：
     * 1：空白页面，在页面没数据且不在加载中的时候显示
     * 2：正常的列表item
     * 3：底部的loading布局（加载更多的布局）
     * 4：底部的没有更多内容布局（无更多内容布局）
     * 5：加载中布局
     */
    private final int typeEmpty = 1;//空白页面
    private final int typeNormal = 2;//正常页面
    private final int typeFooterLoading = 3;//加载更多
    private final int typeFooterEnd = 4;//无更多内容
    /**
     * Returned only while items is empty and loading is true; with any data present, loading is
     * ignored.
     */
    private final int typeLoading = 5;//加载中

    private DecimalFormat priceFormat;
    /**
     * Stays null until setOnItemClickListener gets a non-null value; every use checks for null
     * first.
     */
    private OnItemClickListener listener;

    /**
     * Read only by getItemViewType when there is no data; it chooses between the loading row and
     * the empty row.
     */
    private boolean loading = false;
    /**
     * Picks the footer row's type: true gives the loading-more footer, false gives the end footer.
     */
    private boolean loadingMore = false;
    private boolean editMode = false;//编辑模式
    /**
     * One entry per item, at the same index as its adapter position; onBindViewHolder applies it
     * only when both lists have equal size.
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list rather than a copy, and starts every row unticked, so
     * with 4 items checkedStates begins as [false, false, false, false].
     */
    public MessageListAdapter(Context context ,List<SellerMsg> items){
        this.context = context;
        this.items = items;

        priceFormat = new DecimalFormat("0.00");

        //生成对应位置的选中状态
        for (SellerMsg sellerMsg : this.items) {
            checkedStates.add(false);
        }
    }

    /**
     * 清除选中状态
     */
    public void clearChecked(){
        // Empties the list, then refills it to the current items size, so after items grows from 2
        // to 5 it holds five false values.
        if (checkedStates.size() != 0){
            checkedStates.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * 设置所有条目的选中状态
     * @param checked
     */
    public void setAllChecked(boolean checked){
        // Also rebuilt from scratch. For example, with 3 items and checked = true it becomes [true,
        // true, true].
        if (checkedStates.size() > 0)
            checkedStates.clear();
        // Rebuilt from scratch as well, so it also realigns a list that was out of step with
        // items.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(checked);
        }
    }

    /**
     * 添加未选中的状态
     * @param count
     */
    public void addUnchecked(int count){
        // Appends only, for a newly loaded page. For example, 10 items plus a page of 10 calls
        // addUnchecked(10) to reach 20 entries and keep the lists in step.
        for (int i = 0; i < count; i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Returns the live list itself, so changes the caller makes affect what the adapter shows and
     * counts.
     */
    public ArrayList<Boolean> getCheckedStates(){
        return checkedStates;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null argument is ignored, so this method cannot remove a listener once one has been
        // set.
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Both footer types share one layout, and onBindViewHolder decides what the footer shows. The
     * loading type gets a holder with no bound views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == typeEmpty){//空白页面
            view = LayoutInflater.from(context).inflate(R.layout.state_empty, parent, false);
            return new MessageEmptyViewHolder(view);
        }else if (viewType == typeLoading){//加载中
            view = LayoutInflater.from(context).inflate(R.layout.state_loading, parent, false);
            return new LoadingViewHolder(view);
        }else if (viewType == typeNormal){//正常
            view = LayoutInflater.from(context).inflate(R.layout.item_messagelist_normal, parent, false);
            return new MessageNormalViewHolder(view);
        }else if (viewType == typeFooterEnd || viewType == typeFooterLoading){//加载更多和无更多内容布局
            view = LayoutInflater.from(context).inflate(R.layout.recyclerview_itemfooter, parent, false);
            return new MessageFooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position and the current flags, not read from the
        // holder, so the flags must not change between creation and binding of a row.
        if (getItemViewType(position) == typeNormal){//正常
            final SellerMsg sellerMsg = items.get(position);
            final MessageNormalViewHolder normalHolder = (MessageNormalViewHolder) holder;
            // The four texts come straight from the message getters, with no formatting applied
            // here.
            normalHolder.tv_message_goodsnum.setText(sellerMsg.getGoodsNo());
            normalHolder.tv_message_sendtime.setText(sellerMsg.getMsgTime());
            normalHolder.tv_message_describe.setText(sellerMsg.getTitle());
            normalHolder.tv_message_price.setText(sellerMsg.getOrderPay());

            //设置checkbox的选中状态
            if (items.size() != 0 && checkedStates.size() == items.size()){
                // If the sizes differ, the checkbox keeps whatever state it had from the row it
                // last showed.
                normalHolder.cb_message_status.setChecked(checkedStates.get(position));
            }

            //设置checkbox的显示状态（是编辑模式，还是查看模式）
            if (editMode) {
                // Only the container's visibility changes here; the checkbox state is set above in
                // both modes.
                normalHolder.rl_message_checkroot.setVisibility(View.VISIBLE);
            }else {
                normalHolder.rl_message_checkroot.setVisibility(View.GONE);
            }

            // The footer row follows the last data row, so the divider is hidden there. With 3
            // items, only position 2 loses it.
            if (position == items.size()-1){//最后一个需要隐藏底部的分割线
                normalHolder.v_message_viewroot.setVisibility(View.GONE);
            }else {
                normalHolder.v_message_viewroot.setVisibility(View.VISIBLE);
            }

            // Status 0 shows the unread icon and dot, and status 1 the read icon with no dot. Any
            // other value leaves the icon and dot from the recycled row.
            if (sellerMsg.getMsgStatus() == 0){//未读消息
                normalHolder.im_message_goodsicon.setBackgroundResource(R.mipmap.message_unread);
                normalHolder.v_message_icondot.setVisibility(View.VISIBLE);
            }else if (sellerMsg.getMsgStatus() == 1){//已读消息
                normalHolder.im_message_goodsicon.setBackgroundResource(R.mipmap.message_read);
                normalHolder.v_message_icondot.setVisibility(View.GONE);
            }

            //checkbox上记录条目的位置
            normalHolder.cb_message_status.setTag(position);
            // A fresh listener replaces the previous one on every bind, and it captures the
            // position this row had when it was bound.
            normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //编辑模式下点击条目切换checkbox的选中状态
                    if (editMode){
                        // The size check avoids an IndexOutOfBounds when checkedStates is shorter
                        // than the data.
                        if (checkedStates.size() > position){
                            //点一下checkbox后，状态取反
                            checkedStates.set(position,!normalHolder.cb_message_status.isChecked());
                            if (listener != null){
                                // check ends true only when the loop reaches the last index
                                // without meeting a false. [true, false, true] breaks at index 1
                                // and gives false, [true, true, true] gives true, and an empty
                                // list gives false.
                                boolean check = false;
                                for (int i = 0;i < checkedStates.size();i++){
                                    if (checkedStates.get(i)){
                                        if (i == checkedStates.size()-1){
                                            check = true;
                                        }
                                    }else {//只要是有一个是没选中的，则checkbox不勾选
                                        check = false;
                                        break;
                                    }
                                }

                                // Called after every tap in edit mode, even when the all-selected
                                // result has not changed.
                                listener.onSelectionChanged(check);
                            }
                        }
                        //状态改变
                        normalHolder.cb_message_status.setChecked(!normalHolder.cb_message_status.isChecked());
                    }else {//查看模式，直接点击即可
                        // In view mode the row's position goes to the listener, and no checked
                        // state changes.
                        if (listener != null){
                            listener.onItemClick(view,position);
                        }
                    }
                }
            });
        }else if (getItemViewType(position) == typeFooterLoading){//加载更多
            // Shows the spinner and sets the footer text from the item_loading string.
            MessageFooterViewHolder footerHolder = (MessageFooterViewHolder) holder;
            footerHolder.progress_type.setVisibility(View.VISIBLE);
            footerHolder.tv_commonrecyclerview_footer.setVisibility(View.VISIBLE);
            footerHolder.tv_commonrecyclerview_footer.setText(context.getString(R.string.item_loading));
        }else if (getItemViewType(position) == typeFooterEnd){//没有更多内容
            // Hides both views, so the end footer row stays in the list but shows nothing.
            MessageFooterViewHolder footerHolder = (MessageFooterViewHolder) holder;
            footerHolder.progress_type.setVisibility(View.GONE);
            footerHolder.tv_commonrecyclerview_footer.setVisibility(View.GONE);
        }else if (getItemViewType(position) == typeEmpty){//页面空白
            // The empty state shows one line of text and the message icon; the second text line is
            // hidden.
            MessageEmptyViewHolder emptyHolder = (MessageEmptyViewHolder) holder;
            emptyHolder.emptyTv.setText(R.string.item_emptymessage_describe);
            emptyHolder.emptyTv2.setVisibility(View.GONE);
            emptyHolder.emptyIv.setImageResource(R.mipmap.message_empty);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one footer row whenever data exists: 3 items give 4 rows, and 0 items give 1 row
        // for the loading or empty state.
        return items.size() > 0?items.size() + 1:1;
    }

    /**
     * 是否正在加载中
     * @param loading
     */
    public void setLoading(boolean loading){
        // Changes nothing on screen until the caller refreshes the list.
        this.loading = loading;
    }

    /**
     * 编辑模式 & 查看模式
     * @param checkedEdit
     */
    public void setEditMode(boolean checkedEdit){
        // Switches every normal row between showing and hiding its checkbox on the next bind; the
        // checked states stay as they are.
        editMode = checkedEdit;
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, every position gets the same type, chosen by loading; getItemCount then
        // returns 1, so only position 0 is asked for.
        if (items.size() == 0){//没有数据
            int type = 0;
            if (loading){
                type = typeLoading;
            }else {
                type = typeEmpty;
            }
            return type;
        }else {//有数据
            int type = 0;
            // Only the final position is the footer. With 3 items, getItemCount is 4, so position
            // 3 satisfies 3 + 1 == 4.
            if ( (position + 1) == getItemCount() ){//底部
                if (!loadingMore){
                    type = typeFooterEnd;
                }else {
                    type = typeFooterLoading;
                }
            }else {//非底部
                type = typeNormal;
            }
            return type;
        }
    }

    /**
     * 设置loadingmore状态
     * @param loadingMore
     */
    public void setLoadingMore(boolean loadingMore){
        // Affects only the footer row's type; the caller must refresh that row for the change to
        // show.
        this.loadingMore = loadingMore;
    }

    /**
     * 获取loadingMore的状态
     */
    public boolean getLoadingMore(){
        // Returns the flag last set through setLoadingMore.
        return loadingMore;
    }

    /**
     * 加载状态的ViewHolder
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated state_loading view as is; nothing in it is changed when bound.
         */
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 空白状态的ViewHolder
     */
    class MessageEmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.empty_iv)
        ImageView emptyIv;
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_tv2)
        TextView emptyTv2;

        public MessageEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 底部状态的ViewHolder
     */
    class MessageFooterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_commonrecyclerview_footer;
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView progress_type;

        /**
         * Binds the footer text and spinner once per holder; both footer types then reuse them.
         */
        public MessageFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 正常状态的ViewHolder
     */
    class MessageNormalViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.im_message_goodsicon)
        ImageView im_message_goodsicon;
        @BindView(R.id.tv_message_goodsnum)
        TextView tv_message_goodsnum;
        @BindView(R.id.tv_message_sendtime)
        TextView tv_message_sendtime;
        @BindView(R.id.tv_message_describe)
        TextView tv_message_describe;
        @BindView(R.id.tv_message_price)
        TextView tv_message_price;
        @BindView(R.id.cb_message_status)
        CheckBox cb_message_status;
        @BindView(R.id.rl_message_checkroot)
        RelativeLayout rl_message_checkroot;
        @BindView(R.id.v_message_viewroot)
        View v_message_viewroot;
        @BindView(R.id.v_message_icondot)
        View v_message_icondot;//小圆点：如果是未读消息，则显示；如果是已读消息，则隐藏起来

        /**
         * Binds all nine views once, so onBindViewHolder can reach them without lookups on each
         * bind.
         */
        public MessageNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * item条目的点击事件回调接口
     */
    public interface OnItemClickListener{
        /**
         * Fired only outside edit mode, with the adapter position the row had when it was bound.
         */
        void onItemClick(View view,int position);
        /**
         * Fired only in edit mode after a row tap; true means every entry in checkedStates is
         * ticked.
         */
        void onSelectionChanged(boolean selectedAll);//是否全选
    }

}
