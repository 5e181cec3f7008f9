/*
 * Holds one rewarded-video request parsed from Unity's JSON and is sent back as the reply with
 * result set to 1; Print logs every field.
 */
package com.example.quick_lib.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoMessage {
    public String videoType;
    public int videoItem;
    public String itemDesc;
    public String um_Str;
    public int result;

    public void Print() {
        Logger log = LoggerFactory.getLogger("Metad");
        log.info("videoType:" + videoType + " videoItem:" + videoItem + " itemDesc:" + itemDesc+" um_Str:"+ um_Str+ " result:" + result+"\n");
    }
}
