/*
 * Holds a static log method taking a tag and a message.
 */
package com.lanvelio.log;

public class Logger {

    public static void log(String tag, String msg) {
    }

}
