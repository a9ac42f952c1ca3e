/*
 * Reply with no content beyond BaseBean's status and message.
 */
package com.norrofen.meihua.data.bean;

public class ZanQQ extends BaseBean {
}
