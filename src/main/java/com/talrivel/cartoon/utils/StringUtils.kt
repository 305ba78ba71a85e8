/*
 * Small text helpers: empty-string fallbacks, number formatting and parsing, and date slicing.
 */
package com.talrivel.cartoon.utils

import android.text.TextUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class StringUtils {
    companion object {

        fun isEmpty(str: CharSequence?): String {
            // Null or empty input becomes "", anything else is returned as a String.
            return if (TextUtils.isEmpty(str)) "" else str.toString()
        }

        /**
         * The fallback is returned as it is and may itself be null.
         */
        fun isEmpty(str: CharSequence?, fallback: CharSequence?): CharSequence? {
            return if (TextUtils.isEmpty(str)) fallback else str.toString()
        }

        fun isEmptyReturn0(str: CharSequence?): String {
            return if (TextUtils.isEmpty(str)) "0" else str.toString()
        }


        /**
         * double类型转换为String
         */
        fun doubleToString(str: Double?): String {

            // No grouping and at most 11 fraction digits, with trailing zeros dropped: 2.50 gives
            // "2.5", 3.0 gives "3".
            val decimalFormat = DecimalFormat("###################.###########")

            return decimalFormat.format(str)
        }

        /**
         * 获取日期，yyyy-MM-dd格式
         *
         * @param date 日期
         * @return 字符串
         */
        fun getTime(date: Date): String {
            var format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(date)
        }

        /**
         * 获取月日 截去 yyyy-
         *
         * @param date 日期格式 yyyy-mm-dd
         * @return mm-dd
         */
        fun getMonth(date: String): String {
            // Keeps characters 5 to 9, the MM-dd part of a yyyy-MM-dd string; input shorter than
            // 10 characters throws StringIndexOutOfBoundsException.
            return date.substring(5, 10)
        }

        fun stringToDouble(str: String): Double {
            // Non-numeric text throws NumberFormatException.
            return java.lang.Double.valueOf(str)
        }
    }

}
