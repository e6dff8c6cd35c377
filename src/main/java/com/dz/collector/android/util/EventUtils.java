/*
 * Reads back from an event the video metadata the player collector put in its video section: the
 * source URL (empty when none) and the video type (null when none).
 */
package com.dz.collector.android.util;

import com.dz.collector.android.eventtypes.MetadataType;
import com.dz.collector.android.v2.EventMessage;

public final class EventUtils {

    private EventUtils() {
    }

    public static String getSourceURL(EventMessage eventMessage) {
        Object source = eventMessage.getVideo().get(MetadataType.SOURCE.getValue());
        return source == null ? AppConstants.EMPTY : source.toString();
    }

    public static String getVideoType(EventMessage eventMessage) {
        Object videoType = eventMessage.getVideo().get(MetadataType.VIDEO_TYPE.getValue());
        return videoType == null ? null : videoType.toString();
    }
}
