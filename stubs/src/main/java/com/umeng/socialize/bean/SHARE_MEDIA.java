// Stand-in for the share SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE
}
