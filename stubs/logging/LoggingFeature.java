package logging;

import java.io.File;
import java.util.Map;

import android.util.Log;
import app.upload.DataUploadConfiguration;
import app.upload.DataUploadFrequency;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import core.FeatureCore;
import filestorage.ByteFileWriter;
import filestorage.StorageConfig;
import logconfig.DefaultLogOptions;
import model.LogRecord;
import persistence.FileStorage;
import storage.EventWriter;
import storage.file.DataWriter;

/**
 * Stand-in for the remote logging SDK's logs feature: its name and the writer of its records.
 * Records are stored in batch files in a folder of this process under the temporary folder (the
 * app's cache on a device), which the process's one upload worker sends to the log intake.
 */
public final class LoggingFeature {
    private static final StorageConfig CONFIG = new StorageConfig();
    public static final FileStorage STORAGE = new FileStorage(
            new File(System.getProperty("java.io.tmpdir"), "remote-logs-" + ProcessHandle.current().pid()), CONFIG, InternalLogger.Logcat.INSTANCE);
    public static final LogUploader UPLOADER = new LogUploader(STORAGE,
            new DataUploadConfiguration(DataUploadFrequency.AVERAGE, 10), LogUploader.Companion::backendIntake);

    static {
        UPLOADER.start();
    }

    public final String name = "logs";
    public final EventWriter<LogRecord> writer = new EventWriter<>(
            new DataWriter<>(STORAGE, LoggingFeature::toJson, new ByteFileWriter(InternalLogger.Logcat.INSTANCE),
                    InternalLogger.Logcat.INSTANCE, CONFIG),
            LoggingFeature::toJson);

    public LoggingFeature(FeatureCore core, DefaultLogOptions<?> options) {
    }

    /** A record as the intake takes it: one JSON object. */
    static String toJson(LogRecord record) {
        JsonObject json = new JsonObject();
        json.addProperty("logger", record.loggerName);
        json.addProperty("service", record.service);
        json.addProperty("level", record.level);
        json.addProperty("message", record.message);
        json.addProperty("date", record.timestamp);
        if (record.throwable != null) {
            json.addProperty("error", Log.getStackTraceString(record.throwable));
        }
        JsonObject attributes = new JsonObject();
        if (record.attributes != null) {
            for (Map.Entry<String, Object> entry : record.attributes.entrySet()) {
                attributes.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        json.add("attributes", attributes);
        JsonArray tags = new JsonArray();
        if (record.tags != null) {
            record.tags.forEach(tags::add);
        }
        json.add("tags", tags);
        return json.toString();
    }
}
