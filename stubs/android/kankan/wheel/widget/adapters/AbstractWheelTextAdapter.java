// Stands in for the android-wheel library (kankan.wheel.widget), which no served registry has.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A wheel adapter whose items are texts, shown in an item layout or in a plain text view. */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    protected final Context context;
    private final int itemResource;
    private int itemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    /** The id of the text view inside the item layout; 0 takes the item view itself. */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // In the library a resource of 0 gives no view; a plain TextView comes from -1
            // (TEXT_VIEW_ITEM_RESOURCE).
            view = itemResource == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        text.setText(getItemText(index));
        return view;
    }
}
