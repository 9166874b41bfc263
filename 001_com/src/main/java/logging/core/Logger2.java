package logging.core;

import android.util.Log;

/**
 * The project's tagged logger: Logger2.tag(tag).log(..) / .debug / .info / .print / .error, and
 * Logger2.log(..) without a tag. Writes through android.util.Log.
 */
public final class Logger2 {

    private static final String DEFAULT_TAG = "Logger2";

    private Logger2() {
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void log(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
        }

        public void log(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void debug(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void print(String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void info(String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void error(String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        public void error(Throwable t, String msg) {
            Log.e(tag, String.valueOf(msg), t);
        }
    }
}
