/*
 * Serializable base for ORMLite entities whose integer id column the database fills in on insert.
 */
package com.solvilin.model;

import com.j256.ormlite.field.DatabaseField;
import java.io.Serializable;

/**
 * 数据库实体基类(自增主键)
 */
public class BaseEntity implements Serializable {
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true)
	private int id;
}
