/*
 * Runs the app under Robolectric as its device and user. stack holds one ActivityController per
 * live activity, top last. start() pauses the top and sets up the next. run() idles the main
 * looper and calls follow(), which starts queued activities and services, tears down finishing
 * activities and hands a result to the one beneath. Device time stays still while OkHttp has calls
 * out. Each user action looks up a view in the showing popup, dialog or activity window, acts, and
 * then calls run() so the app settles before the next step.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.api.HttpClientProvider;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric, as a device and a user would: it sets
 * the device position, starts the launcher activity, starts each activity and service that the
 * app asks for, and types and taps for the user. It creates no class of the app's own.
 */
public class AppDriver {
    /**
     * The default device position, sent as a GPS fix when the driver is built.
     */
    public static final double SEED_LAT = 30.6586, SEED_LNG = 104.0647;

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order they were started; the last one is the screen on top.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * At most one instance per service class, because startService reuses an existing one.
     */
    public final List<Service> services = new ArrayList<>();
    public File screens;
    /**
     * Counts screenshots for their file-name numbers.
     */
    int shot;
    /**
     * The position fix() sends, kept so it can be sent again with a fresh time.
     */
    double lat = SEED_LAT, lng = SEED_LNG;

    public AppDriver() {
        // Granted up front, so the app's permission checks pass without any dialog.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider has to be enabled for the simulated fix to count as a GPS position.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix();
    }

    /** Sets the device position (a GPS fix through the LocationManager). */
    public void setPosition(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        fix();
    }

