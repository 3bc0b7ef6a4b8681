package com.nornelix.medicalDoctor.tools;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Keeps the RxJava subscribers of an object that is not an activity, so their requests can be
 * cancelled. Null subscribers are ignored.
 */
public class SubscriberManager {

    private final List<Subscriber> subscribers = new ArrayList<>();

    /**
     * The contains check keeps each subscriber listed once.
     */
    public synchronized void regSubscirber(Subscriber subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    /** Cancels the subscriber's request (if still running) and forgets it. */
    public synchronized void unsubscribe(Subscriber subscriber) {
        if (subscriber == null) {
            return;
        }
        // A subscriber that is already unsubscribed is only removed from the list.
        if (!subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscribers.remove(subscriber);
    }

    /**
     * Leaves the manager empty and reusable.
     */
    public synchronized void unsubscribeAll() {
        for (Subscriber s : subscribers) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscribers.clear();
    }
}
