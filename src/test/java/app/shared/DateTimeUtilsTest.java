package app.shared;

import static org.junit.Assert.assertEquals;

import app.common.utils.DateTimeUtils;
import java.util.TimeZone;
import org.junit.Test;

/** A date helper rule: server (GMT) times are shown in the device's zone. */
public class DateTimeUtilsTest {
    @Test
    public void gmtTimeIsShownInTheDeviceZone() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("14:30", DateTimeUtils.INSTANCE.convertFromGmt("2026-06-01T09:00:00.000Z", DateTimeUtils.SERVER_DATE_FORMAT, "HH:mm"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
