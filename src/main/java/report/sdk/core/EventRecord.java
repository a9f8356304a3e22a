/*
 * An immutable stored event. id is the database row id used for deletion after upload, and
 * attributes may be null.
 */
package report.sdk.core;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String eventId;
    public final long id;
    public final long timestamp;
    public final Map<String, Object> attributes;

    public EventRecord(long id, String eventId, long timestamp, HashMap<String, Object> attributes) {
        this.id = id;
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }
}
