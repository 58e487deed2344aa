/*
 * Null-tolerant functional helpers over collections and iterators, built on the four callback
 * interfaces at the end. Each Collection overload checks for null or empty input and then
 * delegates to its Iterator overload, except filter, which loops itself. Empty input yields
 * Collections.emptyList(), which is immutable, while non-empty input yields a new ArrayList, so
 * callers must not add to a result without checking.
 */
package com.cyvofen.client.framework.util;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * functional methods for Java Collections
 *
 */
public class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /**
     * For a null or empty collection the consumer is never called.
     */
    public static <T> void forEach(Collection<T> collection, Consumer<T> consumer) {
        if (isEmpty(collection)) {
            return;
        }

        forEach(collection.iterator(), consumer);
    }

    public static <T> void forEach(Iterator<T> iterator, Consumer<T> consumer) {
        if (iterator == null || !iterator.hasNext()) {
            return;
        }

        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }

    public static <T, R> List<R> map(Collection<T> collection, Mapper<T, R> mapper) {
        if (isEmpty(collection)) {
            return Collections.emptyList();
        }

        return map(collection.iterator(), mapper);
    }

    /**
     * Results keep iterator order, and each mapper output, including null, is added as returned.
     */
    public static <T, R> List<R> map(Iterator<T> iterator, Mapper<T, R> mapper) {
        if (iterator == null || !iterator.hasNext()) {
            return Collections.emptyList();
        }

        List<R> output = new ArrayList<>();
        while (iterator.hasNext()) {
            output.add(mapper.apply(iterator.next()));
        }

        return output;
    }

    /**
     * Example: summing [1, 2, 3] with init 0 gives 0+1=1, 1+2=3, 3+3=6. An empty or null
     * collection returns init untouched.
     */
    public static <T, R> R fold(Collection<T> collection, Folder<T, R> folder, R init) {
        if (isEmpty(collection)) {
            return init;
        }

        return fold(collection.iterator(), folder, init);
    }

    /**
     * Unlike the other iterator overloads this one has no null check, so iterator must be
     * non-null.
     */
    public static <T, R> R fold(Iterator<T> iterator, Folder<T, R> folder, R init) {
        R output = init;
        while (iterator.hasNext()) {
            output = folder.accumulate(output, iterator.next());
        }

        return output;
    }

    /**
     * A null collection gives the immutable empty list, but an empty one gives a new ArrayList.
     */
    public static <T> List<T> filter(Collection<T> collection, Predicate<T> predicate) {
        if (collection == null) {
            return Collections.emptyList();
        }

        List<T> output = new ArrayList<>();
        for (T item : collection) {
            if (predicate.test(item)) {
                output.add(item);
            }
        }

        return output;
    }

    public static <T> List<T> filter(Iterator<T> iterator, Predicate<T> predicate) {
        if (iterator == null || !iterator.hasNext()) {
            return Collections.emptyList();
        }

        List<T> output = new ArrayList<>();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (predicate.test(item)) {
                output.add(item);
            }
        }
        return output;
    }

    /**
     * The objects that does not satisfied condition of predicate is moved from iterator to removed collection.
     * @param iterator
     * @param predicate  The object that:
     *                   true: will be kept in iterator,
     *                   false: will be removed from iterator and placed in removed.
     * @param removed
     * @param <T>
     */
    public static <T> void filterOut(Iterator<T> iterator, Predicate<T> predicate, Collection<T> removed) {
        if (iterator == null || !iterator.hasNext()) {
            return;
        }

        while (iterator.hasNext()) {
            final T item = iterator.next();
            if (!predicate.test(item)) {
                iterator.remove();
                if (removed != null) {
                    removed.add(item);
                }
            }
        }
    }

    public static <T> int count(Collection<T> collection, Predicate<T> predicate) {
        if (isEmpty(collection)) {
            return 0;
        }
        return count(collection.iterator(), predicate);
    }

    /**
     * Counts the items for which the predicate is true, and a null or exhausted iterator gives 0.
     */
    public static <T> int count(Iterator<T> iterator, Predicate<T> predicate) {
        int count = 0;
        if (iterator == null || !iterator.hasNext()) {
            return count;
        }

        while (iterator.hasNext()) {
            T item = iterator.next();
            if (predicate.test(item)) {
                ++count;
            }
        }

        return count;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    /**
     * sparseArray must be non-null. Values come out in ascending key order, as valueAt walks them,
     * and null values are skipped, so the list may be shorter than size().
     */
    public static <T> List<T> toList(SparseArray<T> sparseArray) {
        if (sparseArray.size() == 0) {
            return Collections.emptyList();
        }

        List<T> configs = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); ++i) {
            final T config = sparseArray.valueAt(i);
            if (config != null) {
                configs.add(config);
            }
        }
        return configs;
    }

    /**
     * Single-method callbacks supplied by callers of the helpers above.
     */
    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Mapper<T, R> {
        R apply(T t);
    }

    public interface Folder<T, R> {
        R accumulate(R accumulate, T next);
    }

    public interface Predicate<T> {
        boolean test(T t);
    }
}
