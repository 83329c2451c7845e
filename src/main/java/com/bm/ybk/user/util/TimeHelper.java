/*
 * Builds the data for a date and time picker: the next seven days from today with Chinese weekday
 * names and today/tomorrow/day-after labels, plus half-hour slot lists for morning, afternoon and
 * evening. Slots start from a float hour, step by 0.5 and are formatted as HH:mm. Their
 * availability flags alternate, starting from a value chosen by the parity of the caller's
 * position.
 */
package com.bm.ybk.user.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间帮助类
 */
public class TimeHelper {
    public static final String TODAY = "今天";
    public static final String TOMORROW = "明天";
    public static final String AFTER_TOMORROW = "后天";
    /**
     * Number of consecutive days, today included, that createDaysForWeekFromNow returns.
     */
    public static final int DAYS_OF_WEEK = 7;//days to show in list view


    /**
     * 获取当前的年
     */
    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取当前的月份
     */
    public static String getCurrentMONTH() {
        // Uses the default locale and time zone, unlike getCurrentYear; Calendar.MONTH is 0-based,
        // so January gives "1".
        Calendar calendar = Calendar.getInstance();
        int result = calendar.get(Calendar.MONTH) + 1;
        return result + "";
    }

    /**
     * 获取当前为一个月的第几天
     */
    public static String getCurrentDAY() {
        Calendar calendar = Calendar.getInstance();
        int result = calendar.get(Calendar.DAY_OF_MONTH);
        return result + "";
    }

    /**
     * 生成日期信息
     *
     * @return 默认的日期信息
     */
    public static List<DateEntity> createDaysForWeekFromNow() {
        List<DateEntity> data = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            int month = calendar.get(Calendar.MONTH) + 1;//月份总是少1
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            DateEntity entity = new DateEntity(month, day, getWeekInChinese(week));
            if (i == 0) {
                //today
                entity.description = TODAY;
            } else if (i == 1) {
                entity.description = TOMORROW;
            } else if (i == 2) {
                entity.description = AFTER_TOMORROW;
            }
            data.add(entity);
            // roll changes only the day and wraps inside the month, e.g. Jan 31 rolls to Jan 1;
            // the check below sees 1 < 31 in the same month and adds a month, giving Feb 1, and
            // from Dec 1 the add also carries into the next year.
            calendar.roll(Calendar.DAY_OF_MONTH, true);
            int newMonth = calendar.get(Calendar.MONTH) + 1;//月份总是少1
            int newDay = calendar.get(Calendar.DAY_OF_MONTH);
            //to next month
            if (newDay < day && newMonth == month) {
                //move to next month
                calendar.add(Calendar.MONTH, 1);
            }

        }
        return data;
    }

    /**
     * 上午
     */
    public static List<TimeEntity> getMorningTimes(int position) {
        // Nine half-hour slots from 8.0: 08:00 through 12:00.
        return getTimesWithList(8f, 9, position);
    }

    /**
     * 下午
     */
    public static List<TimeEntity> getAfternoonTimes(int position) {
        // Nine slots from 12.5: 12:30 through 16:30.
        return getTimesWithList(12.5f, 9, position);
    }

    /**
     * 晚上
     */
    public static List<TimeEntity> getEveningTimes(int position) {
        // Nine slots from 18.5: 18:30 through 22:30.
        return getTimesWithList(18.5f, 9, position);
    }

    /**
     * Turns number half-hour steps from start into TimeEntity items whose available flags
     * alternate; with an even positon the 1st, 3rd, 5th... slots are available, with an odd one
     * the 2nd, 4th... are, so for getMorningTimes(0) 08:00 is true and 08:30 false.
     */
    public static List<TimeEntity> getTimesWithList(float start, int number, int positon) {
        List<TimeEntity> data = new ArrayList<>();
        float[] times = getFloatPerHalfOne(start, number);
        int temp = 0;
        for (float time : times) {
            String stringTime = getTimeFromFloat(time);
            temp++;
            if (positon % 2 == 0) {
                if (temp % 2 == 0) {
                    // 新增项
                    data.add(new TimeEntity(stringTime, false));
                } else {
                    data.add(new TimeEntity(stringTime, true));
                }
            } else {
                if (temp % 2 == 0) {
                    data.add(new TimeEntity(stringTime, true));
                } else {
                    data.add(new TimeEntity(stringTime, false));
                }
            }
        }
        return data;
    }

    /**
     * 半小时一个
     */
    private static float[] getFloatPerHalfOne(float start, int number) {
        float[] data = new float[number];
        for (int i = 0; i < number; i++) {
            // Slot i is start plus i half hours, e.g. start 8 and i 8 gives 12.0.
            data[i] = i * 0.5f + start;
        }
        return data;
    }

    /**
     * The integer part is the hour and any nonzero fraction becomes ":30", so 12.5 gives "12:30"
     * and 9.0 gives "09:00".
     */
    private static String getTimeFromFloat(float value) {
        int intValue = (int) value;
        float del = value - intValue;
        //左侧的是小时 右侧的是分钟
        return wrap(intValue) + ":" + (del > 0 ? "30" : "00");
    }


    public static String wrap(int number) {
        // Pads single-digit values with a leading zero: 8 becomes "08", 12 stays "12".
        return number < 10 ? "0" + number + "" : number + "";
    }


    /**
     * One selectable time slot; toString returns only the HH:mm text, which is what main prints.
     */
    public static class TimeEntity {
        public boolean available = true;
        public String time;

        public TimeEntity(String times, boolean avaible) {
            this.time = times;
            this.available = avaible;
        }

        @Override
        public String toString() {
            return time;
        }
    }

    /**
     * One day in the list; month is 1-based and description stays empty after the first three
     * days.
     */
    public static class DateEntity {
        public int month;
        public int day;
        public String weekDay;
        public String description = "";

        public DateEntity(int month, int day, String weekDay) {
            this.month = month;
            this.day = day;
            this.weekDay = weekDay;
        }

    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to Chinese weekday names;
     * any other value gives an empty string.
     */
    private static String getWeekInChinese(int i) {
        String week = "";
        switch (i) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }


    /**
     * Prints the morning slots for position 0 to standard output.
     */
    public static void main(String[] args) {
        List<TimeEntity> entities = getMorningTimes(0);
        System.out.print(entities);
    }

}
