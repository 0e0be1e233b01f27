package com.solvilin.model;

/**
 * 最近联系
 */
public class RecentChat {
}
