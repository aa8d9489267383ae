/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.zenrenex.app.mine.model;

public class SbkBean {
}
