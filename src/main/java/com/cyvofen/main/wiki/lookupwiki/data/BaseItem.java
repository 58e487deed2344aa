/*
 * Orders items by handing any pair of BaseItems to the shared ItemOrderComparator.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import com.cyvofen.main.wiki.lookupwiki.support.ItemOrderComparator;

public class BaseItem implements Comparable{
    @Override
    public int compareTo(Object another) {
        if(another instanceof BaseItem){
            return ItemOrderComparator.getInstance().compare(this, (BaseItem)another);
        }else{
            // Any other object counts as greater than this item.
            return -1;
        }
    }
}
