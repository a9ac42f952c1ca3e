/*
 * Server answer that only holds BaseBean's shared status and message.
 */
package com.norrofen.meihua.data.bean;

public class Point extends BaseBean {
}
