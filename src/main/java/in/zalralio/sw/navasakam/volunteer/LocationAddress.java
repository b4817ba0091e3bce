/*
 * Declares an empty public class with no declared fields, constructors or methods.
 */
package in.zalralio.sw.navasakam.volunteer;

public class LocationAddress {
}
