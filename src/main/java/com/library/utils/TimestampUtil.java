package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that convert between the date and time-stamp text forms used in lists and
 * by-lines.
 */
public class TimestampUtil {

    /**
     * Converts a date like 20/3/2016 into a form like "Mar 20, 2016".
     * @param date date to convert
     * @param dateFormat layout of the date, e.g. dd/mm/yyyy
     * @return the converted date, or "" if the format has no "/"
     */
    public static String getDateInCommonFormat(String date, String dateFormat) {
        return getDateInCommonFormat(date, dateFormat, false);
    }

    /**
     * Converts a date into the common "Month day, year" form.
     * @param date date to convert
     * @param dateFormat layout of the date, e.g. dd/mm/yyyy
     * @param fullName whether to use the full month name
     * @return the converted date, or "" if the format has no "/"
     */
    private static String getDateInCommonFormat(String date, String dateFormat, boolean fullName) {
        String result = date;
        // A format without "/" yields "". A format with "/" but not exactly three parts returns
        // the date unchanged.
        String[] startdateArr = (dateFormat.contains("/")) ? dateFormat.split("\\/") : null;
        int monthIndex = 0;
        int dateIndex = 0;
        if (startdateArr != null) {
            if (startdateArr.length == 3) {
                int yearIndex =0;
                // Each part is tested for "d", then "m", then "y". An unmatched role keeps index
                // 0. For example, "dd/mm/yyyy" gives day 0, month 1, year 2.
                for (int i = 0; i < 3; i++) {
                    if (startdateArr[i].contains("d")) {
                        dateIndex = i;
                    } else if (startdateArr[i].contains("m")) {
                        monthIndex = i;
                    } else if (startdateArr[i].contains("y")) {
                        yearIndex = i;
                    }
                }
                // A date without "/" comes back unchanged. Otherwise it needs at least as many "/"
                // parts as the largest index, or the lookup throws.
                if (date.contains("/")) {
                    String[] startCurrentDateArr = date.split("\\/");
                    // The month part may be padded: "3" and "03" both map to Mar.
                    String month = fullName ?  getMonthValueFullName(startCurrentDateArr[monthIndex]) :  getMonthValue(startCurrentDateArr[monthIndex]);
                    // For example, "20/3/2016" with "dd/mm/yyyy" gives "Mar 20, 2016".
                    date = month + " " + startCurrentDateArr[dateIndex] + ", " + startCurrentDateArr[yearIndex];
                    result = date;
                }
            }
            return result;
        }
        return "";

    }


    /**
     * Converts a date like 20/3/2016 into a form like "March 20, 2016".
     * @param date date to convert
     * @param dateFormat layout of the date, e.g. dd/mm/yyyy
     * @return the converted date, or "" if the format has no "/"
     */
    public static String getDateInCommonFormatFullName(String date, String dateFormat) {
        return getDateInCommonFormat(date, dateFormat, true);
    }

    /**
     * @param month
     * @return short month name like Dec for 12.
     */
    public static String getMonthValue(String month){
        // Text match on "1" to "12", one leading zero dropped. Months 6 and 7 give four-letter
        // names.
        month = month.replaceFirst("^0", "");
        if (month.equalsIgnoreCase("1")) {
            return "Jan";
        } else if (month.equalsIgnoreCase("2")) {
            return "Feb";
        } else if (month.equalsIgnoreCase("3")) {
            return "Mar";
        } else if (month.equalsIgnoreCase("4")) {
            return "Apr";
        } else if (month.equalsIgnoreCase("5")) {
            return "May";
        } else if (month.equalsIgnoreCase("6")) {
            return "June";
        } else if (month.equalsIgnoreCase("7")) {
            return "July";
        } else if (month.equalsIgnoreCase("8")) {
            return "Aug";
        } else if (month.equalsIgnoreCase("9")) {
            return "Sep";
        } else if (month.equalsIgnoreCase("10")) {
            return "Oct";
        } else if (month.equalsIgnoreCase("11")) {
            return "Nov";
        } else if (month.equalsIgnoreCase("12")) {
            return "Dec";
        }
        // Any other input yields "Dec".
        return "Dec";
    }

