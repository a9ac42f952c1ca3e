// Stand-in for the share SDK's share-board look (com.umeng.socialize.shareboard.e): takes the
// settings MineFragment makes; no board is drawn.
package com.umeng.socialize.shareboard;

public class e {

    /** A value MineFragment passes to e(int). */
    public static int c = 1;
    /** A value MineFragment passes to f(int). */
    public static int e = 2;

    public e() {
    }

    public void e(int value) {
    }

    public void f(int value) {
    }

    public void c(boolean value) {
    }

    public void d(boolean value) {
    }

    public void b(int color) {
    }

    public void c(int color) {
    }

    public void d(int color) {
    }
}
