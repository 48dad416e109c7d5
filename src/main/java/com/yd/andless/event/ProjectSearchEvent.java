/*
 * Immutable message that MyProjectReportActivity posts on EventBus, carrying the visible tab's
 * position and the trimmed search text.
 */
package com.yd.andless.event;

/** A search typed on the project report screen, for the tab at pos. */
public class ProjectSearchEvent {
    private final int pos;
    private final String content;

    public ProjectSearchEvent(int pos, String content) {
        this.pos = pos;
        this.content = content;
    }

    public int getPos() {
        return pos;
    }

    public String getContent() {
        return content;
    }
}
