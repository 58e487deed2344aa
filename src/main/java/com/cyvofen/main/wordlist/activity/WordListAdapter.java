/*
 * Feeds a ListView of word rows, optionally split by header rows that group words by day or by how
 * often they were answered wrong, with headers pinned by PinnedSectionListView. Each rebuild turns
 * the item list into two parallel arrays: a section key and the list position of that section's
 * header. getItem, getItemViewType and getSectionForPosition translate list positions through
 * these arrays. Rows use ViewBinderHelper for single-row swipes keyed by position, and
 * ItemSwipeAnimator to slide all rows together when reveal is enabled. notifyDataSetChanged
 * rebuilds the arrays first, so every data change passes through it.
 */
package com.cyvofen.main.wordlist.activity;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.business.widget.PinnedSectionListView;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WordListAdapter extends BaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * View type for header
     */
    public static final int VIEW_TYPE_SECTION = 0;
    /**
     * View type for non-header items
     */
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * Group modes passed to the constructor; rebuildSections builds headers only for 2 to 5 and
     * builds no sections for any other value.
     */
    public static final int MODE_FLAT = 1;
    public static final int MODE_DAY_GROUPS = 2;
    public static final int MODE_DAY_GROUPS_ALT = 3;
    public static final int MODE_COUNT_GROUPS = 4;
    public static final int MODE_COUNT_GROUPS_ALT = 5;
    public static final int MODE_RESERVED_HIGH = 6;
    public static final int MODE_RESERVED_NEXT = 7;


    /**
     * Top edge of the last count bucket; the labels use it to tell the open-ended bucket from a
     * bounded one.
     */
    private static final int UNBOUNDED_LIMIT = 1061109567;
    /**
     * Bucket i holds wrong counts from COUNT_THRESHOLDS[i] up to one below COUNT_THRESHOLDS[i +
     * 1]: bucket 3 is exactly 3, bucket 11 is 11 to 15, and bucket 13 is 21 and up.
     */
    private final int[] COUNT_THRESHOLDS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 16, 21, UNBOUNDED_LIMIT};
    /**
     * Key of each section: a day-start timestamp (or 0) in day modes, a bucket index in count
     * modes. It runs parallel to sectionPositions.
     */
    private Long[] sectionStarts = new Long[0];
    /**
     * List position of each section's header row, ascending. Header i is preceded by i other
     * headers, so item index = position - section - 1.
     */
    private Integer[] sectionPositions = new Integer[0];
    private List<WordListItem> items = Collections.emptyList();
    WordListFragment fragment;
    private int styleFlags;
    private int groupMode;
    private boolean grouped;

    private ViewBinderHelper swipeHelper;

    /** Keys of the rows bound so far, for closing or locking all of them. */
    private final Set<String> swipeKeys = new HashSet<>();

    private ItemSwipeAnimator revealController;

    /**
     * Sections are built right away, so getCount and getItem work before any notifyDataSetChanged;
     * only one row may be swiped open at a time.
     */
    public WordListAdapter(@NonNull WordListFragment fragment, List<WordListItem> items, int styleFlags, int groupMode, boolean grouped) {
        this.fragment = fragment;
        this.items = items;
        this.styleFlags = styleFlags;
        this.groupMode = groupMode;
        this.grouped = grouped;

        swipeHelper = new ViewBinderHelper();
        swipeHelper.setOpenOnlyOne(true);

        revealController = new ItemSwipeAnimator();

        rebuildSections();
    }

    public void setItems(List<WordListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeItem(WordListItem item) {
        if (item == null) {
            return;
        }

        // Returning here skips the rebuild and refresh when the item is not in the list.
        if (items.indexOf(item) == -1) {
            return;
        }

        items.remove(item);
        // Swipe keys are positions, so rows shift after a removal; closing all keeps an open swipe
        // from landing on a different word.
        closeAllSwipes();
        notifyDataSetChanged();
    }

    private void rebuildSections() {
        // Nulls are dropped first because the section builders and the divider pass read fields of
        // every item.
        removeNullItems();
        switch (groupMode) {
            case 0: {
                break;
            }
            case MODE_COUNT_GROUPS: {
                buildCountSections(MODE_COUNT_GROUPS);
                break;
            }
            case MODE_COUNT_GROUPS_ALT: {
                buildCountSections(MODE_COUNT_GROUPS_ALT);
                break;
            }
            case MODE_DAY_GROUPS: {
                buildDaySections();
                break;
            }
            case MODE_DAY_GROUPS_ALT: {
                buildDaySections();
                break;
            }
        }

        // Runs after the sections are built, because the divider pass needs the header positions.
        resetSwipeStates();
    }

    private void removeNullItems() {
        if (items.isEmpty()) {
            return;
        }

        Iterator<WordListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null){
                iterator.remove();
            }
        }
    }

    private void resetSwipeStates() {
        // the item right before each section header
        for (int i = 0; i < sectionPositions.length; i++) {
            // A header at position 0 has no row above it.
            if (sectionPositions[i] == 0) {
                continue;
            }

            // With headers at 0 and 3, the second one gives 3 - 1 - 1 = 1: item 1 sits in row 2,
            // just above that header.
            if (sectionPositions[i] - i - 1 < items.size() && sectionPositions[i] - i - 1 >= 0) {
                items.get(sectionPositions[i] - i - 1).setShowDivider(false);
            }

        }

        // the last item
        if (!items.isEmpty()) {
            // The last row has nothing below it, so it gets no divider.
            items.get(items.size() - 1).setShowDivider(false);
        }
    }

    private void buildCountSections(int mode) {
        List<Long> sectionStarts = new ArrayList<>();
        List<Integer> sectionPositions = new ArrayList<>();

        int section = 0;
        int position = 0;

        // The ascending walk expects items sorted by increasing wrong count, and the inverse walk
        // by decreasing count. A header is emitted only when a count crosses into a new bucket, so
        // empty buckets get none.
        boolean inverse = mode == MODE_COUNT_GROUPS_ALT;

        if (inverse) {
            section = COUNT_THRESHOLDS.length - 1;

            for (WordListItem item : items) {

                boolean match = false;
                int rep = item.getWrongCount();

                // Walks the bucket index down until the count reaches the bucket's lower edge: a
                // count of 25 drops from 14 to 13 (21 <= 25) and lands in bucket 13.
                while (rep < COUNT_THRESHOLDS[section]) {
                    section--;
                    match = true;
                }

                if (match) {
                    sectionStarts.add((long) section);
                    // The header takes one list position here, and the item takes the next one
                    // below.
                    sectionPositions.add(position++);
                }

                position++;
            }
        } else {
            for (WordListItem item : items) {

                boolean match = false;
                int rep = item.getWrongCount();

                // Walks past every threshold the count reaches, leaving section one beyond the
                // bucket, hence section - 1 below. A count of 3 stops at 4 and records bucket 3; a
                // first count of 0 records bucket 0.
                while (rep >= COUNT_THRESHOLDS[section]) {
                    section++;
                    match = true;
                }

                if (match) {
                    sectionStarts.add((long) section - 1);
                    sectionPositions.add(position++);
                }

                position++;
            }
        }

        this.sectionStarts = new Long[sectionStarts.size()];
        sectionStarts.toArray(this.sectionStarts);
        this.sectionPositions = new Integer[sectionPositions.size()];
        sectionPositions.toArray(this.sectionPositions);
    }

    private void buildDaySections() {
        List<Long> sectionStarts = new ArrayList<>();
        List<Integer> sectionPositions = new ArrayList<>();

        final long todayStart = TimeUtil.todayStart();

        long prev = Long.MAX_VALUE;
        int pos = 0;
        for (WordListItem item : items) {

            // Each timestamp is moved to 00:00:01 of its local day. A zero timestamp or a year
            // before 2012 collapses to key 0, so those words share one section.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getTimestamp());
            calendar.set(Calendar.HOUR_OF_DAY, 00);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 1);
            calendar.set(Calendar.MILLISECOND, 0);

            long ts = item.getTimestamp() == 0 || calendar.get(Calendar.YEAR) < 2012 ? 0 : calendar.getTimeInMillis();

            // Anything from the start of today onward, including today's 00:00:01 keys, is clamped
            // to todayStart so today and later share one header.
            if (ts >= todayStart) {
                ts = todayStart;
            }

            // prev starts at Long.MAX_VALUE so the first item always opens a section; items must
            // be ordered by day for each day to get a single header.
            if (ts != prev) {
                prev = ts;
                sectionStarts.add(prev);
                sectionPositions.add(pos++);
            }

            ++pos;
        }

        this.sectionStarts = new Long[sectionStarts.size()];
        sectionStarts.toArray(this.sectionStarts);
        this.sectionPositions = new Integer[sectionPositions.size()];
        sectionPositions.toArray(this.sectionPositions);
    }

    @Override
    public int getItemViewType(int position) {

        if (!grouped) {
            return VIEW_TYPE_ITEM;
        }

        int section = getSectionForPosition(position);
        // A row is a header only when it is exactly its section's header position.
        if (sectionPositions[section] == position) {
            return VIEW_TYPE_SECTION;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else {
            return getItemRowView(position, convertView, parent);
        }
    }

    private View getSectionView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateSectionView(parent);
        }

        return bindSectionLabel(position, convertView);
    }

    private View getItemRowView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateItemView(parent);
        }

        View v = bindItemView(position, convertView);
        // inflateItemView attaches the holder as the tag; ListView reuses only views of the same
        // type, so recycled item views carry one too.
        ItemViewHolder holder = (ItemViewHolder) v.getTag();
        // Keyed by list position; each key is also kept so closeAllSwipes and setRevealEnabled can
        // reach every bound row.
        swipeHelper.bind(holder.swipeKey, String.valueOf(position));
        swipeKeys.add(String.valueOf(position));
        // Applies the current collective slide to a newly bound or recycled row.
        revealController.bindItem(holder);

        return v;
    }

    private View inflateSectionView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = R.layout.wordlist_timestamp_sectioin;
        return inflater.inflate(layout, parent, false);
    }

    private View bindSectionLabel(int position, View convertView) {
        String label = "";

        switch (groupMode) {
            case MODE_DAY_GROUPS: {
                // Day headers hold the day-start timestamp from sectionStarts.
                long timestamp = (Long) getItem(position);
                label = WordListItem.formatDayLabel(timestamp);
                break;

            }
            case MODE_DAY_GROUPS_ALT: {
                long timestamp = (Long) getItem(position);
                label = WordListItem.formatDayLabel(timestamp);
                break;
            }
            case MODE_COUNT_GROUPS: {
                // Count headers hold a bucket index. Bucket 0 gets a fixed message, bucket 3 (3 to
                // 4) gives "3次", and bucket 11 (11 to 16) gives "11到15次". Bucket 13, whose end is
                // UNBOUNDED_LIMIT, gives "20次以上".
                long section = (Long) getItem(position);

                int start = COUNT_THRESHOLDS[(int) section];
                int end = COUNT_THRESHOLDS[(int) section + 1];

                if (start == 0 && end == 1) {
                    label = "这些是一次都没错过的，好棒~";
                } else {
                    if (start == end - 1) {
                        label = start + "次";
                    } else if (end < UNBOUNDED_LIMIT) {
                        label = start + "到" + (end - 1) + "次";
                    } else {
                        label = (start - 1) + "次以上";
                    }
                }
                break;
            }
            case MODE_COUNT_GROUPS_ALT: {
                // Labelled exactly as in MODE_COUNT_GROUPS; only the bucket order differs.
                long section = (Long) getItem(position);

                int start = COUNT_THRESHOLDS[(int) section];
                int end = COUNT_THRESHOLDS[(int) section + 1];

                if (start == 0 && end == 1) {
                    label = "这些是一次都没错过的，好棒~";
                } else {
                    if (start == end - 1) {
                        label = start + "次";
                    } else if (end < UNBOUNDED_LIMIT) {
                        label = start + "到" + (end - 1) + "次";
                    } else {
                        label = (start - 1) + "次以上";
                    }
                }
                break;
            }
        }

        TextView sectionText = (TextView) convertView;
        sectionText.setText(label);
        return convertView;
    }

    private View inflateItemView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layout;
        // Bit value 2 of styleFlags selects the layout; the holder is stored as the view's tag for
        // reuse.
        if ((styleFlags & 2) > 0) {
            layout = R.layout.wordlist_item_without_theme;
        } else {
            layout = R.layout.wordlist_item_without_theme_colloction;
        }

        View retval = inflater.inflate(layout, parent, false);
        ItemViewHolder holder = new ItemViewHolder(this, parent.getContext(), retval);
        retval.setTag(holder);
        return retval;
    }

    private View bindItemView(int position, View convertView) {
        ItemViewHolder h = (ItemViewHolder) convertView.getTag();
        // The holder gets the list position, which counts header rows, not the item index.
        h.position = position;
        h.bind((WordListItem) getItem(position), styleFlags);
        return convertView;
    }

    public void setRevealEnabled(boolean enabled) {
        revealController.setOpen(enabled);
        // Rows opened by a single swipe are closed before the lock is applied, so no row is left
        // locked open.
        closeAllSwipes();
        // while editing, rows slide together and single rows can't be swiped
        String[] keys = swipeKeys.toArray(new String[0]);
        if (enabled) {
            swipeHelper.lockSwipe(keys);
        } else {
            swipeHelper.unlockSwipe(keys);
        }
    }

    private void closeAllSwipes() {
        for (String key : swipeKeys) {
            swipeHelper.closeLayout(key);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Sections are rebuilt before the base class notifies observers, because the ListView then
        // re-reads getCount and getItem.
        rebuildSections();
        super.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // Header rows are counted only when grouped: 10 words in 3 sections gives 13 rows.
        return CollectionUtils2.isEmpty(items) ? 0 : items.size() + (grouped ? sectionStarts.length : 0);
    }

    @Override
    public Object getItem(int position) {
        if (!grouped) {
            return items.get(position);
        } else {
            int section = getSectionForPosition(position);
            if (sectionPositions[section] == position) {
                return sectionStarts[section];
            } else {
                // With headers at 0 and 3, position 4 is in section 1 and maps to item 4 - 1 - 1 =
                // 2.
                return items.get(position - section - 1);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public Object[] getSections() {
        return sectionStarts;
    }

    @Override
    public int getPositionForSection(int section) {
        // An ungrouped list reports every section as starting at the top.
        return grouped ? sectionPositions[section] : 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int sectionIndex = 0;
        // Counts the headers at or before the position, then steps back one. With headers at 0 and
        // 3, position 2 gives 0 and position 3 gives 1; a position before the first header, or no
        // headers at all, gives -1.
        for (sectionIndex = 0; sectionIndex < sectionPositions.length && position >= sectionPositions[sectionIndex]; sectionIndex++)
            ;
        return --sectionIndex;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 0 is VIEW_TYPE_SECTION, so header rows are the ones that stay pinned.
        return viewType == 0;
    }
}
