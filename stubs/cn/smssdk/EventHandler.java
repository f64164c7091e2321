/*
 * Stand-in for the SMSSDK, which the registries here do not serve. The callback that SMSSDK.getVerificationCode
 * calls; the screens override both methods.
 */
package cn.smssdk;

public class EventHandler {
    /** Called before the event runs. */
    public void beforeEvent(int event, Object data) {
    }

    /** Called off the main thread once the event is done; result is SMSSDK.RESULT_COMPLETE on success. */
    public void afterEvent(int event, int result, Object data) {
    }
}
