/*
 * API answer that adds nothing to BaseBean's status and message.
 */
package com.norrofen.meihua.data.bean;

public class Cost extends BaseBean {
}
