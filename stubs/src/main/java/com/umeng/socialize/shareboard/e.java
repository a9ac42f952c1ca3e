// Stand-in for the share SDK's share-board look (com.umeng.socialize.shareboard.e): keeps the
// settings MineFragment makes; no board is drawn.
package com.umeng.socialize.shareboard;

public class e {

    /** A value MineFragment passes to e(int). */
    public static int c = 1;
    /** A value MineFragment passes to f(int). */
    public static int e = 2;

    private int settingE;
    private int settingF;
    private boolean flagC;
    private boolean flagD;
    private int colorB;
    private int colorC;
    private int colorD;

    public e() {
    }

    public void e(int value) {
        settingE = value;
    }

    public void f(int value) {
        settingF = value;
    }

    public void c(boolean value) {
        flagC = value;
    }

    public void d(boolean value) {
        flagD = value;
    }

    public void b(int color) {
        colorB = color;
    }

    public void c(int color) {
        colorC = color;
    }

    public void d(int color) {
        colorD = color;
    }
}
