package com.veldavio.qixing.teacher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.apistub.ApiStubServer;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.splash.GuideActivity;
import com.veldavio.qixing.teacher.util.OSSUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: against the API stand-in on a free loopback
 * port, with the permissions the manifest asks for granted, following each activity the app starts.
 */
public final class AppDriver {

    /** The first bytes of a PNG picture and of an MP4 video: files that the pickers take as such. */
    public static final byte[] PNG = new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    public static final byte[] MP4 = new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    private static ApiStubServer server;
    private static Activity current;
    private static Bitmap frame;
    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    private AppDriver() {
    }

    /** The API stand-in that the app's services point at. */
    public static synchronized ApiStubServer server() {
        if (server == null) {
            try {
                server = ApiStubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.url", server.url());
        }
        return server;
    }

    /** Opens the launcher activity with the launcher intent, as the home screen does. */
    public static Activity start() throws Exception {
        server();
        screens.clear();
        // A start is a new process: the upload client the last one built, on its context, is gone.
        Field upload = OSSUtil.class.getDeclaredField("util");
        upload.setAccessible(true);
        upload.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // utilcodex's provider starts it with each new process; here the process stays, so it is
        // pointed at this start's application, whose activities it then tracks.
        Utils.init(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    /** From the start through the guide to the login screen. */
    public static LoginActivity loginScreen() throws Exception {
        start();
        click(runUntilShown(GuideActivity.class), R.id.tv_skip);
        return runUntilShown(LoginActivity.class);
    }

    /** From the start through the guide to the login screen, then logs in; returns the main screen. */
    public static MainActivity logIn(String phone, String password) throws Exception {
        logIn(loginScreen(), phone, password);
        return runUntilShown(MainActivity.class);
    }

    /** Types the phone and the password on the login screen and taps its login button. */
    public static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_login);
    }

    /** Taps the field, then types the text into it. */
    public static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    public static void type(View field, String text) {
        tap(field);
        ((EditText) field).setText(text);
        // The text may scroll its form; the user's next tap comes once it has.
        run(300);
    }

    /** Types the phone, asks for an SMS code with the send control and types the code the phone gets. */
    public static void typeCode(Activity activity, int phoneId, String phone, int sendId, int codeId) {
        type(activity, phoneId, phone);
        click(activity, sendId);
        type(activity, codeId, runUntil(() -> server().lastCode(phone)));
    }

    /** Taps the view and lets the app handle it. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + texts(activity));
        }
        tap(view);
    }

    /** Taps the shown text, as a user does: the tap goes to the nearest view that takes clicks. */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + texts(activity));
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        touch(target, view);
    }

    /** Taps the view as a finger does: a touch at its centre, in the window that shows it. */
    public static void tap(View view) {
        touch(view, view);
    }

    /**
     * Scrolls the view at the point into the window, as a user swipes, and sends a touch (down, then
     * up) at its centre through the window's root; fails unless the target gets it.
     */
    private static void touch(View target, View point) {
        if (!point.isShown() || point.getWidth() == 0 || point.getHeight() == 0) {
            throw new AssertionError(name(point) + " can't be tapped: shown " + point.isShown() + ", "
                    + point.getWidth() + "x" + point.getHeight() + " px; on screen: " + texts(current));
        }
        if (!seen(target)) {
            throw new AssertionError(name(target) + " shows nothing a user could see: no text, hint, picture or background;"
                    + " on screen: " + texts(current));
        }
        // As a user waits for a page that is still sliding in, the app runs, up to a second until
        // the view lies in the window.
        View root = point.getRootView();
        int[] at = new int[2];
        Rect visible = new Rect();
        float x = 0;
        float y = 0;
        for (int waited = 0; ; waited += 50) {
            point.requestRectangleOnScreen(new Rect(0, 0, point.getWidth(), point.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            point.getLocationInWindow(at);
            x = at[0] + point.getWidth() / 2f;
            y = at[1] + point.getHeight() / 2f;
            if (x < root.getWidth() && y < root.getHeight() && point.getGlobalVisibleRect(visible)
                    && visible.contains((int) x, (int) y)) {
                break;
            }
            if (waited >= 1000) {
                throw new AssertionError(name(point) + " lies outside its window at " + (int) x + "," + (int) y
                        + " of " + root.getWidth() + "x" + root.getHeight() + " px; on screen: " + texts(current));
            }
            run(50);
        }
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        View got = touched(root);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        if (got != target) {
            throw new AssertionError("the tap on " + name(target) + " went to " + (got == null ? "no view" : name(got))
                    + "; on screen: " + texts(current));
        }
        run(100);
    }

    /** Whether the view, or a shown view inside it, has a text, a hint, a picture or a background. */
    private static boolean seen(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof TextView && (((TextView) view).length() > 0 || !TextUtils.isEmpty(((TextView) view).getHint()))) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (seen(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The view that took the touch going on: the end of the window's chain of touch targets. */
    private static View touched(View view) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (view instanceof ViewGroup) {
                Object target = first.get(view);
                if (target == null) {
                    // The group took the touch itself, or none did.
                    return view == view.getRootView() ? null : view;
                }
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Picks the file in the picture selector the app has opened, as the user does in the gallery:
     * the selector hands it to the app's callback and closes.
     */
    public static void pick(File file) {
        runUntil(() -> current().getClass().getName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setFileName(file.getName());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        current().finish();
        run(100);
        // The selector ignores a second opening within 800 ms, by the wall clock, of the last.
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view in the dialog shown last, or in a popup over the current screen. */
    public static void clickInDialog(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /** Scrolls the outermost list on the screen down, as a user does, until the text shows. */
    public static void scrollTo(Activity activity, String text) {
        RecyclerView list = shownList(activity.getWindow().getDecorView());
        runUntil(() -> {
            list.scrollBy(0, 50);
            return texts(activity).contains(text);
        });
    }

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The view in the popup laid over the current screen last. */
    public static View inPopup(int id) {
        ViewGroup decor = (ViewGroup) current().getWindow().getDecorView();
        View view = decor.getChildAt(decor.getChildCount() - 1).findViewById(id);
        if (view == null) {
            throw new AssertionError("no popup with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        return view;
    }

    public static Activity open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (!screens.isEmpty()) {
            screens.peek().stop();
        }
        screens.push(controller);
        current = controller.get();
        return current;
    }

    /** Leaves the app, as the user does: every open screen closes, so none of it runs on after the test. */
    public static void stop() {
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        while (!screens.isEmpty()) {
            screens.pop().destroy();
        }
    }

    /** Closes finished activities, going back to the one below as Android does. */
    private static void closeFinished() {
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
            }
        }
        current = screens.isEmpty() ? current : screens.peek().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity opened last. */
    public static Activity current() {
        return current;
    }

    /**
     * Lets the app run for the given time: the main looper's clock moves on, answers from the
     * server arrive, each activity the app starts is opened, and the screen is drawn at each step,
     * as a phone draws its frames (sliding pages move on only as they draw).
     */
    public static void run(long millis) {
        for (long done = 0; done <= millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                open(next);
            }
            closeFinished();
            draw();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void draw() {
        View screen = current == null ? null : current.getWindow().getDecorView();
        if (screen == null || screen.getWidth() == 0 || screen.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight()) {
            frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        }
        screen.draw(new Canvas(frame));
    }

    /** Runs the app until the condition holds, for at least ten seconds of its time. */
    public static <T> T runUntil(Supplier<T> condition) {
        // Uploads and the server answer on their own threads, so ten seconds of wall-clock time
        // are given as well.
        long deadline = System.nanoTime() + 10_000_000_000L;
        for (int i = 0; i < 200 || System.nanoTime() < deadline; i++) {
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            run(50);
        }
        throw new AssertionError("the app did not get there; on screen: " + texts(current));
    }

    /** Runs the app until the activity of the given type is the current one. */
    public static <A extends Activity> A runUntilShown(Class<A> type) {
        return runUntilShown(type, null);
    }

    /** Runs the app until an activity of the given type, other than the one given, is the current one. */
    public static <A extends Activity> A runUntilShown(Class<A> type, Activity other) {
        return type.cast(runUntil(() -> type.isInstance(current) && current != other ? current : null));
    }

    /** The texts shown on the activity's screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
