package com.garmedex.frame;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Start command (README): starts the backend replacement and the app under Robolectric from the
 * launcher; prints each screen reached and saves its picture in target/screens.
 */
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartTour.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
