/*
 * Public-field record of a product id, a price and a result code; Print logs them on one info line
 * via logger Metad.
 */
package com.example.quick_lib.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayMessage {
    public String payProductId;
    public double payPrice;
    public int result;

    public void Print() {
        Logger log = LoggerFactory.getLogger("Metad");
        log.info("payProductId:" + payProductId + " payPrice:" + payPrice + " result:" + result + "\n");
    }
}
