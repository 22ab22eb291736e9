/*
 * Event class with no fields; its type alone is the message.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class BindAliasEvent {
}
