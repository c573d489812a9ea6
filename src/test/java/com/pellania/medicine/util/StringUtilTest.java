/*
 * Pins the behaviour of StringUtil's phone masking and checking, price formatting and empty-string
 * helpers.
 */
package com.pellania.medicine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    /**
     * Digits four to seven become stars. A five-digit input hides only its last two, input under
     * four digits is unchanged, and null gives an empty string.
     */
    @Test
    public void phoneMaskingHidesTheFourthToSeventhDigit() {
        assertEquals("138****5678", StringUtil.hidePhoneBetween("13812345678"));
        assertEquals("123**", StringUtil.hidePhoneBetween("12345"));
        assertEquals("12", StringUtil.hidePhoneBetween("12"));
        assertEquals("", StringUtil.hidePhoneBetween(null));
    }

    /**
     * A +86 prefix is accepted, while a second digit of 2, spaces or an empty string are refused.
     */
    @Test
    public void phoneCheckTakesMainlandMobileNumbersOnly() {
        assertTrue(StringUtil.isPhone("13812345678"));
        assertTrue(StringUtil.isPhone("+8613812345678"));
        assertFalse(StringUtil.isPhone("12812345678"));
        assertFalse(StringUtil.isPhone("138 1234 5678"));
        assertFalse(StringUtil.isPhone(""));
    }

    /**
     * Trailing zeros are dropped. A string price loses its symbol and thousands comma, and empty
     * or null gives "0".
     */
    @Test
    public void pricesDropTrailingZerosAndTakeTheirSymbol() {
        assertEquals("￥12.5", StringUtil.getPrice(12.50, StringUtil.PRICE_FORMAT_PREFIX));
        assertEquals("100元", StringUtil.getPrice(100.0, StringUtil.PRICE_FORMAT_SUFFIX));
        assertEquals("1234.5", StringUtil.getPrice("￥1,234.50"));
        assertEquals("0", StringUtil.getPrice(""));
        assertEquals("0", StringUtil.formatPrice(null));
    }

    /**
     * isEmpty trims unless false is passed, and emptyIfNull turns null into "".
     */
    @Test
    public void emptyChecksTrimUnlessToldNot() {
        assertTrue(StringUtil.isEmpty("   "));
        assertFalse(StringUtil.isEmpty("   ", false));
        assertTrue(StringUtil.isEmpty((String) null));
        assertTrue(StringUtil.isNotEmpty(" a "));
        assertEquals("", StringUtil.emptyIfNull(null));
    }
}
