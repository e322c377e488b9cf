package app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start command: runs the launcher under Robolectric outside surefire. */
public class StartMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
