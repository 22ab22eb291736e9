/*
 * Connects the three image views of one image row of ShareToFriendsCommitAdapter to that row's
 * holder, and later releases them. The constructor fills the holder's fields from the row view.
 * unbind clears them and may run only once per binding.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareToFriendsCommitAdapter$CommitContainViewHolder_ViewBinding implements Unbinder {
    private ShareToFriendsCommitAdapter.CommitContainViewHolder target;

    /**
     * Each lookup is by id inside the given row view and casts the result to ImageView. Butter
     * Knife's findRequiredViewAsType throws if an id is missing, naming the field from the
     * description string. The pic field is filled from the choosepic id.
     */
    @UiThread
    public ShareToFriendsCommitAdapter$CommitContainViewHolder_ViewBinding(ShareToFriendsCommitAdapter.CommitContainViewHolder target,
            View view) {
        this.target = target;
        target.im_sharetofriendscommit_pic = Utils.findRequiredViewAsType(view, R.id.im_sharetofriendscommit_choosepic,
                "field 'im_sharetofriendscommit_pic'", ImageView.class);
        target.im_sharetofriendscommit_delete = Utils.findRequiredViewAsType(view, R.id.im_sharetofriendscommit_delete,
                "field 'im_sharetofriendscommit_delete'", ImageView.class);
        target.im_sharetofriendscommit_edit = Utils.findRequiredViewAsType(view, R.id.im_sharetofriendscommit_edit,
                "field 'im_sharetofriendscommit_edit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareToFriendsCommitAdapter.CommitContainViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before its fields are cleared, so the binding holds no
        // views afterward.
        this.target = null;
        target.im_sharetofriendscommit_pic = null;
        target.im_sharetofriendscommit_delete = null;
        target.im_sharetofriendscommit_edit = null;
    }
}
