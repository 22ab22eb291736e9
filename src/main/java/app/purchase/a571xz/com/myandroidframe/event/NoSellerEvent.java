/*
 * Event object storing one boolean passed to its constructor.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class NoSellerEvent {

    private boolean isSeller;

    public NoSellerEvent(boolean isSeller) {
        this.isSeller = isSeller;
    }
}
