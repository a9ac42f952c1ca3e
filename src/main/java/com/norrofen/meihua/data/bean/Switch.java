/*
 * API answer that adds no fields to BaseBean's status and msg.
 */
package com.norrofen.meihua.data.bean;

public class Switch extends BaseBean {
}
