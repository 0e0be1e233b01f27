package com.solvilin.model;

/**
 * 全球分类的主题(已经停用)，与 GlobalCountrymodel 字段相同
 */
public class GlobalCountryAddressmodel extends GlobalCountrymodel {
}
