// Stand-in for CalendarView (com.haibin, not served here): fills a day's lunar text from cn.6tail lunar.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public final class LunarCalendar {

    private LunarCalendar() {
    }

    /**
     * Sets the lunar text of the day: the solar term or festival when there is one, the lunar
     * month on its first day ("正月"), else the lunar day ("初五").
     */
    public static void setupLunarCalendar(Calendar calendar) {
        Lunar lunar = Solar.fromYmd(calendar.getYear(), calendar.getMonth(), calendar.getDay()).getLunar();
        String text;
        String jieQi = lunar.getJieQi();
        if (jieQi != null && !jieQi.isEmpty()) {
            text = jieQi;
        } else if (!lunar.getFestivals().isEmpty()) {
            text = lunar.getFestivals().get(0);
        } else if (lunar.getDay() == 1) {
            text = lunar.getMonthInChinese() + "月";
        } else {
            text = lunar.getDayInChinese();
        }
        calendar.setLunar(text);
    }
}
