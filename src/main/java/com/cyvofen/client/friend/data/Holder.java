/*
 * Wraps one mutable int so that code sharing the object can change it.
 */
package com.cyvofen.client.friend.data;

public class Holder {

    public static class IntValue {
        public int value;

        public IntValue(int value) {
            this.value = value;
        }
    }
}
