/*
 * Supplies cashier request parameters by passing the fixed pair "cashier" and "main" to the
 * inherited buildParams.
 */
package app.cashier.payload;

import cashier.CashierPayloadBase;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashierMainPayload extends CashierPayloadBase {

    @Override
    
    public JSONObject buildCashierParams() throws JSONException {
        return buildParams("cashier", "main");
    }
}
