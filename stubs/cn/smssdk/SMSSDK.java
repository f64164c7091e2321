/*
 * Stand-in for the SMSSDK, which the registries here do not serve. Sends no text message: getVerificationCode makes
 * a random 6-digit code and logs the message it would send (tag "SMSSDK"), then reports success off the main thread.
 */
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    /** Nothing to set up: the stand-in needs no app key. */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        final List<EventHandler> targets;
        synchronized (SMSSDK.class) {
            targets = new ArrayList<>(handlers);
        }
        for (EventHandler handler : targets) {
            handler.beforeEvent(EVENT_GET_VERIFICATION_CODE, null);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        Log.i("SMSSDK", "text message to +" + country + " " + phone + ": your verification code is " + code);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
                }
            }
        }, "SMSSDK").start();
    }
}
