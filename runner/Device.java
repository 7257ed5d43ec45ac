package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.ComponentActivity;
import app.net.ApiContext;
import com.braridex.app.BraridexApp;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.wechat.WeChatStandIn;

/**
 * The app on the Robolectric device, as a person drives it: the application as the device made it,
 * the launcher activity and the activities it starts (a back stack), the backend stand-in and the
 * WeChat stand-in. Each step settles the main looper and the app's background work.
 */
public final class Device {
    public final Application app = RuntimeEnvironment.getApplication();
    public final WeChatStandIn weChat = WeChatStandIn.install(app);
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents the app started that the device doesn't run itself (other apps, the picker). */
    public final List<Intent> external = new ArrayList<>();
    public final List<String> toasts = new ArrayList<>();
    private final Set<Activity> paused = new HashSet<>();
    /** The app's WXEntryActivity instances that WeChat started, until they finish. */
    private final List<ActivityController<?>> entries = new ArrayList<>();
    private Intent picker;
    private Activity pickerActivity;

    public Device() {
        weChat.comesToFront = this::toBackground;
    }

    /** Starts the backend stand-in and the launcher activity, as the device would. */
    public static Device launch() throws Exception {
        Backend.start();
        Device device = new Device();
        device.start(device.app.getPackageManager().getLaunchIntentForPackage(device.app.getPackageName()));
        device.settle();
        return device;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public void start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass().getName().equals(name)) {
                    while (stack.peek() != c) {
                        close(stack.pop());
                    }
                    c.newIntent(intent);
                    resume(c);
                    return;
                }
            }
        }
        if (!stack.isEmpty() && !paused.contains(top())) {
            stack.peek().pause();
            paused.add(top());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Another app comes to the front: the app's screen pauses until it is on top again. */
    private void toBackground() {
        if (!stack.isEmpty() && paused.add(top())) {
            stack.peek().pause();
        }
    }

    private void resume(ActivityController<? extends Activity> c) {
        if (paused.remove(c.get())) {
            c.resume();
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        if (!paused.remove(c.get())) {
            c.pause();
        }
        c.stop().destroy();
    }

    /** Runs the main looper and waits for background work until nothing changes for a while. */
    public void settle() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 12 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (step() || requestsRunning()) {
                quiet = 0;
                Thread.sleep(5);
            } else {
                quiet++;
                Thread.sleep(25);
            }
        }
    }

    /** Whether the app's HTTP client has a request on the wire. */
    private boolean requestsRunning() {
        Object api = ((BraridexApp) app).getRepository().c;
        return api instanceof ApiContext && ((ApiContext) api).client.dispatcher().runningCallsCount() > 0;
    }

    private boolean step() throws Exception {
        boolean changed = false;
        Intent sent;
        while ((sent = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            if (weChat.answer(sent, entries)) {
                continue; // WeChat took it and answered through the app's entry activity
            }
            if (Intent.ACTION_GET_CONTENT.equals(sent.getAction())) {
                picker = sent;
                pickerActivity = top();
            } else if (sent.getComponent() != null && sent.getComponent().getPackageName().equals(app.getPackageName())) {
                start(sent);
            } else {
                external.add(sent);
            }
        }
        changed |= weChat.answerMiniPrograms(entries);
        for (ActivityController<?> entry : new ArrayList<>(entries)) {
            if (entry.get().isFinishing()) {
                entries.remove(entry);
                entry.pause().stop().destroy();
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) { // also below the top: a screen that starts the next one and finishes
                stack.remove(c);
                close(c);
                changed = true;
            }
        }
        if (!stack.isEmpty() && paused.contains(top()) && shadowOf(app).peekNextStartedActivity() == null) {
            resume(stack.peek());
            changed = true;
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (int i = toasts.size(); i < shown.size(); i++) {
            toasts.add(textOf(shown.get(i)));
            changed = true;
        }
        return changed;
    }

    private static String textOf(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text"); // Robolectric keeps a toast's text here
            text.setAccessible(true);
            return String.valueOf(text.get(Shadow.extract(toast)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog in front, if one is showing. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The dialog in front, else the top activity; null when the app has no screen left. */
    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top() != null ? top().getWindow().getDecorView() : null;
    }

    private View shownRoot() {
        View root = root();
        if (root == null) {
            throw new IllegalStateException("the app has no screen left");
        }
        return root;
    }

    /** Finds a shown view by "@idName" or by its text (exact first, then contained). */
    public View find(String target) {
        View root = shownRoot();
        if (target.startsWith("@")) {
            int id = app.getResources().getIdentifier(target.substring(1), "id", app.getPackageName());
            if (id == 0) {
                try {
                    id = Class.forName("com.braridex.app.R$id").getField(target.substring(1)).getInt(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("no id " + target);
                }
            }
            View v = root.findViewById(id);
            if (v == null) {
                throw new IllegalArgumentException("no view " + target + " on screen");
            }
            return v;
        }
        List<TextView> all = textViews(root);
        for (TextView t : all) {
            if (target.contentEquals(t.getText())) {
                return t;
            }
        }
        for (TextView t : all) {
            if (t.getText().toString().contains(target)) {
                return t;
            }
        }
        throw new IllegalArgumentException("no text \"" + target + "\" on screen");
    }

    public void tap(String target) throws Exception {
        View v = find(target);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a row of a list (e.g. a dialog's items): the list handles it
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    public void type(String target, String text) throws Exception {
        View v = find(target);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(target + " is not a text field");
        }
        ((EditText) v).setText(text);
        settle();
    }

    /** Scrolls a list or scroll view down by about one screen, as a finger would: its scroll listeners run. */
    public void scroll(String target) throws Exception {
        View v = find(target);
        v.scrollBy(0, v.getHeight());
        settle();
    }

    /** WeChat asks the app to show a message, as when a person opens it from WeChat. */
    public void showMessageFromWeChat() throws Exception {
        weChat.showMessage(entries, stack.isEmpty());
        settle();
    }

    public void back() throws Exception {
        shownRoot();
        Dialog d = dialog();
        if (d != null) {
            d.cancel();
        } else if (top() instanceof ComponentActivity) {
            ((ComponentActivity) top()).getOnBackPressedDispatcher().onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** Answers the system image picker the app opened with a file. */
    public void pick(File file) throws Exception {
        if (picker == null) {
            throw new IllegalStateException("the app has not opened the image picker");
        }
        shadowOf(pickerActivity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        picker = null;
        settle();
    }

    public void screenshot(File out) throws Exception {
        View view = shownRoot();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    /** The texts a person sees (and what pictures show, by their descriptions): the dialog in front, else the top activity. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName());
        if (dialog() != null) {
            sb.append(" + dialog");
        }
        sb.append('\n');
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View v : all) {
            if (!(v instanceof TextView)) {
                if (v.getContentDescription() != null && textViews(v).isEmpty()) { // a picture, not a labelled control
                    sb.append("  ").append(v.getClass().getSimpleName()).append(" [").append(v.getContentDescription()).append("]\n");
                }
                continue;
            }
            TextView t = (TextView) v;
            String text = t.getText().toString();
            if (t instanceof EditText && text.isEmpty() && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            }
            CharSequence error = t.getError();
            if (!text.isEmpty() || error != null) {
                sb.append("  ").append(t.getClass().getSimpleName()).append(' ').append(text.replace('\n', ' '));
                sb.append(error != null ? "  error: " + error : "").append('\n');
            }
        }
        return sb.toString();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView t : textViews(root())) {
            out.add(t.getText().toString());
        }
        return out;
    }

    private static List<TextView> textViews(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<TextView> out = new ArrayList<>();
        for (View v : all) {
            if (v instanceof TextView) {
                out.add((TextView) v);
            }
        }
        return out;
    }

    /** The shown views under v, in drawing order. */
    private static void collect(View v, List<View> out) {
        if (v == null || !v.isShown()) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
