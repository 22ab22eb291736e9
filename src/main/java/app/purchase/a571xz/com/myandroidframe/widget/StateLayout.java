/*
 * Stacks loading, network-error and empty-state views, plus an optional custom view, inside one
 * FrameLayout. Each show method first hides every layer and then reveals its own, so one state is
 * visible at a time. The retry text on the error view switches back to loading and then asks the
 * registered OnReloadListener to load again.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

public class StateLayout extends FrameLayout {

    private View loadingView;
    private View networkErrorView;
    private View emptyView;
    private View customView;
    private OnReloadListener reloadListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain to this one, so initViews runs once whichever constructor is
     * used.
     */
    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent and added in the order loading, error, empty, so later children
        // would draw over earlier ones if several were visible.
        loadingView = View.inflate(getContext(), R.layout.state_loading, null);
        addView(loadingView);

        networkErrorView = View.inflate(getContext(), R.layout.state_network404, null);
        TextView againTv = networkErrorView.findViewById(R.id.click_again);
        againTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before the listener runs, so the listener can switch to another
                // state itself when its work ends.
                showLoadingView();
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
        addView(networkErrorView);

        emptyView = View.inflate(getContext(), R.layout.state_empty, null);
        addView(emptyView);

        // All layers start hidden until a show method is called.
        hideAllViews();
    }

    public void setEmptyText(String tip) {
        if (emptyView != null) {
            TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
            emptyTv.setText(tip);
        }
    }

    public void setEmptyImageView(int ResId) {
        if (emptyView != null) {
            ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
            emptyIv.setImageResource(ResId);
        }
    }

    /**
     * The custom view is added after the built-in layers, so it draws above them, and it starts
     * hidden. Passing null only clears the reference.
     */
    public void setCustomView(View customView) {
        this.customView = customView;
        if (this.customView != null) {
            this.customView.setVisibility(View.INVISIBLE);
            addView(this.customView);
        }
    }
    public void showCustomView() {
        hideAllViews();
        if (customView != null) {
            customView.setVisibility(View.VISIBLE);
        }
    }
    public void showEmptyView() {
        hideAllViews();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showNetworkErrorView() {
        hideAllViews();
        networkErrorView.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        hideAllViews();
        loadingView.setVisibility(View.VISIBLE);
    }


    /**
     * INVISIBLE, unlike GONE, keeps each layer in measurement, so switching states does not change
     * this layout's measured size.
     */
    public void hideAllViews() {
        loadingView.setVisibility(View.INVISIBLE);
        networkErrorView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        if (customView != null) {
            customView.setVisibility(View.INVISIBLE);
        }
    }


    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface OnReloadListener {
        void onReload();
    }

}
