package com.mimedex.commonlib.model;

/**
 * EventBus message: key says what happened (AppConstants.EventKeys values), value carries the
 * payload of that key. Subscribers take Event and switch on key.
 */
public class Event<T> {
    public String key;
    public T value;

    public Event(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
