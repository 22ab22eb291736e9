/*
 * Flags read by the activity lifecycle code for event bus and fragment callback registration.
 */
package app.purchase.a571xz.com.myandroidframe.base.lifecycle;

public interface ActivityConfig {
    boolean isEventBusEnabled();
    
    boolean isFragmentCallbackEnabled();
}
