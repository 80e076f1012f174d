package com.garlelio.series.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Reformats yyyy-MM-dd as dd MMM yyyy in upper case, giving a month such as MAR. Any failure,
     * null included, returns "N/A".
     */
    public static String formatDisplayDate(String date) {
        String formattedDate = "N/A";
        try {
            Date inputDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(date);
            formattedDate = (new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)).format(inputDate).toUpperCase();
        } catch (Exception ignored) {

        }
        return formattedDate;
    }


    /**
     * Increments a Date by the number of days given.
     *
     * @param date the date created from string value
     * @param days the days to add
     * @return date
     */
    private Date addDays(Date date, Integer days) {
        // A null date throws inside the try, so null is returned.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days);
            return cal.getTime();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isReleased(String date) {
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Formatting and then parsing drops the time of day, so a date equal to today counts
            // as released.
            Date datePointerPc = formatter.parse(formatter.format(Calendar.getInstance().getTime()));   // device's current date
            Date datePointerPl = formatter.parse(date);   // given date
            datePointerPl = addDays(datePointerPl, 0); //   can add days here

            if (datePointerPl.before(datePointerPc) || datePointerPl.equals(datePointerPc)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isExpired(String date) {
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date datePointerPc = formatter.parse(formatter.format(Calendar.getInstance().getTime()));   // device's current date
            Date datePointerPl = formatter.parse(date);   // given date
            // With 8 days added, a date 8 days ago is not yet expired, while one 9 days ago is.
            // Unparseable input returns false.
            datePointerPl = addDays(datePointerPl, 8); //   can add days here

            if (datePointerPl.before(datePointerPc)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
