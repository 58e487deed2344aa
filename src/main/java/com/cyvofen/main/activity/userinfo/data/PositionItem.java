/*
 * Copies a Position's code, display name and name into a plain holder.
 */
package com.cyvofen.main.activity.userinfo.data;

import com.cyvofen.online.unified_user_service.Position;

public class PositionItem {
    public int positionCode;
    public String displayName;
    public String name;

    public static PositionItem fromPosition(Position position) {
        PositionItem item = new PositionItem();
        item.positionCode = position.position_code;
        item.displayName = position.display_name;
        item.name = position.name;

        // Null texts from the source become empty strings, so displayName and name are never null
        // after fromPosition.
        if (item.displayName == null) {
            item.displayName = "";
        }

        if (item.name == null) {
            item.name = "";
        }

        return item;
    }
}
