/*
 * Holds the catalogue screen's state. load reads the catalogue once, copies its categories and
 * builds the flat items list the adapter shows. shownSub remembers which sub category each
 * category displays, starting at the first. onButtonClick advances that index and rebuilds items
 * from scratch. A book tap only emits the book's id through bookPickedEvent, and the host decides
 * what follows.
 */
package com.cyvofen.main.activity.schedule.newbookpickup;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.business.managers.booklist.BookListInfo;
import com.cyvofen.client.business.util.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Picking a new book from the catalogue: the categories, and a list of each category followed by
 * the books of the sub category it shows; a category's button names that sub category and turns
 * to the next one. A book picked goes out through bookPickedEvent (its id).
 */
public class NewBookPickupViewModel extends AndroidViewModel {

    public final ObservableArrayList<BookCategory> categories = new ObservableArrayList<>();
    /** BookCategory rows, each followed by its books (BookListInfo.BookInfo). */
    public final ObservableArrayList<Object> items = new ObservableArrayList<>();
    public final SingleLiveEvent<Integer> bookPickedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    /**
     * Index into each category's sub_categories, keyed by category object. A category with no
     * entry shows index 0.
     */
    private final Map<BookCategory, Integer> shownSub = new HashMap<>();
    /**
     * Set by load. rebuild reads its books_info, so load must run before anything that rebuilds.
     */
    private BookListInfo catalogue;

    public NewBookPickupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clearing first keeps a second load from adding the categories twice.
     */
    public void load() {
        catalogue = BookListInfo.fromAsset(getApplication());
        categories.clear();
        categories.addAll(catalogue.categories_info);
        rebuild();
    }

    /** The name of the sub category the category shows. */
    public String getButtonText(BookCategory category) {
        // Returns null for a null category or one without sub categories, which leaves the button
        // without text.
        return category == null || category.getSubCategoriesSize() == 0 ? null : sub(category).sub_name;
    }

    /** Shows the category's next sub category. */
    public void onButtonClick(BookCategory category) {
        if (category != null && category.getSubCategoriesSize() > 0) {
            // Wraps around. With 3 sub categories the index goes 0, 1, 2, then (2 + 1) % 3 = 0.
            // The size check above keeps the modulo from dividing by zero.
            shownSub.put(category, (index(category) + 1) % category.getSubCategoriesSize());
            rebuild();
        }
    }

    public void pickBook(BookListInfo.BookInfo book) {
        bookPickedEvent.setValue(book.id);
    }

    public void onBackClicked() {
        closeEvent.call();
    }

    private int index(BookCategory category) {
        Integer index = shownSub.get(category);
        return index == null ? 0 : index;
    }

    /**
     * The stored index is written only modulo the size, so it stays within the list when the sub
     * categories are unchanged.
     */
    private BookListInfo.SubCategory sub(BookCategory category) {
        return category.sub_categories.get(index(category));
    }

    /**
     * Rebuilds the whole list from scratch. Each category header comes first, then the books of
     * its shown sub category in book_ids order; a category without sub categories gets only its
     * header. An id with no matching book adds nothing, and an id that several entries share adds
     * each of them.
     */
    private void rebuild() {
        items.clear();
        for (BookCategory category : categories) {
            items.add(category);
            if (category.getSubCategoriesSize() == 0) {
                continue;
            }
            for (int id : sub(category).book_ids) {
                // Scans the whole catalogue once for each id, in book_ids order.
                for (BookListInfo.BookInfo book : catalogue.books_info) {
                    if (book.id == id) {
                        items.add(book);
                    }
                }
            }
        }
    }
}
