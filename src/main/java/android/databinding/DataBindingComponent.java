package android.databinding;

/**
 * What the data-binding compiler generates for this app, written by hand: the component that hands
 * the bindings their instance binding adapters. The app's layouts use only static adapters, so it
 * declares none.
 */
public interface DataBindingComponent {
}
