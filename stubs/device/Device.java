package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PaymentsServer;

/**
 * Stand-in for a phone (there is none here): runs the app under Robolectric as a phone would.
 * It starts the payments server stand-in, grants the manifest's permissions as an installer
 * would, starts the launcher or a named activity, and takes typed steps:
 * type:ID=TEXT, tap:ID or tap:TEXT (a tab by its label too), pick:SPINNER_ID=ITEM,
 * swipe:left or swipe:right (to the next or previous page), back, network:off or network:on
 * (the phone's connection goes or comes back), open or open:ACTIVITY (the app opened again from its
 * icon, or at that activity, its stored preferences kept). After each step it lets the app's tasks
 * finish, and its new timers for up to 5 seconds (a timer still running after that polls for as
 * long as its screen lives, and is not waited for again), then prints what the screen shows and
 * saves a PNG of it under target/device/. Started by stubs/run; with no steps given, it reads
 * them from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Where frames are drawn: larger than the screen, so that no view is clipped away. */
    private final Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    /** What the app asked other apps to do (call, share, settings), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    private int outsideShown;
    private int toasts, shots;
    /** The connection that network:off takes away and network:on gives back. */
    private NetworkInfo connection;
    /** Timer threads still running when a step had settled: polls, not waited for again. */
    private final Set<Thread> polls = new HashSet<>();

    @Test
    public void run() throws Exception {
        PaymentsServer server = PaymentsServer.start(0, Paths.get("stubs/seed.txt"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("device.args", "").split("\n")));
        args.removeIf(String::isEmpty);
        start(args.isEmpty() || args.get(0).contains(":") || args.get(0).matches("back|open") ? null : args.remove(0));
        show("start");
        if (args.isEmpty()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    stepAndShow(line.trim());
                }
            }
        }
        for (String step : args) {
            stepAndShow(step);
        }
        server.stop();
    }

    private void stepAndShow(String step) throws Exception {
        try {
            step(step);
            show(step);
        } catch (IllegalArgumentException e) {
            System.out.println("== " + step + "\n  cannot: " + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("== " + step + "\n  the app stopped: " + e);
        }
    }

    /** Grants the manifest's permissions and starts an activity (the launcher when null). */
    public void start(String activity) throws Exception {
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        Intent intent = activity == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, activityClass(activity));
        push(intent);
        settle();
    }

    private String activityClass(String name) throws Exception {
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) {
                return a.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    /** Takes one step, then lets the app settle. */
    public void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length() + (step.contains(":") ? 1 : 0));
        String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.substring(key.length() + (arg.contains("=") ? 1 : 0));
        if (top() == null && !verb.matches("open|network")) {
            throw new IllegalArgumentException("the app has closed");
        }
        switch (verb) {
            case "type":
                ((EditText) find(key)).setText(value);
                break;
            case "tap":
                TabHost tabs = (TabHost) find(window(), w -> w instanceof TabHost);
                if (tabs != null && shadowOf(tabs).getSpecByTag(key) != null) {
                    // Robolectric's TabHost draws no tabs, so a tab is tapped by its label
                    tabs.setCurrentTabByTag(key);
                } else {
                    click(find(key));
                }
                break;
            case "swipe":
                ViewPager pager = (ViewPager) find(window(), w -> w instanceof ViewPager);
                pager.setCurrentItem(pager.getCurrentItem() + (key.equals("left") ? 1 : -1));
                break;
            case "pick":
                Spinner spinner = (Spinner) find(key);
                int i = 0;
                while (!spinner.getItemAtPosition(i).toString().equals(value)) {
                    i++;
                }
                spinner.setSelection(i);
                break;
            case "back":
                List<Dialog> dialogs = dialogs();
                if (!dialogs.isEmpty()) {
                    dialogs.get(dialogs.size() - 1).onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "network":
                ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connection == null) {
                    connection = network.getActiveNetworkInfo();
                }
                shadowOf(network).setActiveNetworkInfo(key.equals("off") ? null : connection);
                break;
            case "open":
                start(key.isEmpty() ? null : key);
                return;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The top activity's dialogs now showing, oldest first. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (d.isShowing() && owner == top()) {
                showing.add(d);
            }
        }
        return showing;
    }

    /** The window that takes the taps: the newest dialog, or else the screen. */
    private View window() {
        List<Dialog> dialogs = dialogs();
        return (dialogs.isEmpty() ? top().getWindow() : dialogs.get(dialogs.size() - 1).getWindow()).getDecorView();
    }

    /** The view on screen with that id name, or else with that text, in the window on top. */
    public View find(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        View v = id != 0 ? find(window(), w -> w.getId() == id) : null;
        if (v == null) {
            v = find(window(), w -> w instanceof TextView && ((TextView) w).getText().toString().trim().equalsIgnoreCase(key));
        }
        if (v == null) {
            throw new IllegalArgumentException("nothing shows " + key);
        }
        return v;
    }

    private static View find(View v, Predicate<View> wanted) {
        if (!onScreen(v)) {
            return null;
        }
        if (wanted.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shown, and not on a page of a ViewPager other than the current one. */
    private static boolean onScreen(View v) {
        if (!v.isShown()) {
            return false;
        }
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            View parent = (View) page.getParent();
            if (parent instanceof ViewPager && page.getLeft() != parent.getScrollX()) {
                return false;
            }
        }
        return true;
    }

    /** A tap: the view's own click, or else the click on the list row holding it. */
    private static void click(View v) {
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.hasOnClickListeners()) {
                row.performClick();
                return;
            }
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    /**
     * Runs the main thread until no task or message is left, and no new timer for up to 5 seconds,
     * following started screens.
     */
    public void settle() throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long timersEnd = System.currentTimeMillis() + 5000, end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (top() != null) {
                // A frame of the display, which runs the views' scrolling
                top().getWindow().getDecorView().draw(new Canvas(frame));
            }
            boolean timers = System.currentTimeMillis() < timersEnd && timers().anyMatch(t -> !polls.contains(t));
            boolean busy = timers || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
        timers().forEach(polls::add);
    }

    private static Stream<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && t.isAlive());
    }

    /** Starts the screens the app asked for and closes the ones it finished. */
    private void follow() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                outside.add(next);
            } else {
                push(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
            }
        }
    }

    private void push(Intent intent) {
        String name = intent.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int i = stack.size() - 1;
            while (i >= 0 && !stack.get(i).get().getClass().getName().equals(name)) {
                i--;
            }
            while (i >= 0 && stack.size() > i) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                c.get().finish();
                c.pause().stop().destroy();
            }
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the screen shows: the activity, its shown texts with their id names, the dialogs. */
    public String screen() {
        StringBuilder s = new StringBuilder();
        if (top() == null) {
            return "the app has closed\n";
        }
        s.append("screen ").append(top().getClass().getName()).append('\n');
        texts(top().getWindow().getDecorView(), s);
        for (Dialog d : dialogs()) {
            s.append("dialog\n");
            texts(d.getWindow().getDecorView(), s);
        }
        return s.toString();
    }

    private void texts(View v, StringBuilder s) {
        if (!onScreen(v)) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
            } catch (RuntimeException e) {
                id = "";
            }
        }
        if (v instanceof TabHost) {
            s.append("  ").append(id).append("tab ").append(((TabHost) v).getCurrentTabTag()).append('\n');
        }
        if (v instanceof Spinner) {
            s.append("  ").append(id).append("v ").append(((Spinner) v).getSelectedItem()).append('\n');
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            s.append("  ").append(id).append(e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")")
                    .append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s.append("  ").append(id).append(((TextView) v).getText().toString().trim().replace("\n", " / "))
                    .append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), s);
            }
        }
    }

    private void show(String step) throws Exception {
        System.out.println("== " + step);
        System.out.print(screen());
        for (; outsideShown < outside.size(); outsideShown++) {
            System.out.println("  opens outside the app: " + outside.get(outsideShown));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top() != null) {
            System.out.println("  picture: " + picture());
        }
    }

    /** Draws the screen and its dialogs into a PNG under target/device/. */
    private String picture() throws Exception {
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog d : dialogs()) {
            View dialog = d.getWindow().getDecorView();
            canvas.drawARGB(96, 0, 0, 0);
            canvas.save();
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/device/" + String.format("%02d", ++shots) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
