/*
 * Singleton hub for EventCode events, created when the class is first initialized, which also
 * starts its dispatch thread. SampleEventListener is an EventListener whose type parameter is
 * fixed to EventCode.
 */
package android.car.utils.eventhub;

public class SampleEventHub extends EventHub<SampleEventHub.EventCode> {

    private static final SampleEventHub sInstance = new SampleEventHub();

    private SampleEventHub() {
        super("SampleEventHubThread");
    }

    public static SampleEventHub getInstance() {
        return sInstance;
    }

    //===============================================================================================
    // EventCode定义
    //===============================================================================================
    public enum EventCode {
        EVENT_SAMPLE_TEST
    }

    public interface SampleEventListener extends EventHub.EventListener<EventCode> {
    }
}
