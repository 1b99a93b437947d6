/*
 * Starts a program named by the telvara.bin system property as a child process. A reader thread
 * copies each output line to the test output, prefixed with the name, and adds it to a shared
 * list. await searches that list under its lock and waits on it, while the reader adds lines and
 * calls notifyAll. The constructor returns only after a line starting with "listening" appears,
 * and throws IOException if none comes within 10 seconds.
 */
package telvara;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A stand-in from target/bin, run as a process whose printed lines the test can wait for. */
final class StandIn implements AutoCloseable {
    private final Process process;
    private final List<String> lines = new ArrayList<>();

    StandIn(String name, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("telvara.bin"), name).toString());
        command.addAll(List.of(args));
        // Merging stderr into stdout lets the single reader thread drain everything the process
        // prints.
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println(name + ": " + line);
                    // Lines are added and notifyAll is called under the same lock await holds, so
                    // a waiting await wakes up and searches again.
                    synchronized (lines) {
                        lines.add(line);
                        lines.notifyAll();
                    }
                }
            } catch (IOException e) {
                // the process ended
            }
        });
        // A daemon reader does not keep the JVM alive after the tests finish.
        reader.setDaemon(true);
        reader.start();
        if (await(l -> l.startsWith("listening"), 10_000) == null) {
            throw new IOException(name + " did not start");
        }
    }

    /** The first printed line that matches, waiting up to millis for it; null if none came. */
    String await(Predicate<String> match, long millis) throws InterruptedException {
        // The deadline is fixed once, so wake-ups caused by lines that do not match never stretch
        // the total wait past millis.
        long end = System.currentTimeMillis() + millis;
        synchronized (lines) {
            while (true) {
                // Each pass searches from the first line, so a line printed before await was
                // called, or during an earlier test, still counts as a match.
                for (String l : lines) {
                    if (match.test(l)) {
                        return l;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                // wait releases the lock, which lets the reader thread add lines while await
                // sleeps.
                lines.wait(left);
            }
        }
    }

    @Override public void close() {
        process.destroy();
        // Waiting on onExit means close returns only after the process has really ended.
        process.onExit().join();
    }
}
