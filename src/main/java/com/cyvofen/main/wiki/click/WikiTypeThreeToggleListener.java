/*
 * Shows or hides the type-3 section directly below a toggle row. The checked field, set from
 * outside, decides which; onClick never flips it. Showing takes the section from the adapter's
 * slot 3; if that slot is empty, the toggle row is marked collapsed and a LoadWordInfoEvent with
 * sourceId and sourceType is posted instead. Hiding removes the first type-3 row and stores it
 * back in the slot.
 */
package com.cyvofen.main.wiki.click;

import android.view.View;

import com.cyvofen.main.wiki.WikiEvents;
import com.cyvofen.main.wiki.data.DataAdapter;

import de.greenrobot.event.EventBus;

public class WikiTypeThreeToggleListener extends WikiActionBase implements View.OnClickListener {
    DataAdapter extraToggleData;
    boolean checked;
    String sourceId;
    int sourceType;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setAdapter(DataAdapter adapter) {
        this.extraToggleData = adapter;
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

        DataAdapter targetData = adapter.getSlotAdapter(3);

        if (checked) {
            int pos = adapter.indexOf(extraToggleData);

            if (targetData == null) {
                extraToggleData.setCollapsed(true);
                adapter.notifyItemChanged(pos);

                EventBus.getDefault().post(new WikiEvents.LoadWordInfoEvent(sourceId, sourceType));
                return;
            }

            extraToggleData.setSelected(true);
            adapter.notifyItemChanged(pos);
            // The section goes right after the toggle row, so a toggle at position 2 gets its
            // section at 3.
            adapter.insertItem(pos + 1, targetData);
            adapter.notifyItemInserted(pos + 1);

        } else {
            int pos = adapter.indexOfType(3);

            // A negative index means no type-3 row is shown, so the click changes nothing.
            if (pos < 0) {
                return;
            }

            // Read before removeItem, because the row is needed for the slot afterwards.
            DataAdapter extraAdapter = adapter.getItem(pos);
            int typeOnePos = adapter.indexOf(extraToggleData);

            extraToggleData.setSelected(false);
            adapter.notifyItemChanged(typeOnePos);

            // The item is handed back to the adapter under type 3 before it leaves the list, so a
            // later getSlotAdapter(3) can find it again.
            adapter.setSlotAdapter(extraAdapter, 3);

            adapter.removeItem(pos);
            adapter.notifyItemRemoved(pos);
        }
    }
}
