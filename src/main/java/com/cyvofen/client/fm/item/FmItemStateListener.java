/*
 * Lets a host switch a card's feedback controls on or off; of the shown cards, only the word card
 * acts on the flag.
 */
package com.cyvofen.client.fm.item;

public interface FmItemStateListener {
    void setFeedbackEnabled(boolean valid);
}
