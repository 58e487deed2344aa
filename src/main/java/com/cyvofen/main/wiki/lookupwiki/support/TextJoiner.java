/*
 * Joins strings with " / " between them, for example ["a", "b"] gives "a / b", and returns null
 * when CollectionUtils2.isEmpty reports the list empty.
 */
package com.cyvofen.main.wiki.lookupwiki.support;

import com.cyvofen.client.framework.util.CollectionUtils2;

import java.util.List;

public class TextJoiner {
    public static String join(List<String> items) {
        if (!CollectionUtils2.isEmpty(items)) {
            StringBuilder sb = new StringBuilder();
            for (String detail : items) {
                // The separator depends on the text built so far, not on position: ["", "a"] gives
                // "a", and a null element is appended as "null".
                if (sb.length() <= 0) {
                    sb.append(detail);
                } else {
                    sb.append(" / ");
                    sb.append(detail);
                }
            }
            return sb.toString();
        }
        return null;
    }
}
