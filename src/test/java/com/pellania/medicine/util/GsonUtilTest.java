/*
 * Checks that GsonUtil turns the server's JSON envelope (code, msg, data, and for lists total)
 * into DataResult and ListResult, where code 0 counts as success.
 */
package com.pellania.medicine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellania.medicine.entity.MessageCount;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilTest {

    /**
     * Nested data is parsed into the class passed in.
     */
    @Test
    public void successfulAnswerCarriesItsData() {
        DataResult<MessageCount> result = GsonUtil.parseResult(
                "{\"code\":0,\"msg\":\"成功\",\"data\":{\"interact\":2,\"system\":5}}", MessageCount.class);
        assertTrue(result.isSuccess());
        assertEquals(Integer.valueOf(5), result.getData().getSystem());
    }

    /**
     * A non-zero code is not success; the code and the server's msg are kept, and data stays null
     * when absent.
     */
    @Test
    public void errorCodeIsNoSuccessAndKeepsTheServersMessage() {
        DataResult<String> result = GsonUtil.parseResult("{\"code\":1002,\"msg\":\"密码错误\"}", String.class);
        assertFalse(result.isSuccess());
        assertEquals(Integer.valueOf(1002), result.getCode());
        assertEquals("密码错误", result.getMsg());
        assertNull(result.getData());
    }

    /**
     * data as an array fills the list in order, and total is read from beside it.
     */
    @Test
    public void listAnswerCarriesItsRecordsAndTotal() {
        ListResult<MessageCount> result = GsonUtil.parseListResult(
                "{\"code\":0,\"msg\":\"\",\"data\":[{\"interact\":1},{\"interact\":3}],\"total\":12}", MessageCount.class);
        assertTrue(result.isSuccess());
        assertEquals(2, result.getData().size());
        assertEquals(Integer.valueOf(3), result.getData().get(1).getInteract());
        assertEquals(Integer.valueOf(12), result.getTotal());
    }

    /**
     * Malformed JSON gives a result with code 505 instead of an exception, for both parsers.
     */
    @Test
    public void brokenJsonBecomesCode505() {
        DataResult<String> result = GsonUtil.parseResult("{\"code\":", String.class);
        assertFalse(result.isSuccess());
        assertEquals(Integer.valueOf(505), result.getCode());
        ListResult<String> list = GsonUtil.parseListResult("[1,", String.class);
        assertEquals(Integer.valueOf(505), list.getCode());
    }
}
