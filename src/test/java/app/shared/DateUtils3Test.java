package app.shared;

import static org.junit.Assert.assertEquals;

import app.common.utils.DateUtils3;
import java.util.TimeZone;
import org.junit.Test;

/** A date helper rule: server (GMT) times are shown in the device's zone. */
public class DateUtils3Test {
    @Test
    public void gmtTimeIsShownInTheDeviceZone() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("14:30", DateUtils3.INSTANCE.convertFromGmt("2026-06-01T09:00:00.000Z", DateUtils3.SERVER_DATE_FORMAT, "HH:mm"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
