package com.zenvetec.milan999;

import java.util.Calendar;

/** "H:mm" times relative to now, as the screens compare them; hours past the day are read leniently. */
final class Times {
    static String hoursFromNow(int hours) {
        Calendar now = Calendar.getInstance();
        // The minute is not zero-padded, and the hour can fall outside 0 to 23. At 23:05,
        // hoursFromNow(2) gives "25:5". At 00:30, hoursFromNow(-1) gives "-1:30".
        return (now.get(Calendar.HOUR_OF_DAY) + hours) + ":" + now.get(Calendar.MINUTE);
    }
}
