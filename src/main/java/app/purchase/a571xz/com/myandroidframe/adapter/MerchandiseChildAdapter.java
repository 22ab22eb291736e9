/*
 * Lists the size entries of one goods record inside a parent goods row, one line per entry with
 * colour, size and quantity. It reads straight from the list it was given. The parent adapter
 * refills that list in place when the row is expanded or collapsed, then notifies this adapter.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseRVAdapter;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerSkusGoods;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 商品二级页
 */
public class MerchandiseChildAdapter extends BaseRVAdapter<AppSellerSkusGoods> {

    /**
     * The list is kept, not copied, so the parent's in-place changes show after
     * notifyDataSetChanged.
     */
    public MerchandiseChildAdapter(Context context, List<AppSellerSkusGoods> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MerchandiseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_childitem_distributelist, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Colour and size are joined into one line, and for an entry with num 3 the count text
        // reads "x3".
        final AppSellerSkusGoods orderGoodsBean = items.get(position);
        ((MerchandiseViewHolder) holder).tv_childorderlist_attr.setText("颜色：" + orderGoodsBean.getColor() + "   尺码：" + orderGoodsBean.getSize());
        ((MerchandiseViewHolder) holder).tv_childorderlist_count.setText("x" + orderGoodsBean.getNum());
    }


    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows each expand and collapse.
        return items.size();
    }


    /**
     * Holder of one size row, whose two fields are assigned by the generated binding when bind
     * runs.
     */
    class MerchandiseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_childorderlist_attr)
        TextView tv_childorderlist_attr;
        @BindView(R.id.tv_childorderlist_count)
        TextView tv_childorderlist_count;

        public MerchandiseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
