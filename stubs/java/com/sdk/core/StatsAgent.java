// Stand-in for the stats SDK: queues events in memory; flush appends them to stats_events.log
// in the app's files directory (the stand-in's "upload").
package com.sdk.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StatsAgent {
    private static final StatsAgent INSTANCE = new StatsAgent();
    private final List<StatsEvent> queue = new ArrayList<>();

    public static StatsAgent getInstance() {
        return INSTANCE;
    }

    public static void onEvent(Context context, StatsEvent event) {
        if (event == null) {
            return;
        }
        synchronized (INSTANCE.queue) {
            INSTANCE.queue.add(event);
        }
    }

    public void flush(Context context) {
        synchronized (queue) {
            if (queue.isEmpty()) {
                return;
            }
            File file = new File(context.getFilesDir(), "stats_events.log");
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                for (StatsEvent event : queue) {
                    out.write(event.toString());
                    out.write('\n');
                }
            } catch (IOException e) {
                Log.d("StatsAgent", "flush failed", e);
            }
            queue.clear();
        }
    }
}
