/*
 * Server answer that carries only BaseBean's shared status and message.
 */
package com.norrofen.meihua.data.bean;

public class Award extends BaseBean {
}
