/*
 * Checked exception type with no fields, constructors or message of its own.
 */
package com.zaldevo.ch.mobile.android.error;

public final class GenericServiceException extends Exception {

}