    void fix() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        // A fresh time on each fix keeps the position from looking stale when run() sends it
        // again.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    /** Starts the app through its launcher intent. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // Needs an explicit component; follow() only passes intents that have one.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Pauses the current top before the new activity is created, in the order of a real
            // switch.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            // setup() takes the new activity through create, start and resume before it is pushed.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            screenshot();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        // Null before launch; screen() in the tests depends on that.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app for ms of device time: the main looper, network answers, started activities.
     * Device time stands still while a call to the backend is out, so a slow machine only waits
     * longer (at most 20 s more in one run).
     */
    public void run(long ms) {
        // end is measured on the device clock, while deadline is wall-clock time and caps network
        // waiting at 20 s.
        long end = SystemClock.uptimeMillis() + ms;
        long deadline = System.nanoTime() + 20_000_000_000L;
        int n = 0;
        while (true) {
            boolean waiting = inFlight();
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            // A call out before or after idling counts as waiting; once the deadline passes,
            // waiting is forced false so the loop can end.
            waiting = (waiting || inFlight()) && System.nanoTime() < deadline;
            // Stops only when device time has reached end, a pass moved nothing and no call is
            // out; with no network, run(1000) takes about 20 passes of 50 ms each.
            if (SystemClock.uptimeMillis() >= end && !changed && !waiting) break;
            // Every 20th pass sends the position again.
            if (++n % 20 == 0) fix();
            try {
                // A real sleep gives OkHttp's threads time to answer.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The device clock moves on only while no call is out, which is how device time stands
            // still during a backend call.
            if (!waiting) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the app until done holds (work on the app's own threads: image loads, saves), at most 20 s. */
    public void waitFor(BooleanSupplier done) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) run(100);
    }

    /** True while the app's HTTP client has a call out (Retrofit's and Glide's). */
    static boolean inFlight() {
        // Assumes the provider's call factory is an OkHttpClient, and counts both running and
        // queued calls.
        Dispatcher calls = ((okhttp3.OkHttpClient) HttpClientProvider.getCallFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() > 0;
    }

    /** Starts what the app asked for and drops finished activities; true when anything moved. */
    boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
            changed = true;
        }
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent without a component is taken from the queue but not started.
            if (next.getComponent() == null) continue; // dialer, picker: outside the app
            start(next);
            changed = true;
        }
        // Walks from the top down, so removing index i does not shift entries still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // Only a finishing top activity hands a result and resumes the one below; a
                // finishing activity lower down is only torn down.
                boolean top = i == stack.size() - 1;
                c.pause().stop().destroy();
                stack.remove(i);
                changed = true;
                if (top && !stack.isEmpty()) {
                    ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                    // The result arrives before the resume, as in a real return to an activity.
                    deliverResult(c.get(), under.get());
                    under.resume();
                    screenshot();
                }
            }
        }
        Intent stop;
        while ((stop = shadowOf(app).getNextStoppedService()) != null) {
            for (int i = services.size() - 1; i >= 0; i--) {
                if (services.get(i).getClass().getName().equals(stop.getComponent().getClassName())) {
                    // Every instance whose class matches the stop intent is removed and destroyed.
                    services.remove(i).onDestroy();
                }
            }
        }
        return changed;
    }

    void deliverResult(Activity finished, Activity under) {
        org.robolectric.shadows.ShadowActivity s = shadowOf(finished);
        // A result is delivered only when the activity beneath had started one for a result; its
        // next pending request is taken.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(under).getNextStartedActivityForResult();
        if (r != null) {
            shadowOf(under).receiveResult(r.intent, s.getResultCode(), s.getResultIntent());
        }
    }

    @SuppressWarnings("unchecked")
    void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // A running instance of the class gets another onStartCommand instead of a second
            // instance being built.
            for (Service s : services) if (s.getClass() == cls) { s.onStartCommand(intent, 0, 1); return; }
            Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            services.add(s);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the user's hands ----

    public View find(String id) {
        View root = window();
        int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
        // A name that is not a resource id resolves to 0 and goes straight to the text search, so
        // tap can take either an id or a visible label.
        View v = resId == 0 ? null : root.findViewById(resId);
        if (v == null) v = findText(root, id);
        if (v == null) throw new IllegalStateException("no view " + id + " on " + current().getClass().getSimpleName());
        return v;
    }

    View window() {
        android.widget.PopupWindow p = shadowOf(app).getLatestPopupWindow();
        // The latest popup wins over a dialog, and a dialog over the activity; each counts only
        // while it is showing.
        if (p != null && p.isShowing()) return p.getContentView();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    static View findText(View v, String text) {
        // Hidden or gone subtrees are skipped, and the search is depth-first, so the first match
        // in child order is returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        run(100);
    }

    public void tap(String id) {
        View v = find(id);
        // When no listener takes the click, a row of an AdapterView is clicked as a list item
        // instead.
        boolean handled = v.performClick();
        if (!handled && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else if (!handled && !v.isClickable()) {
            // text inside a clickable container (a tab): the container takes the tap
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // Climbs from the view up to the nearest clickable ancestor before clicking.
            v.performClick();
        }
        run(300);
    }

    /** Taps row pos of the list (ListView, GridView, RecyclerView) with the given id. */
    public void tapItem(String id, int pos) {
        View v = find(id);
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v;
            // Scrolls and runs first so a holder is bound for pos before it is looked up.
            r.scrollToPosition(pos);
            run(100);
            r.findViewHolderForAdapterPosition(pos).itemView.performClick();
            run(300);
            return;
        }
        AdapterView<?> list = (AdapterView<?>) v;
        // An AdapterView's children are only its visible rows, so the child index is pos minus the
        // first visible position.
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        run(300);
    }

    /** Drags a finger over the view with the given id by dy px (down if positive, up if negative) and lets go. */
    public void drag(String id, int dy) {
        View v = find(id);
        long t = SystemClock.uptimeMillis();
        // A downward drag starts 10 px below the top and an upward one 10 px above the bottom;
        // with a height of 1000 and dy of -1000 the finger moves from 990 to -10.
        float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // 20 moves 16 ms apart, each 1/20 of dy further; with dy of -1000 that is 50 px a
            // step, and the finger lifts at 400 ms.
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + i * dy / 20f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        run(300);
    }

    public void back() {
        current().onBackPressed();
        run(300);
    }

    /** Delivers a push notification to the app's receiver; opened: the user opens it. */
    public void push(String title, boolean opened) {
        Intent i = new Intent(opened ? com.alibaba.sdk.android.push.MessageReceiver.ACTION_NOTIFICATION_OPENED
                : com.alibaba.sdk.android.push.MessageReceiver.ACTION_RECEIVE);
        // Restricting the package keeps the broadcast to the app's own receivers.
        i.setPackage(app.getPackageName());
        i.putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_TITLE, title);
        // The title also serves as the summary, and the extras are an empty JSON map.
        i.putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_SUMMARY, title);
        i.putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_EXTRA_MAP, "{}");
        app.sendBroadcast(i);
        run(300);
    }

    /** Saves the current screen to screens/NN-Activity.png, when a folder is set. */
    public void screenshot() {
        if (screens == null || current() == null) return;
        try {
            // Idles the looper before drawing so pending layout shows in the picture.
            shadowOf(Looper.getMainLooper()).idle();
            View root = current().getWindow().getDecorView();
            // Falls back to 720 by 1280 when the window is not laid out yet.
            int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                View dv = d.getWindow().getDecorView();
                Canvas c = new Canvas(b);
                // A showing dialog is drawn centred over the activity.
                c.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
                dv.draw(c);
            }
            screens.mkdirs();
            // Numbers files with two digits from 01, for example 03-MainActivity.png.
            File f = new File(screens, String.format("%02d-%s.png", ++shot, current().getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            // Logged rather than thrown, so a failed screenshot does not stop a run.
            System.err.println("screenshot failed: " + e);
        }
    }
}
