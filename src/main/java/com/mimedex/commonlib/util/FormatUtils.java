/*
 * Static helpers that turn raw server values into display text: reparsed date strings, distances,
 * amounts, counts, masked names, city names, attribute JSON, badges and map points. Date helpers
 * return the input unchanged on ParseException, and coordinate parsing falls back to the
 * AppConstants default point. distanceBetween builds points with toLatLng and measures them with
 * the Baidu DistanceUtil, and formatDistanceBetween passes that result to formatDistance. Every
 * call creates its own SimpleDateFormat or DecimalFormat, so no formatter state is shared between
 * calls or threads.
 */
package com.mimedex.commonlib.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimedex.commonlib.model.GoodsAttributeInfo;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    /**
     * Computed once when the class loads, so a later change to the ApiClient base URL is not
     * picked up here.
     */
    private static final String SERVER_ROOT = api.ApiClient.getBaseUrl() + "app/";

    /**
     * A new instance per call, because SimpleDateFormat is not thread-safe. It is the input
     * pattern that reformatDateTime expects.
     */
    private static SimpleDateFormat newDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static String toMonthDayTime(String timeString) {
        return reformatDateTime("MM/dd HH:mm", timeString);
    }

    public static String toHourMinute(String timeString) {
        return reformatDateTime("HH:mm", timeString);
    }

    /**
     * Parses with the seconds-level input pattern and reprints with the given pattern. Text that
     * fails to parse comes back unchanged, and because DateFormat.parse stops at the end of a
     * match, trailing extra text is ignored.
     */
    public static String reformatDateTime(String pattern, String timeString) {
        SimpleDateFormat originFormat = newDateTimeFormat();
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = originFormat.parse(timeString);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return timeString;
        }
        return formatter.format(date);
    }

    /**
     * Uses the device's default time zone, so the same millis can print a different day on devices
     * set to other zones.
     */
    public static String formatDate(long mil) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(mil);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当前时间戳
     */
    public static String currentTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss:SSS");
        Date nowDate = new Date();
        return simpleDateFormat.format(nowDate);
    }

    /**
     * Same flow as reformatDateTime, but the input must have minutes and no seconds.
     */
    public static String reformatDateMinute(String pattern, String timeString) {
        SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = originFormat.parse(timeString);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return timeString;
        }
        return formatter.format(date);
    }

    /**
     * @param codes 整型代码的列表
     * @return 以“,”分割的字符串
     */
    public static String joinIntegers(List<Integer> codes) {
        String joinedAttributeCodes = null;
        if (null != codes && 0 != codes.size()) {
            StringBuilder sb = new StringBuilder();
            sb.append(codes.get(0));
            for (int i = 1; i < codes.size(); i++) {
                sb.append(",");
                sb.append(codes.get(i));
            }
            joinedAttributeCodes = sb.toString();
        }
        return joinedAttributeCodes;
    }

    public static String toDotDate(String timeString) {
        SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date date;
        try {
            date = originFormat.parse(timeString);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return timeString;
        }
        return formatter.format(date);
    }

    /**
     * At 1000 m and above the result switches to km with one decimal, so 1234.0 gives "1.2km".
     * Below that it shows whole meters with half-even rounding, so 999.6 gives "1000m".
     */
    public static String formatDistance(double distance) {
        if (distance >= 1000) {
            return String.format("%skm", new DecimalFormat("#0.0").format(distance / 1000));
        } else {
            return String.format("%sm", new DecimalFormat("#").format(distance));
        }
    }

    /**
     * String.format uses the default locale, so the decimal separator follows the device locale.
     */
    public static String formatTwoDecimals(double actualAmount) {
        return String.format("%.2f", actualAmount);
    }

    /**
     * Multiplies by 0.6 before formatting, so 10 gives "6.00".
     */
    public static String formatScaledTwoDecimals(double actualAmount) {
        return formatTwoDecimals(actualAmount * 0.6);
    }

    /**
     * From 10000 upward the count is shown in units of 万 with one decimal, so 12345 gives "1.2万";
     * 9999 stays "9999".
     */
    public static String formatCount(int count) {
        if (count >= 10000) {
            return String.format("%s万", new DecimalFormat("#0.0").format(count / 10000.0));
        } else {
            return String.format("%d", count);
        }
    }

    /**
     * Like formatCount but for doubles, and it keeps one decimal below 10000 too, so 512 gives
     * "512.0".
     */
    public static String formatTenThousand(double val) {
        if (val >= 10000) {
            return String.format("%s万", new DecimalFormat("#0.0").format(val / 10000.0));
        } else {
            return String.format("%s", new DecimalFormat("#0.0").format(val));
        }
    }

    /**
     * Keeps the first and last characters and stars the middle, so a five-character name becomes
     * first + "***" + last. A two-character name becomes first + "*", a single character is
     * returned as is, and null, empty or "null" gives "".
     */
    public static String maskName(String name) {
        String maskedName = "";
        if (FormatUtils.isValidString(name)) {
            StringBuilder sb;
            if (name.length() > 2) {
                sb = new StringBuilder(name.substring(0, 1));
                for (int i = 0; i < name.length() - 2; i++) {
                    sb.append("*");
                }
                sb.append(name.substring(name.length() - 1, name.length()));
            } else if (name.length() == 2) {
                sb = new StringBuilder(name.substring(0, 1));
                sb.append("*");
            } else {
                sb = new StringBuilder(name.substring(0, 1));
            }
            maskedName = sb.toString();
        }
        return maskedName;
    }

    /**
     * Cuts at the last 市 if present, otherwise at the last 县, dropping that character and
     * everything after it. Text containing neither is returned whole.
     */
    public static String stripCitySuffix(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return "";
        } else {
            int index = cityName.lastIndexOf("市");
            if (index != -1) {
                return cityName.substring(0, index);
            } else {
                index = cityName.lastIndexOf("县");
                if (index != -1) {
                    return cityName.substring(0, index);
                } else {
                    return cityName;
                }
            }
        }
    }

    /**
     * 属性编码转中文
     *
     * @param attributeIds
     */
    public static String formatAttributes(String attributeIds) {
        String goodsFormat = "";
        if (ToastUtil.isValid(attributeIds)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<GoodsAttributeInfo>>() {
            }.getType();
            //此判断用于判断是否含有属性
            if (attributeIds.length() > 2) {
                List<GoodsAttributeInfo> lists = gson.fromJson(attributeIds, type);
                if (lists != null && lists.size() > 0) {
                    for (GoodsAttributeInfo info : lists) {
                        goodsFormat += info.attributeName + ": ";
                        goodsFormat += info.childList.get(0).attributeName + "; ";
                    }
                }
            }
        }
        return goodsFormat;
    }

    /**
     * 判断电话号码格式
     */
    public static boolean isPhoneNumber(String str) {
        // Matches exactly eleven digits: 13x; 15x except 154; 176 to 178; or 18x except 184;
        // followed by eight more digits. str must not be null.
        String regExp = "^((13[0-9])|(15[^4,\\D])|(17[678])|(18[^4,\\D]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * The span covers only the newly appended content, from the old length to the new one, and the
     * same builder is returned for chaining.
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder,
                                                    String content,
                                                    Object what,
                                                    int flags) {
        int start = builder.length();
        builder.append(content);
        int end = builder.length();
        builder.setSpan(what, start, end, flags);
        return builder;
    }

    /**
     * Treats the literal text "null" as missing, alongside null and the empty string.
     */
    public static boolean isValidString(String str) {
        return null != str && !"".equals(str) && !"null".equals(str);
    }

    /**
     * If either string fails Double.parseDouble, both coordinates are replaced with the defaults.
     * A null string throws NullPointerException from parseDouble, and that exception is not caught
     * here.
     */
    public static com.baidu.mapapi.model.LatLng toLatLng(String latitude, String longitude) {
        com.baidu.mapapi.model.LatLng point;
        try {
            point = new com.baidu.mapapi.model.LatLng(
                    Double.parseDouble(latitude),                            //lat
                    Double.parseDouble(longitude));    //lng
        } catch (NumberFormatException ex) {
            point = new com.baidu.mapapi.model.LatLng(AppConstants.DEFAULT_LATITUDE,
                    AppConstants.DEFAULT_LONGITUDE);
        }
        return point;
    }

    private static String firstNonEmpty(String value, String fallback) {
        return !TextUtils.isEmpty(value) ? value : fallback;
    }

    public static double distanceBetween(String start_lat,
                                         String start_lng,
                                         String end_lat,
                                         String end_lng) {
        // A null or empty start coordinate becomes "0.0" before parsing. The end point goes
        // straight to toLatLng, so an unparseable end falls back to the default point.
        com.baidu.mapapi.model.LatLng startPoint = toLatLng(
                firstNonEmpty(start_lat, "0.0"),
                firstNonEmpty(start_lng, "0.0"));
        com.baidu.mapapi.model.LatLng endPoint = toLatLng(end_lat, end_lng);
        return DistanceUtil.getDistance(startPoint, endPoint);
    }

    public static String formatDistanceBetween(String start_lat,
                                               String start_lng,
                                               String end_lat,
                                               String end_lng) {
        return formatDistance(distanceBetween(start_lat, start_lng, end_lat, end_lng));
    }

    /**
     * Counts over 99 show "99+", with the "+" (index 2 to 3) raised and shrunk to 70 percent.
     * Counts of 99 and below print as plain digits.
     */
    public static SpannableString badgeText(int count) {
        SpannableString ret;
        if (count > 99) {
            ret = new SpannableString("99+");
            ret.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ret.setSpan(new RelativeSizeSpan(0.7f), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ret = new SpannableString(count + "");
        }
        return ret;
    }

    /**
     * Always prints six decimals, so 1.5 gives "1.500000".
     */
    public static String formatCoordinate(double coordinate) {
        return new DecimalFormat("#0.000000").format(coordinate);
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below that,
     * rounds to 2.67. Double.toString then drops trailing zeros, so 1.5 gives "1.5".
     */
    public static String roundTwoDecimals(double num) {
        BigDecimal b = (new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
        return Double.toString(b.doubleValue());
    }

    /**
     * Formats the pattern with args, then prefixes SERVER_ROOT.
     */
    public static String buildApiUrl(String api, Object... args) {
        return SERVER_ROOT + String.format(api, args);
    }

}
