// Stand-in for the share SDK's settings (com.umeng.socialize.Config): the debug flag.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
