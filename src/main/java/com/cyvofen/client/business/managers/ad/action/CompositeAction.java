/*
 * Holds a primary handler and its fallbacks for one ad click, as built by ActionFactory.
 */
package com.cyvofen.client.business.managers.ad.action;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries each action in order until one succeeds.
 */
public class CompositeAction implements ClickAction{

    private List<ClickAction> actions = new ArrayList<>();

    public void addAction(ClickAction action) {
        actions.add(action);
    }

    @Override
    public boolean perform() {
        for (ClickAction clickAction : actions) {
            if (clickAction.perform()) {
                return true;
            }
        }

        // Reached when every action failed or none were added, so an empty composite reports
        // failure.
        return false;
    }
}
