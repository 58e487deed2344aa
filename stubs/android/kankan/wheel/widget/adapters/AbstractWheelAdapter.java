// Stands in for the android-wheel library (kankan.wheel.widget), which no served registry has.
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/** A wheel adapter that tells its observers when its data changes. */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private final List<DataSetObserver> observers = new ArrayList<>();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
