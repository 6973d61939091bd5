// Stand-in for the Batch SDK (com.batch.android), written for this project. No server: the
// configuration, the user's identifier, attributes and events, the inbox and in-app messages are
// kept in memory, and nothing is sent anywhere.
package com.batch.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real SDK, no session is started: setConfig only stores the Config, and onStart only
 * records the activity and its intent. All three nested classes keep their data in static fields,
 * so every caller shares one user, one inbox map and one pending message. Messaging.deliver reads
 * the recorded activity to choose between showing a message now and holding it back.
 */
public final class Batch {

    private static Config config;
    private static Activity startedActivity;
    private static Intent lastIntent;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static Config getConfig() {
        return config;
    }

    public static void onStart(Activity activity) {
        startedActivity = activity;
        lastIntent = activity.getIntent();
    }

    public static void onStop(Activity activity) {
        if (startedActivity == activity) {
            startedActivity = null;
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        lastIntent = intent;
    }

    public static Intent getLastIntent() {
        return lastIntent;
    }

    public static final class User {

        private static String identifier;
        private static final Map<String, Object> attributes = new HashMap<>();
        private static final List<String> events = new ArrayList<>();

        private User() {
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        static synchronized void apply(boolean identifierChanged, String newIdentifier,
                Map<String, Object> newAttributes) {
            if (identifierChanged) {
                identifier = newIdentifier;
            }
            attributes.putAll(newAttributes);
        }

        public static synchronized String getIdentifier(Context context) {
            return identifier;
        }

        public static synchronized Map<String, Object> getAttributes() {
            return new HashMap<>(attributes);
        }

        public static void trackEvent(String event) {
            trackEvent(event, null, null);
        }

        public static void trackEvent(String event, String label) {
            trackEvent(event, label, null);
        }

        /** Each event is kept as "name|label|data". */
        public static synchronized void trackEvent(String event, String label, BatchEventData data) {
            events.add(event + "|" + label + "|" + data);
        }

        public static synchronized List<String> getTrackedEvents() {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public static final class Inbox {

        private static final Map<String, List<BatchInboxNotificationContent>> inboxes = new HashMap<>();

        private Inbox() {
        }

        private static synchronized List<BatchInboxNotificationContent> inboxOf(String userIdentifier) {
            List<BatchInboxNotificationContent> inbox = inboxes.get(userIdentifier);
            if (inbox == null) {
                inbox = new ArrayList<>();
                inboxes.put(userIdentifier, inbox);
            }
            return inbox;
        }

        /** The authentication key is not checked: there is no server to check it. */
        public static BatchInboxFetcher getFetcher(Context context, String userIdentifier, String authenticationKey) {
            return new BatchInboxFetcher(inboxOf(userIdentifier));
        }

        /** Delivers a notification to a user's inbox (the newest comes first). */
        public static BatchInboxNotificationContent addNotification(String userIdentifier, String title, String body) {
            BatchInboxNotificationContent notification = new BatchInboxNotificationContent(title, body, new Date());
            List<BatchInboxNotificationContent> inbox = inboxOf(userIdentifier);
            synchronized (inbox) {
                inbox.add(0, notification);
            }
            return notification;
        }
    }

    public static final class Messaging {

        private static boolean doNotDisturb;
        private static BatchMessage pendingMessage;

        private Messaging() {
        }

        public static synchronized void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }

        /** Returns the message held back while do-not-disturb was on, once. */
        public static synchronized BatchMessage popPendingMessage() {
            BatchMessage message = pendingMessage;
            pendingMessage = null;
            return message;
        }

        public static void show(Context context, BatchMessage message) {
            // A plain platform AlertDialog with an OK button stands in here for the real SDK's own
            // in-app message layouts.
            new AlertDialog.Builder(context)
                    .setTitle(message.getTitle())
                    .setMessage(message.getBody())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        /** A message arriving: held while do-not-disturb is on, else shown over the started activity. */
        public static void deliver(BatchMessage message) {
            synchronized (Messaging.class) {
                if (doNotDisturb || startedActivity == null) {
                    pendingMessage = message;
                    return;
                }
            }
            show(startedActivity, message);
        }
    }
}
