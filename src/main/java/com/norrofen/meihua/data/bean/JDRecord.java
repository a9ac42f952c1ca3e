/*
 * Server response limited to the BaseBean status and message.
 */
package com.norrofen.meihua.data.bean;

public class JDRecord extends BaseBean {
}
