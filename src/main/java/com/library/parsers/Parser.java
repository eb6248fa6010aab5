/*
 * Contract for turning an input string into a BusinessObject of the requested class.
 */
package com.library.parsers;

import com.library.basemodels.BusinessObject;

public interface Parser {
	public BusinessObject parse(String input, Class<?> clazz);
}
