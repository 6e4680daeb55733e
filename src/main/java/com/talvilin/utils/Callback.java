package com.talvilin.utils;

/**
 * Single-method interface through which a result of type T is passed to done.
 */
public interface Callback<T> {

	void done(T result);
}
