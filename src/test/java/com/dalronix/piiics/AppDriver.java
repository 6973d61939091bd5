package com.dalronix.piiics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.dalronix.piiics.stubs.server.StubServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Drives the app from its start as a user would: servers up and reset, the launcher activity from the manifest,
 * then every activity the app starts is followed (built with its intent and set up), finished ones are closed and
 * their results go back to the activity that asked for them.
 *
 * <pre>
 * AppDriver app = AppDriver.start();          // servers started + reset, launcher set up
 * app.waitUntil(() -> app.started() != null, 10_000);
 * Main2Activity home = app.follow(Main2Activity.class);
 * app.click(home.findViewById(R.id.x));
 * ...
 * app.close();                                // in @After: destroys the activities, then TestApp.stop()
 * </pre>
 *
 * Background work runs on real threads (Rx io), the main looper is paused: {@link #idle()} runs what is due,
 * {@link #waitUntil} idles, lets the fake clock move on with real time, and polls. A screen is destroyed only once
 * the work in flight on Rx's schedulers has ended and reached the main thread, as it does in the time a phone takes
 * to show the next screen.
 */
public final class AppDriver {

    public static final long TIMEOUT_MS = 15_000;
    private static final long STEP_MS = 20;

    public final Application app = RuntimeEnvironment.getApplication();
    public final StubServers servers;

    private final List<Entry> stack = new ArrayList<>();
    private Activity any; // any activity built so far: its shadow reaches the shared start list

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Entry parent;
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Entry parent) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.parent = parent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Starts the replacement servers (their seed data restored); the app itself is not launched yet. */
    public AppDriver() {
        servers = StubServers.start();
        servers.reset();
        inFlight.clear();
        RxJavaPlugins.setIoSchedulerHandler(Counted::new);
        RxJavaPlugins.setComputationSchedulerHandler(Counted::new);
        RxJavaPlugins.setNewThreadSchedulerHandler(Counted::new);
        RxJavaPlugins.setSingleSchedulerHandler(Counted::new);
        // As a phone's runtime ends the app on an uncaught error, the test ends with it (the crash reporter, set up
        // once a JVM by the first app around no handler, would fail on it with its own NullPointerException).
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
    }

    /** Servers up and reset, the launcher activity set up. */
    public static AppDriver start() {
        AppDriver driver = new AppDriver();
        driver.launch();
        return driver;
    }

    /** Starts the manifest's launcher activity as the phone's launcher does (again: a second start of the app). */
    public Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        return open(launch, -1);
    }

    /** The activity on top (the one the user sees). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T current() {
        return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1).activity();
    }

    /** The intent of the activity the app started last and that is not followed yet, or null. */
    public Intent started() {
        return shadowOf(app).peekNextStartedActivity();
    }

    /** Runs what is due on the main looper and closes activities that finished. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed: " + crashes.get(0), crashes.get(0));
        closeFinished();
    }

    /** Idles and polls until the condition holds; the fake clock moves on with real time. */
    public void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }

    public void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, TIMEOUT_MS);
    }

    /**
     * Waits for the app to start an activity, then builds it with its intent and sets it up (the one below is
     * paused and stopped, as on a phone). Returns the new activity.
     */
    public <T extends Activity> T follow() {
        waitUntil(() -> started() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(any).getNextStartedActivityForResult();
        int requestCode = forResult != null && forResult.intent == intent ? forResult.requestCode : -1;
        return open(intent, requestCode);
    }

    /** {@link #follow()}, checking the class of the activity the app started. */
    public <T extends Activity> T follow(Class<T> expected) {
        Activity activity = follow();
        if (!expected.isInstance(activity)) {
            throw new AssertionError("expected " + expected.getName() + " but the app started " + activity.getClass().getName());
        }
        return expected.cast(activity);
    }

    /** Clicks a view the user can see and reach (in the window on top: no sheet or dialog over it), then idles. */
    public void click(View view) {
        reach(view);
        view.performClick();
        idle();
    }

    /** Taps the link of a text (its first clickable span) the user can see and reach, as a finger on that word does. */
    public void tapLink(TextView view) {
        reach(view);
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class);
        if (spans.length == 0) throw new AssertionError("no link in " + view.getText());
        spans[0].onClick(view);
        idle();
    }

    private void reach(View view) {
        if (view == null) throw new AssertionError("no such view");
        if (!view.isShown() || !view.isEnabled()) throw new AssertionError("not clickable: " + view);
        View top = topWindow();
        if (top != null && view.getRootView() != top) throw new AssertionError("under another window (" + top + "): " + view);
    }

    /** The window the user sees: the last sheet or dialog shown over the current activity, else the activity's own. */
    private View topWindow() {
        Activity activity = current();
        if (activity == null) return null;
        View top = activity.getWindow().getDecorView();
        IBinder token = activity.getWindow().getAttributes().token;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window == top || !window.isShown() || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (params.token == token && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) top = window;
        }
        return top;
    }

    /**
     * The current activity rebuilt as the system does on a rotation or after the process is gone: its state saved,
     * the instance destroyed, and a new one created from that state (its fragments re-instantiated). Returns it.
     */
    public <T extends Activity> T recreate() {
        // frames run meanwhile: recreate ends with a window-focus step that needs the new screen laid out in its window
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(false);
        try {
            settle();
            stack.get(stack.size() - 1).controller.recreate();
        } finally {
            ShadowChoreographer.setPaused(paused);
        }
        idle();
        return current();
    }

    /** The back key on the current activity. */
    public void back() {
        Activity activity = current();
        activity.onBackPressed();
        idle();
    }

    /**
     * Lets the app's S3 downloads end, destroys every activity still open (top first), then tears the app down
     * ({@link #tearDownApp()}): each test has a new app, and nothing of this one may reach the next.
     */
    public void close() {
        try {
            settleTransfers();
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
            settle();
        } finally {
            tearDownApp();
        }
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed: " + crashes.get(0), crashes.get(0));
    }

    /**
     * The end of a test's app, also for tests that build screens without the driver: {@link TestApp#stop()}, the
     * app's singletons and the AWS transfer service's JVM-wide state forgotten, and ButterKnife's click guard open
     * again (it is opened by a message on the main looper, which the next test no longer runs).
     */
    public static void tearDownApp() {
        TestApp.stop();
        // the JVM's own uncaught-exception handler (none: the thread's group prints the error) in place of the ones
        // the app installed (its crash reporter, the page editor's), so that no test's app hands errors on to another's
        Thread.setDefaultUncaughtExceptionHandler(null);
        RxJavaPlugins.reset();
        resetTransferService();
        resetAppSingletons();
        try {
            staticField("butterknife.internal.DebouncingOnClickListener", "enabled").set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The errors that reached the uncaught-exception handler while this driver's app ran. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /** The tasks given to Rx's io, computation, new-thread and single schedulers that are due and not over yet. */
    private static final Set<Object> inFlight = ConcurrentHashMap.newKeySet();

    /** How many tasks were counted into {@link #inFlight} so far. */
    private static final AtomicLong tasksGiven = new AtomicLong();

    /** A scheduler that keeps each task due within a screen change in {@link #inFlight} until it has run or is dropped. */
    private static final class Counted extends Scheduler {
        private final Scheduler actual;

        Counted(Scheduler actual) {
            this.actual = actual;
        }

        @Override
        public long now(TimeUnit unit) {
            return actual.now(unit);
        }

        @Override
        public Worker createWorker() {
            Worker worker = actual.createWorker();
            return new Worker() {
                final Set<Object> queued = ConcurrentHashMap.newKeySet();

                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    if (unit.toMillis(delay) > 1_000) return worker.schedule(run, delay, unit); // a timer, not a step
                    AtomicBoolean started = new AtomicBoolean();
                    Object task = new Throwable("a background task given here");
                    inFlight.add(task);
                    tasksGiven.incrementAndGet();
                    queued.add(task);
                    Disposable scheduled = worker.schedule(() -> {
                        started.set(true);
                        queued.remove(task);
                        try {
                            run.run();
                        } finally {
                            inFlight.remove(task);
                        }
                    }, delay, unit);
                    return Disposables.fromAction(() -> {
                        scheduled.dispose();
                        if (!started.get() && queued.remove(task)) inFlight.remove(task);
                    });
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    for (Object task : queued) if (queued.remove(task)) inFlight.remove(task);
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /**
     * Lets the Rx work in flight end and its results run on the main thread (the fake clock moving on with real
     * time, as a phone's does while it shows the next screen).
     */
    private static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // what a task posted to the main thread before it ended runs below, unless the task was given meanwhile
            // (it may have posted after the looper's last look at its queue); a frame runs too, as a layout the screen
            // has asked for holds the main thread's other messages back until it is done
            long given = tasksGiven.get();
            boolean over = inFlight.isEmpty();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            if (over && inFlight.isEmpty() && tasksGiven.get() == given) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("background work still running after " + TIMEOUT_MS + " ms", (Throwable) inFlight.stream().findFirst().orElse(null));
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's own process-wide singletons (they hold this app's context, database, preferences). */
    private static final String[][] SINGLETONS = {
            {"data.repository.Repository", "INSTANCE"}, {"data.preferences.PrefDataSource", "INSTANCE"},
            {"data.work_with_local_files.WorkWithLocalFiles", "INSTANCE"}, {"data.remote.RemoteDataSource", "INSTANCE"},
            {"data.remote.freshdesk.RemoteFreshdeskDataSource", "INSTANCE"}, {"data.photo_book_creator.PhotoBookCreator", "INSTANCE"},
            {"data.photo_creator.PhotoCreationModule", "INSTANCE"}, {"utils.FilterHandler", "instance"},
            {"utils.CommandHandler", "instance"}};

    private static void resetAppSingletons() {
        try {
            for (String[] singleton : SINGLETONS) staticField("com.dalronix.piiics." + singleton[0], singleton[1]).set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final String TRANSFERS = "com.amazonaws.mobileconnectors.s3.transferutility.";

    /** Idles until the S3 transfers started so far are over and none started for a while. */
    private void settleTransfers() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!transfersOver()) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 300) return;
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean transfersOver() {
        try {
            Object updater = staticField(TRANSFERS + "TransferStatusUpdater", "transferStatusUpdater").get(null);
            if (updater == null) return true;
            java.lang.reflect.Method get = updater.getClass().getDeclaredMethod("getTransfers");
            get.setAccessible(true);
            for (Object record : new ArrayList<>(((java.util.Map<?, ?>) get.invoke(updater)).values())) {
                String state = String.valueOf(record.getClass().getField("state").get(record));
                if (!state.equals("COMPLETED") && !state.equals("FAILED") && !state.equals("CANCELED")) return false;
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return true;
        }
    }

    private static void resetTransferService() {
        try {
            staticField(TRANSFERS + "TransferStatusUpdater", "transferStatusUpdater").set(null, null);
            ((java.util.Map<?, ?>) staticField(TRANSFERS + "TransferStatusUpdater", "LISTENERS").get(null)).clear();
            staticField(TRANSFERS + "TransferDBUtil", "transferDBBase").set(null, null);
            staticField(TRANSFERS + "TransferNetworkLossHandler", "transferNetworkLossHandler").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static java.lang.reflect.Field staticField(String cls, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(cls).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent, int requestCode) {
        Class<? extends Activity> cls = activityClass(intent);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass() == cls) at = i;
            if (at >= 0) {
                while (stack.size() > at + 1) destroy(stack.remove(stack.size() - 1));
                Entry found = stack.get(at);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) { // the same instance gets the intent
                    if (found.resumed) found.controller.pause();
                    else found.controller.restart();
                    found.controller.newIntent(intent).resume();
                    found.resumed = true;
                    idle();
                    return (T) found.activity();
                }
                destroy(stack.remove(at));
            }
        }
        Entry parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (parent != null && parent.resumed) {
            parent.controller.pause();
            parent.resumed = false;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (any == null) any = controller.get();
        if (parent != null) parent.controller.stop();
        stack.add(new Entry(controller, intent, requestCode, parent));
        idle();
        return (T) controller.get();
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                throw new AssertionError("the app started an activity outside itself: " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity class " + component.getClassName(), e);
        }
    }

    /** Closes finished activities; a result goes back to the activity that asked for it, which comes back on top. */
    private void closeFinished() {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (!entry.activity().isFinishing()) continue;
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                destroy(entry);
                Entry parent = entry.parent;
                if (entry.requestCode >= 0 && parent != null && stack.contains(parent)) {
                    ShadowActivity shadow = shadowOf(entry.activity());
                    shadowOf(parent.activity()).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (top && !stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    if (!below.resumed && !below.activity().isFinishing()) {
                        below.controller.restart().resume();
                        below.resumed = true;
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
                break;
            }
        }
    }

    private void destroy(Entry entry) {
        settle();
        if (entry.resumed) entry.controller.pause().stop(); // one that is not resumed was stopped under another
        entry.resumed = false;
        entry.controller.destroy();
    }
}
