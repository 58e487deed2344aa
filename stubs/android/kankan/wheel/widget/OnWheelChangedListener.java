// Stands in for the android-wheel library (kankan.wheel.widget), which no served registry has.
package kankan.wheel.widget;

/** Told when a wheel's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
