// Stands in for the Play-services measurement object: gives its logger, whose levels write to the
// Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class N1_2 {
    private final Logger logger = new Logger();

    public Logger C() {
        return logger;
    }

    public static final class Logger {
        private final Level error = new Level(Log.ERROR);
        private final Level info = new Level(Log.INFO);
        private final Level warning = new Level(Log.WARN);

        public Level t() {
            return error;
        }

        public Level p() {
            return info;
        }

        public Level u() {
            return warning;
        }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
