/*
 * Event object holding one boolean flag. The field is public, so it can be read or written
 * directly as well as through the accessors.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class FragmentBackEvent {

    public boolean isFragmentBack;

    public boolean isFragmentBack() {
        return isFragmentBack;
    }

    public void setFragmentBack(boolean fragmentBack) {
        isFragmentBack = fragmentBack;
    }

    public FragmentBackEvent(boolean isFragmentBack) {
        this.isFragmentBack = isFragmentBack;
    }
}
