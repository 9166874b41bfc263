/*
 * Command-line entry point that runs StartTour through JUnit, prints any failure traces and turns
 * the result into the process exit status.
 */
package com.garmedex.frame;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Start command (README): starts the backend replacement and the app under Robolectric from the
 * launcher; prints each screen reached and saves its picture in target/screens.
 */
public class StartApp {
    public static void main(String[] args) {
        run(StartTour.class);
    }

    /** Runs a Robolectric class through JUnitCore (the start, the examples), prints its failures, exits. */
    public static void run(Class<?> tour) {
        // runClasses honours the class's @RunWith, so the tour runs under Robolectric here as it
        // does in a test run.
        Result result = JUnitCore.runClasses(tour);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exits with 0 only when every test passed; any failure gives 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
