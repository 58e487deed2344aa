// Stands in for com.chauthai.swipereveallayout (ViewBinderHelper), which no served registry has.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open and locked state of recycled SwipeRevealLayouts by row key, so a row shows the
 * state it had when its view is rebound; can keep only one row open at a time.
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openKeys = new HashSet<>();
    private final Set<String> lockedKeys = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Binds the layout to the row key and gives it that row's state. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        if (openKeys.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setLockDrag(lockedKeys.contains(id));
        // Only opening is reported, so a row closed by a swipe stays in openKeys; the library also
        // records closing.
        layout.onOpenListener = opened -> {
            if (openOnlyOne) {
                for (String key : openKeys.toArray(new String[0])) {
                    closeLayout(key);
                }
            }
            openKeys.add(id);
        };
    }

    public void lockSwipe(String... ids) {
        setLock(true, ids);
    }

    public void unlockSwipe(String... ids) {
        setLock(false, ids);
    }

    public void closeLayout(String id) {
        openKeys.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void setLock(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedKeys.add(id);
            } else {
                lockedKeys.remove(id);
            }
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }
}
