/*
 * Eager singleton: the instance is created when the class loads, and isEnabled has no state behind
 * it, so callers always take the enabled branch.
 */
package com.cyvofen.main.wiki;

/**
 * Whether the wiki page shows its extra marks (the header icon and the sentence highlight). Nothing
 * turns them off, so they are on.
 */
public final class WikiState {
    private static final WikiState INSTANCE = new WikiState();

    private WikiState() {
    }

    public static WikiState getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }
}
