/*
 * Listener told the band, subtype and frequency each time the main radio frequency changes.
 */
package android.car.api.callback;

public interface RadioCallback {

    void onMainFreqChanged(int bandType, int subType, int freq);
}
