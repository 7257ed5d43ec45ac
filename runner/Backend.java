package runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Starts the backend stand-in (stubs/api/server.py) on 127.0.0.1 and points the app's base-URL setting at it. */
public final class Backend {
    private static Process process;
    private static String baseUrl;

    private Backend() {
    }

    public static synchronized String start() throws Exception {
        if (process == null || !process.isAlive()) {
            File root = new File(System.getProperty("user.dir"));
            process = new ProcessBuilder("python3", "stubs/api/server.py", "--port", "0", "--data", "stubs/api/data.json", "--quiet")
                    .directory(root).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.contains("127.0.0.1:")) {
                throw new IllegalStateException("backend did not start: " + line);
            }
            baseUrl = "http://127.0.0.1:" + line.substring(line.lastIndexOf(':') + 1).trim();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        System.setProperty("braridex.api.base_url", baseUrl);
        return baseUrl;
    }

    /** Stops the backend stand-in: the app's requests fail until start() runs it again (on another port). */
    public static synchronized void stop() throws Exception {
        if (process != null) {
            process.destroy();
            process.waitFor();
        }
        process = null;
    }

    /** A fresh backend seeded from the data file (state changes of one test don't reach the next). */
    public static synchronized String restart() throws Exception {
        if (process != null) {
            process.destroy();
            process.waitFor();
        }
        process = null;
        return start();
    }
}
