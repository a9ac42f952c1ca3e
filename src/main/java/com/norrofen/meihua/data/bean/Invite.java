/*
 * Reply whose content is just BaseBean's status and msg.
 */
package com.norrofen.meihua.data.bean;

public class Invite extends BaseBean {
}
