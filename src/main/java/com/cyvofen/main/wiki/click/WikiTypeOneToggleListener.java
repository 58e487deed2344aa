/*
 * Shows or hides the type-1 section directly below a toggle row. The checked field, set from
 * outside, decides which; onClick never flips it. Showing takes the section from the adapter's
 * slot 1; if that slot is empty, the toggle row is marked collapsed and a LoadWordInfoEvent with
 * sourceId and sourceType is posted instead. Hiding removes the first type-1 row and stores it
 * back in the slot.
 */
package com.cyvofen.main.wiki.click;

import android.view.View;

import com.cyvofen.main.wiki.WikiEvents;
import com.cyvofen.main.wiki.data.DataAdapter;

import de.greenrobot.event.EventBus;

public class WikiTypeOneToggleListener extends WikiActionBase implements View.OnClickListener {
    DataAdapter wordToggleData;
    boolean checked;
    String sourceId;
    int sourceType;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setAdapter(DataAdapter adapter) {
        this.wordToggleData = adapter;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isEmpty()) {
            return;
        }

        DataAdapter targetData = adapter.getSlotAdapter(1);

        if (checked) {
            int pos = adapter.indexOf(wordToggleData);

            if (targetData == null) {
                wordToggleData.setCollapsed(true);
                adapter.notifyItemChanged(pos);

                EventBus.getDefault().post(new WikiEvents.LoadWordInfoEvent(sourceId, sourceType));
                return;
            }

            wordToggleData.setSelected(true);
            adapter.notifyItemChanged(pos);
            // The section goes right after the toggle row, so a toggle at position 4 gets its
            // section at 5.
            adapter.insertItem(pos + 1, targetData);
            adapter.notifyItemInserted(pos + 1);

        } else {
            int pos = adapter.indexOfType(1);

            // A negative index means no type-1 row is shown, so the click changes nothing.
            if (pos < 0) {
                return;
            }

            // Read before removeItem, because the row is needed for the slot afterwards.
            DataAdapter wordAdapter = adapter.getItem(pos);
            int typeOnePos = adapter.indexOf(wordToggleData);

            wordToggleData.setSelected(false);
            adapter.notifyItemChanged(typeOnePos);

            // The item is handed back to the adapter under type 1 before it leaves the list, so a
            // later getSlotAdapter(1) can find it again.
            adapter.setSlotAdapter(wordAdapter, 1);

            adapter.removeItem(pos);
            adapter.notifyItemRemoved(pos);
        }
    }
}
