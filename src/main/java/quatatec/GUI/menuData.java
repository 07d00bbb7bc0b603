/*
 * Declares a public class in the GUI package with no fields or methods.
 */
package quatatec.GUI;

public class menuData {
}
