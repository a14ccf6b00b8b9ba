/*
 * Checks that the app's resources load under Robolectric and that ErrorMessages.getErrorMessage
 * gives each Volley error its message. A ServerError with no response gets the same generic text
 * as a plain VolleyError, while one carrying a 500 response gets its own text. An AuthFailureError
 * comes back with its own getMessage, so its text passes straight through.
 */
package com.obdato.mumsay.volley;

import static org.junit.Assert.assertEquals;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obdato.mumsay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @Test
    public void appResourcesLoad() {
        assertEquals("妈咪说", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    @Test
    public void eachVolleyErrorGetsItsMessage() {
        assertEquals("请求超时，重试一次吧", ErrorMessages.getErrorMessage(new TimeoutError()));
        assertEquals("照顾宝宝任重道远，网络君累瘫了", ErrorMessages.getErrorMessage(new NoConnectionError()));
        assertEquals("请求错误，过会再来吧", ErrorMessages.getErrorMessage(new ServerError()));
        assertEquals("请求错误，过会再来吧", ErrorMessages.getErrorMessage(new VolleyError("x")));
        NetworkResponse notFound = new NetworkResponse(404, new byte[0], null, false);
        assertEquals(new AuthFailureError(notFound).getMessage(), ErrorMessages.getErrorMessage(new AuthFailureError(notFound)));
        NetworkResponse internal = new NetworkResponse(500, new byte[0], null, false);
        assertEquals("服务器给宝宝冲奶去了，请等一下哦~", ErrorMessages.getErrorMessage(new ServerError(internal)));
    }
}
