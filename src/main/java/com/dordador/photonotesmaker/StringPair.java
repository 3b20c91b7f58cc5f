/*
 * Bare holder for one key string and one value string, with package-level, non-final fields.
 */
package com.dordador.photonotesmaker;

public class StringPair {
	String key, value;
}
