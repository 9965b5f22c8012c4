/*
 * Listener type for car state; it declares no methods.
 */
package android.car.api.callback;

public class CarStateCallback {
}
