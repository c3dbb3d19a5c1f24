// Stand-in for the stats SDK: one tracked event (id, category, label).
package com.sdk.core;

public class StatsEvent {
    private String eventId;
    private String category;
    private String eventLabel;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    @Override
    public String toString() {
        return "id=" + eventId + ";category=" + category + ";label=" + eventLabel;
    }
}
