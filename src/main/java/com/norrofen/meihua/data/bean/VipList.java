/*
 * Response holding just BaseBean's shared status and message fields.
 */
package com.norrofen.meihua.data.bean;

public class VipList extends BaseBean {
}