    /**
     * @param month
     * @return Month full name like December for 12.
     */
    public static String getMonthValueFullName(String month){
        month = month.replaceFirst("^0", "");
        if (month.equalsIgnoreCase("1")) {
            return "January";
        } else if (month.equalsIgnoreCase("2")) {
            return "February";
        } else if (month.equalsIgnoreCase("3")) {
            return "March";
        } else if (month.equalsIgnoreCase("4")) {
            return "April";
        } else if (month.equalsIgnoreCase("5")) {
            return "May";
        } else if (month.equalsIgnoreCase("6")) {
            return "June";
        } else if (month.equalsIgnoreCase("7")) {
            return "July";
        } else if (month.equalsIgnoreCase("8")) {
            return "August";
        } else if (month.equalsIgnoreCase("9")) {
            return "September";
        } else if (month.equalsIgnoreCase("10")) {
            return "October";
        } else if (month.equalsIgnoreCase("11")) {
            return "November";
        } else if (month.equalsIgnoreCase("12")) {
            return "December";
        }
        // Any other input yields "December".
        return "December";
    }

    /**
     * Inverse of getMonthValue, ignoring case: three-letter names, and "June" and "July" as
     * getMonthValue writes them.
     */
    public static int getMonthIntValue(String month) {
        if (month.equalsIgnoreCase("Jan")) {
            return 1;
        } else if (month.equalsIgnoreCase("Feb")) {
            return 2;
        } else if (month.equalsIgnoreCase("Mar")) {
            return 3;
        } else if (month.equalsIgnoreCase("Apr")) {
            return 4;
        } else if (month.equalsIgnoreCase("May")) {
            return 5;
        } else if (month.equalsIgnoreCase("Jun") || month.equalsIgnoreCase("June")) {
            return 6;
        } else if (month.equalsIgnoreCase("Jul") || month.equalsIgnoreCase("July")) {
            return 7;
        } else if (month.equalsIgnoreCase("Aug")) {
            return 8;
        } else if (month.equalsIgnoreCase("Sep")) {
            return 9;
        } else if (month.equalsIgnoreCase("Oct")) {
            return 10;
        } else if (month.equalsIgnoreCase("Nov")) {
            return 11;
        } else if (month.equalsIgnoreCase("Dec")) {
            return 12;
        } else {
            // Calendar.MONTH is zero-based, so unknown names give the current month minus one,
            // e.g. 2 during March.
            return Calendar.getInstance().get(Calendar.MONTH);
        }
    }

