package com.j256.ormlite.g;

import com.j256.ormlite.a.k;
import com.j256.ormlite.f.l;

import java.sql.SQLException;

public interface d {

	/**
	 * A new Object equals only itself, so this constant can be recognized only by reference
	 * comparison with ==.
	 */
	public static final Object a = new Object();
	
	
	public int a(String statement, Object[] args, com.j256.ormlite.c.f[] argFieldTypes)
			throws SQLException;

	public int a(String statement, Object[] args, com.j256.ormlite.c.f[] argFieldTypes, g keyHolder)
			throws SQLException;

	public long a(String statement) throws SQLException;

	public b a(String statement, l.a_2 type, com.j256.ormlite.c.f[] argFieldTypes, int resultFlags)
			throws SQLException;	

	public <T> Object a(String statement, Object[] args, com.j256.ormlite.c.f[] argFieldTypes,
			com.j256.ormlite.f.d<T> rowMapper, k objectCache) throws SQLException;
}
