/*
 * Thin static wrappers over the default EventBus, so every caller shares one bus. register and
 * unregister check the registration state first, which makes repeated calls harmless.
 */
package app.purchase.a571xz.com.myandroidframe.network;

import org.greenrobot.eventbus.EventBus;

//EventBus
public class EventBusHelper {

    // 注册EventBus（避免重复注册的异常）
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    // 注销EventBus（仅在已注册时）
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    // 获取最近的粘性事件
    public static <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    /**
     * EventBus allows cancelling only while the event is being delivered, from inside a subscriber
     * handling it on the posting thread.
     */
    public static void cancelDelivery(Object event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
