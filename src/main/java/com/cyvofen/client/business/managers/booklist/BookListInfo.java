/*
 * Describes the bundled book catalogue, loaded from a JSON asset by fromAsset and written back to
 * JSON by toString. books_info lists each book's id, name and word count. The nested Category and
 * SubCategory types group book ids under names, while categories_info holds BookCategory entries.
 */
package com.cyvofen.client.business.managers.booklist;

import android.content.Context;

import com.cyvofen.client.business.util.JsonSerializer;
import com.cyvofen.client.business.dataset.models.BookCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BookListInfo {
    private static final String ASSET_PATH = "books/all_book_basic_info.json";

    public static class BookInfo {
        public int id;
        public String name;
        public int total_words_count;
    }

    public static class SubCategory {
        public String sub_name;
        public List<Integer> book_ids;
    }

    public static class Category {
        public String category_name;
        public List<SubCategory> sub_categories;

        public int getSubCategoriesSize() {
            return (null == sub_categories ? 0 : sub_categories.size());
        }
    }

    public List<BookInfo> books_info;
    public List<BookCategory> categories_info;

    /**
     * Each size helper returns 0 for a list absent from the JSON, so callers can loop without null
     * checks.
     */
    public int getBooksInfoSize() {
        return (null == books_info ? 0 : books_info.size());
    }

    public int getCategoriesInfoSize() {
        return (null == categories_info ? 0 : categories_info.size());
    }

    @Override
    public String toString() {
        // The anonymous TypeToken captures the target type that JsonSerializer needs for both
        // writing and reading.
        JsonSerializer<BookListInfo> serializer = new JsonSerializer<>(new TypeToken<BookListInfo>(){}.getType());
        return serializer.writeToJson(this);
    }

    /**
     * appContext must be non-null, since its AssetManager supplies the file at ASSET_PATH.
     */
    public static BookListInfo fromAsset(Context appContext) {
        JsonSerializer<BookListInfo> serializer = new JsonSerializer<>(new TypeToken<BookListInfo>(){}.getType());
        return serializer.read(appContext.getAssets(), ASSET_PATH);
    }
}
