/*
 * Holds four public strings set by its user; Print writes them on one info line through the slf4j
 * logger named Metad, and a null field shows as null.
 */
package com.example.quick_lib.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidMessage {
    public String unityObject;
    public String unityMethodName;
    public String unityPayMethodName;
    public String unityRealName;

    public void Print() {
        Logger log = LoggerFactory.getLogger("Metad");
        log.info("unityObject:" + unityObject + " unityMethodName:" + unityMethodName + " unityPayMethodName:" + unityPayMethodName + " unityRealName:" + unityRealName + "\n");
    }
}
