/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package tutorial;

public class DataStructure2 {
}
