/*
 * Posts a JSON string, given through init, to a fixed tracking URL when run.
 */
package vn.dorletro.vmcorenativeservice;

public class LogRunable implements Runnable {
    String jsonString;
    /**
     * Returns this so setup and handing to a thread can chain; call it before run.
     */
    public Runnable init(String jsonString){
        this.jsonString = jsonString;
        return this;
    }
    @Override
    public void run() {
        VMUtils vmUtils = new VMUtils();
        try {
            vmUtils.post("https://tracking-api.example/v1/sdk/Tracking",jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
