/*
 * Keeps an enum-keyed map from event type to listener lists, guarded by the instance lock during
 * register, unregister and the snapshot taken on send. When called from another thread, sendType
 * re-posts itself to the main looper. Delivery then happens later and reaches the listeners
 * registered at that moment, not those registered when sendType was called. On the main thread,
 * delivery is synchronous and finishes before sendType returns.
 */
package com.mj6789.mjycg.biz;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide events. Listeners register per type; sendType delivers on the main thread, to a copy of the
 * listener list, so a listener may unregister itself while it handles the event.
 */
public class EventCenter {

    public enum EventType {
        EVT_TOHOME, EVT_LOGIN, EVT_LOGOUT, EVT_TOKEN_INVALID, EVT_BINDPHONE, EVT_REGISTER, EVT_EDITINFO,
        EVT_RZSUCCESS, EVT_WxPay, EVT_PaySuccess, EVT_DOORDER
    }

    public interface EventListener {
        void onEvent(HcbEvent e);
    }

    public static class HcbEvent {
        public EventType type;

        public HcbEvent(EventType type) {
            this.type = type;
        }
    }

    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // Registering the same listener twice for one type is ignored, so each send calls it once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregistEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            // Removing from a type with no list, or a listener that was never added, does nothing.
            list.remove(listener);
        }
    }

    public void sendType(EventType type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The re-posted call passes the looper check on the main thread and then delivers.
            handler.post(() -> sendType(type));
            return;
        }
        List<EventListener> copy;
        synchronized (this) {
            List<EventListener> list = listeners.get(type);
            // A type with no list gives an empty copy, so the loop below runs zero times.
            copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        // One event object is shared by every listener of this send, and its type field is public
        // and mutable.
        HcbEvent event = new HcbEvent(type);
        for (EventListener l : copy) {
            l.onEvent(event);
        }
    }
}
