/*
 * Shows a floating action button once the list has been scrolled far enough down, and hides it
 * otherwise. Tapping the button either calls a FloatClickListener or scrolls back to the top. This
 * listener must also be added to the RecyclerView for onScrolled to run.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class BaseScrollListener extends RecyclerView.OnScrollListener {
    RecyclerView recyclerView;
    FloatingActionButton fab;

    private int scrollOffset= 0;

    /**
     * Held weakly, so a listener given through setFloatClickListener does not keep its owner
     * alive. Once that listener is collected, a tap falls back to scrolling to the top.
     */
    private WeakReference<FloatClickListener> floatClickListener = null;

    public interface FloatClickListener{
        void onFloatClick();
    }
    public BaseScrollListener(RecyclerView recyclerView, FloatingActionButton fab) {
        this.recyclerView = recyclerView;
        this.fab = fab;
        // Scrolls to the top and hides the FAB, unless setFloatClickListener gave a listener to
        // call instead; the offset resets either way.
        this.fab.setOnClickListener(view -> {
            FloatClickListener listener = floatClickListener == null ? null : floatClickListener.get();
            if (listener != null) listener.onFloatClick();
            else {
                recyclerView.scrollToPosition(0);
                fab.hide();
            }
            scrollOffset = 0;
        });
    }
    public BaseScrollListener(RecyclerView recyclerView, FloatingActionButton fab, FloatClickListener floatClickListener) {
        this.recyclerView = recyclerView;
        this.fab = fab;
        // This constructor's listener is captured by the lambda, so it is held strongly and
        // setFloatClickListener does not replace it.
        this.fab.setOnClickListener(view -> {
            if(floatClickListener!=null)floatClickListener.onFloatClick();
            else {
                recyclerView.scrollToPosition(0);
                fab.hide();
            }
            scrollOffset = 0;
        });
    }

    public void resetAndHide(){
        scrollOffset=0;
        fab.hide();
    }
    public void setFloatClickListener(FloatClickListener floatClickListener){
        // A null argument is ignored, so an earlier listener cannot be cleared this way.
        if (floatClickListener!=null)
            this.floatClickListener=new WeakReference<>(floatClickListener);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling down gives a positive dy, which drives the offset negative. Example: three
        // downward steps of 250 reach -750 and show the button; scrolling up 200 then gives -550
        // and hides it again.
        scrollOffset -= dy;
        if (scrollOffset < -600) {
            fab.show();
        } else {
            fab.hide();
        }
    }


}
