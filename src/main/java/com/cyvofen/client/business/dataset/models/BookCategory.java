/*
 * Adds plain getters to a catalogue category for its name and its number of subcategories, both
 * taken from BookListInfo.Category.
 */
package com.cyvofen.client.business.dataset.models;

import com.cyvofen.client.business.managers.booklist.BookListInfo;

/**
 * A category of the book catalogue, as the book pickers show it.
 */
public class BookCategory extends BookListInfo.Category {

    public String getCategoryName() {
        return category_name;
    }

    public int getSubCategorySize() {
        return getSubCategoriesSize();
    }
}