    /**
     * Date format : MM dd, yyyy, hh.mma
     * @param date
     * @return the parsed date, or null if it cannot be parsed
     */
    public static Date convertStringToDate(String date) {
        // A new formatter per call, since SimpleDateFormat keeps parse state and is not
        // thread-safe. AM/PM text is read in English, as the stamps carry it. A matching input is
        // "2 1, 2017, 09.13AM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM dd', 'yyyy', 'hh.mma", Locale.ENGLISH);
        Date convertedDate = null;
        try {
            // Null input throws here. Parse failures only print the trace and return null.
            convertedDate = simpleDateFormat.parse(date.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getTimeMessage(long differenceTime, String date) {
        // Integer division, so 59999 ms gives "59 sec ago" and 90000 ms gives "1 min ago".
        long sec = differenceTime / 1000;

        String result = "";

        if (sec >= 0 && sec < 60) {
            result = sec + " sec ago";
        } else if (60 <= sec && sec < 60 * 60) {
            long min = sec / 60;
            if (min == 1) {
                result = min + " min ago";
            } else {
                result = min + " mins ago";
            }
        } else if (sec >= 60 * 60 && sec < 60 * 60 * 24) {
            long hour = sec / (60 * 60);
            if (hour == 1) {
                result = hour + " hour ago";
            } else {
                result = hour + " hours ago";
            }
        } else if (sec >= 60 * 60 * 24) {
            long day = sec / (60 * 60 * 24);
            if (day == 1) {
                result = day + " day ago";
            } else if (day <= 3) {
                result = day + " days ago";
            } else {
                result = getDateFromDateTimeStamp(date);
            }
        } else {
            // Reached only for a negative difference, i.e. a stamp later than now.
            result = getDateFromDateTimeStamp(date);
        }

        return result;
    }

    public static String getTimeDiff(String date, String serverTime){


        Date currentDate =new Date() ;
        long currentTimeStamp = currentDate.getTime();
        Date convertedDate = convertStringToDate(date);
        long difference = 0;
        // If the date cannot be parsed, the difference stays 0 and the message is "0 sec ago".
        if (convertedDate != null) {
            difference = currentTimeStamp - convertedDate.getTime();
        }

        // serverTime is only used as fallback text once the age passes three days or is negative.
        return getTimeMessage(difference, serverTime);
    }


    /**
     * Returns the part of the time stamp before its second comma, e.g. "Feb 1, 2017" for "Feb 1, 2017, 9:13 AM".
     * @param dateFormat
     * @return the date part, or "" if the time stamp has fewer than three comma separated parts
     */
    public static String getDateFromDateTimeStamp (String dateFormat) {

        // Parts after the second are dropped. arr[1] keeps the space that followed its comma.
        String[] arr = (dateFormat.contains(",")) ? dateFormat.split("\\,") : null;

        if (arr != null && arr.length > 2) {
            dateFormat = arr[0] + ", " + arr[1];
        } else {
            dateFormat = "";
        }
        return dateFormat;
    }

    /**
     * Converts a comma separated time stamp, optionally led by a by-line part, into a relative time message.
     * @param timeStamp
     * @return
     */

    public static String getDateFromDateByLine(String timeStamp) {
        // Three parts are "Mon d, yyyy, time". Four parts carry a leading by-line, which is
        // skipped. Any other count leaves both strings empty, which ends as "0 sec ago".
        String result;
        String[] arr = timeStamp.split("\\,");
        String dateWithoutT = arr[0];
        String dateWithoutTWithoutM = "";
        String timeRemoveString = "";

        for (int i = 0; i < arr.length; i++) {
            if (arr.length == 3) {
                if (i == 0) {
                    // The month and day must be separated by a space, or commonArr[1] throws.
                    String[] commonArr = arr[0].trim().split("\\ ");
                    String monthName = commonArr[0];

                    // Swaps the month name for its number so the result fits convertStringToDate,
                    // e.g. "Feb 1, 2017, 09.13AM" becomes "2 1, 2017, 09.13AM".
                    dateWithoutTWithoutM = getMonthIntValue(monthName) + " " + commonArr[1] + ",";
                } else if (i == arr.length - 1) {
                    dateWithoutTWithoutM += arr[i];
                } else {
                    dateWithoutTWithoutM += arr[i] + ",";
                }

                timeRemoveString = timeStamp;
            } else if (arr.length == 4) {
                // The by-line-free stamp is the fallback text for old dates.
                timeRemoveString = removeByLineFromDateByLine(timeStamp);
                if (i == 1) {
                    String[] commonArr = arr[1].trim().split("\\ ");
                    String monthName = commonArr[0];

                    dateWithoutTWithoutM = getMonthIntValue(monthName) + " " + commonArr[1] + ",";
                } else if (i > 1) {
                    if (i == arr.length - 1) {
                        dateWithoutTWithoutM += arr[i];
                    } else {
                        dateWithoutTWithoutM += arr[i] + ",";
                    }
                }
            }

        }
        result = dateWithoutTWithoutM;

        return getTimeDiff(result, timeRemoveString);
    }

    /**
     * Drops the first comma part and rejoins the rest with commas, keeping the space after the
     * removed comma. Input without a comma yields "".
     */
    public static String removeByLineFromDateByLine(String date) {
        String result;
        String[] arr = date.split("\\,");
        String dateWithoutT = arr[0];
        String dateWithoutTWithoutM = "";
        for (int i = 1; i < arr.length; i++) {
            if (i == arr.length - 1) {
                dateWithoutTWithoutM += arr[i];
            } else {
                dateWithoutTWithoutM += arr[i] + ",";
            }
        }
        result = dateWithoutTWithoutM;
        return result;
    }

    /**
     * Expects the second comma part as "day Mon year HH:mm:ss" on the 24-hour clock, e.g.
     * " 01 Feb 2017 09:13:45" becomes "2/01/2017 09:13:45". Fewer than four space-separated
     * tokens throw.
     */
    public static Date getServerTime(String timeStamp) {
        Date convertedDate = null;
        String[] arr = (timeStamp.contains(",")) ? timeStamp.split("\\,") : null;
        if (null != arr && arr.length > 1) {
            String[] commonArr = arr[1].trim().split(" ");
            String conststr = getMonthIntValue(commonArr[1]) + "/" + commonArr[0] + "/" + commonArr[2] + " " + commonArr[3];
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
            try {
                convertedDate = simpleDateFormat.parse(conststr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                throw new Exception("Date Format Incorrect");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertedDate;
    }


    public String getDateInDaysOrHoursAgoFormat(String dateFormat){
        return null;
    }

    public static String getDateTime(){
        // Current time on the 24-hour clock in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
       return simpleDateFormat.format(new Date());
    }

}
