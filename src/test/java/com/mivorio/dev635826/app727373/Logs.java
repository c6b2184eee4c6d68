package com.mivorio.dev635826.app727373;

import org.robolectric.shadows.ShadowLog;

/** What the stand-ins logged under a tag since the log was last cleared, one message a line. */
final class Logs {

    /**
     * Each message ends in a newline, so an empty string means nothing was logged and split("\n")
     * counts the lines.
     */
    static String of(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }
}
