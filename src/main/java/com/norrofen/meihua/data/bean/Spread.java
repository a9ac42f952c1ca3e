/*
 * Reply with nothing beyond the common BaseBean status and message.
 */
package com.norrofen.meihua.data.bean;

public class Spread extends BaseBean {
}
