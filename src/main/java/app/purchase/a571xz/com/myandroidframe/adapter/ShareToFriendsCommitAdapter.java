/*
 * Lists chosen images as rows followed by one add tile, and passes taps on a row, its delete icon
 * or the add tile to a ShareItemClickListener. getItemViewType marks positions below
 * imagePaths.size() as image rows and the rest as the add tile. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder wires clicks and starts a Glide load for each image row.
 * When a savedPaths list is supplied, a loaded bitmap may also be written out through
 * ImageUriHelper and its path appended to that list.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.util.ImageUriHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ShareToFriendsCommitAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    /**
     * imagePaths decides the row count and what each row loads. A null savedPaths selects direct
     * loading into the ImageView, with nothing written out.
     */
    private ArrayList<String> imagePaths, savedPaths;
    private Context context;
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    private ShareItemClickListener itemClickListener;
    /**
     * Both constants are final with constant initialisers, which lets them serve as case labels in
     * onCreateViewHolder.
     */
    private final int contentViewType = 0;
    private final int addViewType = 1;
    /**
     * Only the value 1 shows each row's edit icon; any other value hides it.
     */
    private int editMode;
    /**
     * Built on the first image-row bind and then shared by every later load: center crop, no
     * animation, and the same mipmap for placeholder, error and null-model fallback.
     */
    private RequestOptions requestOptions;

    public ShareToFriendsCommitAdapter(Context context, ArrayList<String> imagePaths, int editMode) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.editMode = editMode;
        this.savedPaths = null;
    }

    /**
     * The adapter keeps this savedPaths reference and appends to it, so the caller sees the added
     * paths in its own list.
     */
    public ShareToFriendsCommitAdapter(Context context, ArrayList<String> imagePaths, ArrayList<String> savedPaths, int editMode) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.savedPaths = savedPaths;
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case contentViewType:
                View view = LayoutInflater.from(context).inflate(R.layout.item_sharetofriendscommit, parent, false);
                return new CommitContainViewHolder(view);
            case addViewType:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_sharetofriends_addnew, parent, false);
                return new AddNewViewHolder(view1);
        }
        // A view type other than the two constants falls back to an image row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sharetofriendscommit, parent, false);
        return new CommitContainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == contentViewType) {
            final CommitContainViewHolder commitHolder = (CommitContainViewHolder) holder;
            // One listener, the adapter itself, serves every delete icon. It tells rows apart by
            // the position stored as the icon's tag below.
            commitHolder.im_sharetofriendscommit_delete.setOnClickListener(this);
            // The lambda captures the position of this bind, so it is only as current as the row's
            // last rebind.
            commitHolder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position);
            });
            if (editMode == 1) {
                commitHolder.im_sharetofriendscommit_edit.setVisibility(View.VISIBLE);
            } else {
                commitHolder.im_sharetofriendscommit_edit.setVisibility(View.GONE);
            }
            commitHolder.im_sharetofriendscommit_delete.setTag(position);
            if (requestOptions == null) {
                requestOptions = new RequestOptions();
                requestOptions.centerCrop().dontAnimate()
                        .placeholder(R.mipmap.acq)
                        .error(R.mipmap.acq)
                        .fallback(R.mipmap.acq);
            }
            // A null or empty path starts no load at all.
            if (imagePaths.get(position) != null && !imagePaths.get(position).equals("")) {
                if (savedPaths == null) {
                    Glide.with(context).asBitmap().load(imagePaths.get(position))
                            .apply(requestOptions).into(commitHolder.im_sharetofriendscommit_pic);
                } else {
                    // A custom target is used so the bitmap can be both shown and saved.
                    Glide.with(context).asBitmap().load(imagePaths.get(position)).
                            apply(requestOptions).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                            ((CommitContainViewHolder) holder).im_sharetofriendscommit_pic.setImageBitmap(bitmap);
                            // A bitmap is saved only when its row's position equals the current
                            // savedPaths size, so paths are appended in position order. Example:
                            // with 2 saved paths, row 2 finishing saves and makes the size 3. A
                            // later rebind of row 0 or 1 saves nothing, and row 4 finishing before
                            // row 3 saves nothing either.
                            if (savedPaths.size() - position == 0) {
                                Log.e("qianting_dd", "msg" + position);
                                // The file name is the current time in milliseconds, so two saves
                                // in the same millisecond pass the same name.
                                String path = ImageUriHelper.saveBitmap(context, bitmap, String.valueOf(System.currentTimeMillis()));
                                savedPaths.add(path);
                            }
                        }

                        // Shows Glide's placeholder in the row's image view once the superclass
                        // has handled the start.
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            ((CommitContainViewHolder) holder).im_sharetofriendscommit_pic.setImageDrawable(placeholder);
                        }

                        // A failed load is only logged; this target does not put errorDrawable
                        // into the view.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Log.e("qianting", "加载失败");
                        }
                    });
                }
            }

        } else if (getItemViewType(position) == addViewType) {
            // The add tile reports its own position, which equals imagePaths.size().
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null)
                    itemClickListener.onAddClick(view, position);
            });
        }
    }

    /**
     * Reads back the Integer tag set on the delete icon during bind; nothing happens when no
     * listener is set.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onDeleteClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(ShareItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Exactly 9 paths drop the add tile; any other count adds one. Example: 3 paths give 4 items,
     * with position 3 as the add tile, while 9 paths give 9 items.
     */
    @Override
    public int getItemCount() {
        return imagePaths.size() == 9 ? imagePaths.size() : imagePaths.size() + 1;
    }


    /**
     * Positions from imagePaths.size() upward are the add tile; with the count above there is at
     * most one such position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < imagePaths.size())
            return contentViewType;
        return addViewType;
    }

    /**
     * Holds one image row's picture, delete icon and edit icon, bound by Butter Knife from the row
     * view.
     */
    class CommitContainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_sharetofriendscommit_choosepic)
        ImageView im_sharetofriendscommit_pic;
        @BindView(R.id.im_sharetofriendscommit_delete)
        ImageView im_sharetofriendscommit_delete;
        @BindView(R.id.im_sharetofriendscommit_edit)
        ImageView im_sharetofriendscommit_edit;

        CommitContainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The add tile needs no bound views; its whole itemView takes the click.
     */
    class AddNewViewHolder extends RecyclerView.ViewHolder {
        AddNewViewHolder(View view) {
            super(view);
        }
    }

    /**
     * onItemClick and onDeleteClick receive an image row's position; onAddClick receives the add
     * tile's position.
     */
    public interface ShareItemClickListener {
        void onDeleteClick(View view, int position);

        void onItemClick(View view, int position);

        void onAddClick(View view, int position);
    }
}
