/*
 * Groups the EventBus event types as nested classes under one class that cannot be instantiated.
 * Senders create an event, set a position where the type has one, and post it.
 */
package com.cyvofen.client.fm.event;

/**
 * What the FM cards post on the EventBus for the FM screen: a card tapped, "listen more", retry
 * of a word whose audio failed, and an error report opened for a card; positions are the cards'
 * own (always 0 so far), the screen acts on the card shown.
 */
public final class FmEvents {
    private FmEvents() {
    }

    public static class ItemClickEvent {
        /**
         * Only setPosition touches the position; the shown code never reads it.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public static class ListenMoreEvent {
    }

    public static class RetryEvent {
    }

    public static class SendErrEvent {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
