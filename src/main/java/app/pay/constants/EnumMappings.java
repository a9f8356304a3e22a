/*
 * Declares an empty final class with no fields or methods.
 */
package app.pay.constants;

public final class EnumMappings {

}
