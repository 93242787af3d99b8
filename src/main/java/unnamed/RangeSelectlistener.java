/*
 * Receives a selected range as maximum and minimum systolic and diastolic values.
 */
package unnamed;

public interface RangeSelectlistener {
    void onSelected(int maxSystole, int minSystole, int maxDiastole, int minDiastole);
}
