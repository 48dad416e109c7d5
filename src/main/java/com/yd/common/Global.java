/*
 * Holds the server root that APIManager puts before every /api path.
 */
package com.yd.common;

public class Global {
    /** Root of the API server and of the images it names; the stand-in server runs on this machine. */
    public static String HeaderHOST = "http://127.0.0.1:8080";
}
