/*
 * An empty BaseItem subtype that adds no state and keeps the shared ordering.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

public class WikiItem extends BaseItem {
}
