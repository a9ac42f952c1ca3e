// Stand-in for the share SDK's share-board look (com.umeng.socialize.shareboard.ShareBoardConfig):
// takes the settings MineFragment makes; no board is drawn.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static int SHAREBOARD_POSITION_BOTTOM = 3;
    public static int BG_SHAPE_CIRCULAR = 1;

    public ShareBoardConfig() {
    }

    public void setShareboardPostion(int position) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setCancelButtonVisibility(boolean visibility) {
    }

    public void setIndicatorVisibility(boolean visibility) {
    }

    public void setShareboardBackgroundColor(int color) {
    }

    public void setCancelButtonTextColor(int color) {
    }

    public void setCancelButtonBackground(int color) {
    }
}
