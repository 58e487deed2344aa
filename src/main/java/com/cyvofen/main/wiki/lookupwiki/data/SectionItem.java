/*
 * Wraps one lookup section in a header item. fromObject checks the object's runtime type against
 * the known section classes. On a match it stores the object, marks the section selected and loads
 * a localized title from app resources. An unmatched object gives an unselected section with a
 * null title and a null item.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import com.cyvofen.main.AppContextHolder;
import com.veldetro.andriod.care.R;

public class SectionItem extends BaseItem {

    /**
     * title
     */
    public String title;

    private boolean selected;

    private BaseItem item;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BaseItem getItem() {
        return item;
    }

    public static SectionItem fromObject(Object object){
        SectionItem sectionItem = new SectionItem();
        // Each branch tests a distinct class. RelatedWords is matched only through its three
        // subclasses, so a plain RelatedWords instance falls through to the empty result.
        if(object instanceof DeformList) { // 单词变形
            bind(sectionItem, object, R.string.lookup_item_deform);
        }else if(object instanceof SentenceItem){ // 图片例句
            bind(sectionItem, object, R.string.lookup_item_img_sentence);
        }else if(object instanceof DetailedMean){ // 多维释义
            bind(sectionItem, object, R.string.lookup_item_details);
        }else if(object instanceof MediaEntry){
            bind(sectionItem, object, R.string.lookup_tv);
        }else if(object instanceof ShortPhrases){ // 短语，短句
            bind(sectionItem, object, R.string.lookup_item_phrases);
        }else if(object instanceof RelatedWords.Synonyms){ // 近义词
            bind(sectionItem, object, R.string.lookup_item_synonyms);
        }else if(object instanceof RelatedWords.Antonyms){ // 反义词
            bind(sectionItem, object, R.string.lookup_item_antonym);
        }else if(object instanceof RelatedWords.SimilarWords2){ // 形似词
            bind(sectionItem, object, R.string.lookup_item_similar);
        }else if(object instanceof Etyma){ // 词根
            bind(sectionItem, object, R.string.lookup_item_etyma);
        }else if(object instanceof EnMeans) { // 英语诠释
            bind(sectionItem, object, R.string.lookup_item_enmean);
        }else if(object instanceof DeformationImage){
            bind(sectionItem, object, R.string.lookup_item_deformation);
        }
        return sectionItem;
    }

    /**
     * Needs the application context from AppContextHolder. The cast succeeds for every type listed
     * in fromObject, since each extends BaseItem.
     */
    static void bind(SectionItem sectionItem, Object object, int resid){
        // Every bound section starts out selected.
        sectionItem.setSelected(true);
        sectionItem.item = (BaseItem) object;
        sectionItem.title = AppContextHolder.getContext().getString(resid);
    }


}
