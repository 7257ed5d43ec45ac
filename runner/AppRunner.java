package runner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the app on the Robolectric device with the backend and WeChat stand-ins
 * and runs a list of steps from a file (-Dsteps=FILE, default runner/example-steps.txt), one a line:
 * <pre>
 *   tap TEXT|@id        type TEXT|@id VALUE     back        pick FILE       shot FILE
 *   scroll @id          backend stop|start      wechat ok|cancel|denied|show-message
 *   wechat-user NAME    # comment
 * </pre>
 * After each step it prints the screen's visible texts, new toasts and the intents the app sent
 * to other apps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppRunner {

    @Test
    public void run() throws Exception {
        List<String> steps = Files.readAllLines(new File(System.getProperty("steps", "runner/example-steps.txt")).toPath(), StandardCharsets.UTF_8);
        Device device = Device.launch();
        report(device, "start", 0, 0);
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            int toasts = device.toasts.size();
            int external = device.external.size();
            String[] w = step.split(" ", 2);
            String arg = w.length > 1 ? w[1].trim() : "";
            switch (w[0]) {
                case "tap":
                    device.tap(arg);
                    break;
                case "type": {
                    int sp = arg.indexOf(' ');
                    device.type(arg.substring(0, sp), arg.substring(sp + 1));
                    break;
                }
                case "back":
                    device.back();
                    break;
                case "pick":
                    device.pick(new File(arg));
                    break;
                case "shot":
                    device.screenshot(new File(arg));
                    break;
                case "scroll":
                    device.scroll(arg);
                    break;
                case "backend":
                    if ("stop".equals(arg)) {
                        Backend.stop();
                    } else {
                        Backend.start();
                    }
                    break;
                case "wechat":
                    if ("show-message".equals(arg)) {
                        device.showMessageFromWeChat();
                        break;
                    }
                    device.weChat.authOutcome = "cancel".equals(arg) ? -2 : "denied".equals(arg) ? -4 : 0;
                    break;
                case "wechat-user":
                    device.weChat.user = arg;
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            report(device, step, toasts, external);
        }
    }

    private static void report(Device device, String step, int toasts, int external) {
        StringBuilder sb = new StringBuilder("\n> ").append(step).append('\n').append(device.screen());
        for (String t : device.toasts.subList(toasts, device.toasts.size())) {
            sb.append("  toast: ").append(t).append('\n');
        }
        device.external.subList(external, device.external.size()).forEach(i -> sb.append("  intent: ").append(i).append('\n'));
        if (!device.weChat.received.isEmpty()) {
            sb.append("  wechat received: ").append(device.weChat.received).append('\n');
            device.weChat.received.clear();
        }
        System.out.print(sb);
    }
}
