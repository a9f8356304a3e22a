/*
 * Produces cashier parameters identical to CashierMainPayload's, since both pass "cashier" and
 * "main" to the inherited buildParams.
 */
package app.cashier.payload;

import cashier.CashierPayloadBase;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashierMainPayloadAlt extends CashierPayloadBase {

    @Override
    
    public JSONObject buildCashierParams() throws JSONException {
        return buildParams("cashier", "main");
    }
}
